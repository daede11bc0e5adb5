/*
 * Declares a package-private class whose inner Result overrides toString to return null.
 */
package com.microblink.entities.parsers.photopay.serbia.reference;

class SerbiaReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
