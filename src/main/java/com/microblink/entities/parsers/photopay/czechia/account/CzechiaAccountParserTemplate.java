package com.microblink.entities.parsers.photopay.czechia.account;

/**
 * Holds only the documentation for Result.toString; this toString returns null.
 */
class CzechiaAccountParserTemplate {
    class Result {
        /**
         * Returns parsed account number
         *
         * @return parsed account number
         */
        @Override
        public String toString() {
            return null;
        }
    }

}
