package com.microblink.entities.recognizers.blinkid.jordan;

/**
 * <p>
 *     Recognizer for Jordan ID back side.
 * </p>
 */
@Deprecated
class JordanIdBackRecognizerTemplate {

    /**
     * toString returns the same text as JordanIdBackRecognizer.Result.toString.
     */
    static class Result {

        /**
         * @return name of the result
         */
        @Override
        public String toString() { return "Jordan Id Back Recognizer"; }
    }
}
