package com.microblink.entities.recognizers.blinkid.morocco;

/**
 * Holds the same toString text as MoroccoIdFrontRecognizer.Result.
 */
@Deprecated
class MoroccoIdFrontRecognizerTemplate {

    /**
     * Result of the Morocco ID front recognizer.
     */
    static class Result {

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "Morocco Id Front Recognizer";
        }

    }

}
