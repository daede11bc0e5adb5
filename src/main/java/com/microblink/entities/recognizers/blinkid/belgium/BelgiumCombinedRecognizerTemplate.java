package com.microblink.entities.recognizers.blinkid.belgium;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/** Recognizer for Belgium ID card.
 */
@Deprecated
class BelgiumCombinedRecognizerTemplate {

    /**
     * Recognition results for Belgium ID
     */
    static class Result {
        /**
         * Returns the same text as BelgiumCombinedRecognizer.Result.toString.
         */
        @Override
        public String toString() {
            return "Belgium Combined Recognizer";
        }
    }

    /**
     * Always returns null in this class.
     */
    public CombinedResult getCombinedResult() {
        return null;
    }
}
