package com.microblink.entities.recognizers.blinkid.slovenia;

/**
 * <p>Template of the recognizer used for scanning front side of Slovenia ID card.</p>
 */
@Deprecated
class SloveniaIdFrontRecognizerTemplate {

    static class Result {

        /**
         * Returns a representative string for this result.
         *
         * @return a representative string for this result.
         */
        @Override
        public String toString() {
            // The label matches the one returned by the recognizer's Result, so both read the same
            // in logs.
            return "Slovenia Id Front Recognizer";
        }

    }
}
