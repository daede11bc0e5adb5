/*
 * Declares an inner Result class whose toString returns null.
 */
package com.microblink.entities.parsers.photopay.australia.bankdetails.bsb;

class AustraliaBsbParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
