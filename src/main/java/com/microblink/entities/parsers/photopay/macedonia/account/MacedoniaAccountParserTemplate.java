/*
 * Placeholder Result whose toString always returns null.
 */
package com.microblink.entities.parsers.photopay.macedonia.account;

class MacedoniaAccountParserTemplate {
   class Result {
      @Override
      public String toString() {
         return null;
      }
   }
}
