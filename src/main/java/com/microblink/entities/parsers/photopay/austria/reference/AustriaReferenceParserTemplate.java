/*
 * Declares a non-static inner Result class whose toString always returns null.
 */
package com.microblink.entities.parsers.photopay.austria.reference;

class AustriaReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
