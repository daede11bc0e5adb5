/*
 * Package-private class with an inner Result whose toString returns null.
 */
package com.microblink.entities.parsers.photopay.australia.abn;

class AustraliaAbnParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
