package com.microblink.entities.parsers.photopay.croatia.reference;

/**
 * Holds only the documentation for Result.toString; this toString returns null.
 */
class CroatiaReferenceParserTemplate {
    class Result {
        /**
         * Returns parsed reference number
         *
         * @return parsed reference number
         */
        @Override
        public String toString() {
            return null;
        }
    }

}
