/*
 * Declares an inner Result class whose toString returns null.
 */
package com.microblink.entities.parsers.photopay.australia.bpay.reference;

class AustraliaReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
