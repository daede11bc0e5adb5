package com.microblink.entities.recognizers.blinkid.colombia;

@Deprecated
class ColombiaIdBackRecognizerTemplate {

    static class Result {

        /**
         * Returns the name of the result.
         */
        @Override
        public String toString() {
            // This must match the string returned by ColombiaIdBackRecognizer.Result.toString.
            return "Colombian ID back side";
        }
    }
}
