/*
 * Package-private class holding an inner Result whose toString override returns null.
 */
package com.microblink.entities.parsers.licenseplates;

class LicensePlatesParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
