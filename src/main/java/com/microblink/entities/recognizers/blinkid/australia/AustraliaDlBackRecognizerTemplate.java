package com.microblink.entities.recognizers.blinkid.australia;

/**
 * Recognizer that can recognize Australian Driver License.
 * @see Result
 */
@Deprecated
class AustraliaDlBackRecognizerTemplate {
    /**
     * Operation result for AustraliaDlBackRecognizer
     */
    static class Result {
        /**
         * Returns a readable representation of this result. Useful for debugging.
         */
        @Override
        public String toString() {
            // Same text as AustraliaDlBackRecognizer.Result.toString, so keep the two in step.
            return "Australia Dl Back Recognizer";
        }
    }
}
