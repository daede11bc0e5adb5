/*
 * Declares a non-static inner Result class whose toString always returns null.
 */
package com.microblink.entities.parsers.photopay.bih.reference;

class BosniaAndHerzegovinaReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
