package com.microblink.entities.recognizers.blinkid.colombia;

@Deprecated
class ColombiaDlFrontRecognizerTemplate {

    static class Result {

        /**
         * Returns name of the recognizer
         *
         * @return Name of recognizer
         */
        @Override
        public String toString() {
            // This must match the string returned by ColombiaDlFrontRecognizer.Result.toString.
            return "Colombia Dl Front Recognizer";
        }
    }
}
