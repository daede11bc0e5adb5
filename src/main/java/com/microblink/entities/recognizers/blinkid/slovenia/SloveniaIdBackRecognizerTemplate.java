package com.microblink.entities.recognizers.blinkid.slovenia;

/**
 * Deprecated like SloveniaIdBackRecognizer.
 */
@Deprecated
class SloveniaIdBackRecognizerTemplate {

    static class Result
    {  
        /**
         * Returns the name of the recognizer.
         *
         * @return the name of the recognizer as a {@code String}.
         */
        @Override
        public String toString() {
            // Must match the name returned by SloveniaIdBackRecognizer.Result.
            return "Slovenia Id Back Recognizer";
        }
    }
}
