package com.microblink.entities.recognizers.blinkid.sweden;

/**
 * Template for SwedenDlFrontRecognizer, holding its Result type.
 */
@Deprecated
class SwedenDlFrontRecognizerTemplate {

    static class Result {
        /**
         * This returns the same text as the toString of SwedenDlFrontRecognizer.Result.
         */
        @Override
        public String toString() {
            return "Sweden Dl Front Recognizer";
        }
    }
}
