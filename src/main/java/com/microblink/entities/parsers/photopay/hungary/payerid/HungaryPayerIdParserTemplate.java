/*
 * Placeholder Result whose toString always returns null.
 */
package com.microblink.entities.parsers.photopay.hungary.payerid;

class HungaryPayerIdParserTemplate {
   class Result {
      @Override
      public String toString() {
         return null;
      }
   }
}
