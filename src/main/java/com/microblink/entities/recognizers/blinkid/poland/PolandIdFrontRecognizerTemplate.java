package com.microblink.entities.recognizers.blinkid.poland;

/**
 * <p>
 * Template for the recognizer of the front side of the Polish ID card, with the following fields:
 * <ul>
 * <li><b>Given names</b> - given names of the identity card owner</li>
 * <li><b>Surname</b> - surname of the identity card owner</li>
 * <li><b>Date of birth</b> - date of birth of the identity card owner</li>
 * <li><b>Sex</b> - sex of the identity card owner</li>
 * </ul>
 */
@Deprecated
/* package */ class PolandIdFrontRecognizerTemplate {

    /**
     * Holds only the toString label, with no native state or field getters.
     */
    @SuppressWarnings("WeakerAccess")
    static class Result {

        /**
         * Returns a string representation of this result.
         *
         * @return a string representation of this result
         */
        @Override
        public String toString() {
            // Returns the same label as PolandIdFrontRecognizer.Result.toString.
            return "Poland Id Front Recognizer";
        }
    }

}
