/*
 * Declares a package-private class whose inner Result overrides toString to return null.
 */
package com.microblink.entities.parsers.photopay.sweden.amount;

class SwedenAmountParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
