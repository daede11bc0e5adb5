package com.microblink.entities.recognizers.blinkid.poland;

/**
 * Template for the recognizer of the back side of the Polish ID card.
 */
@SuppressWarnings("deprecation")
@Deprecated
/* package */ class PolandIdBackRecognizerTemplate {

    /**
     * Returns the same label as PolandIdBackRecognizer.Result.toString.
     */
    static class Result {

        /**
         * Returns a string representation of this result.
         *
         * @return a string representation of this result
         */
        @Override
        public String toString() {
            return "Poland Id Back Recognizer";
        }

    }


}
