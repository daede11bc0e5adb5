/*
 * Placeholder Result whose toString always returns null.
 */
package com.microblink.entities.parsers.photopay.macedonia.reference;

class MacedoniaReferenceParserTemplate {
   class Result {
      @Override
      public String toString() {
         return null;
      }
   }
}
