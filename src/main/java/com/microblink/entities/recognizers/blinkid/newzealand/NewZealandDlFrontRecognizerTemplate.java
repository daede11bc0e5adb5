package com.microblink.entities.recognizers.blinkid.newzealand;

/**
 * Template for {@link NewZealandDlFrontRecognizer} and {@link NewZealandDlFrontRecognizer.Result}.
 */
@Deprecated
class NewZealandDlFrontRecognizerTemplate {

    /**
     * Result of NewZealandDlFrontRecognizer.
     */
    static class Result {
        /**
         * Returns the same fixed label as NewZealandDlFrontRecognizer.Result.toString().
         */
        @Override
        public String toString() {
            return "New Zealand Dl Front Recognizer";
        }
    }
}
