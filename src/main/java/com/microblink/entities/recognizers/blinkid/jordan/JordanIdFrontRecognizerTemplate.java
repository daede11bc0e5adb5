package com.microblink.entities.recognizers.blinkid.jordan;

/**
 * <p>
 *     Recognizer for Jordan ID front side.
 * </p>
 */
@Deprecated
class JordanIdFrontRecognizerTemplate {

    /**
     * toString returns the same text as JordanIdFrontRecognizer.Result.toString.
     */
    static class Result {

        /**
         * @return name of the result
         */
        @Override
        public String toString() { return "Jordan Id Front Recognizer"; }
    }
}
