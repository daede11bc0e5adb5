/*
 * Package-private class containing an inner Result whose toString override returns null.
 */
package com.microblink.entities.parsers.photopay.australia.bankdetails.account;

class AustraliaAccountParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
