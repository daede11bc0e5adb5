/*
 * Declares a package-private class whose inner Result overrides toString to return null.
 */
package com.microblink.entities.parsers.photopay.slovenia.reference;

class SloveniaReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
