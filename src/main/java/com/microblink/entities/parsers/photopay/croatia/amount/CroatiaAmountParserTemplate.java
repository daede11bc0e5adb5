package com.microblink.entities.parsers.photopay.croatia.amount;

/**
 * Holds only the documentation for Result.toString; this toString returns null.
 */
class CroatiaAmountParserTemplate {
    class Result {
        /**
         * Returns parsed amount field
         *
         * @return parsed amount field
         */
        @Override
        public String toString() {
            return null;
        }
    }

}
