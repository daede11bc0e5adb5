package com.microblink.entities.recognizers.blinkid.austria;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * Template of the combined recognizer for Austrian private driver's license.
 *
 * @deprecated This recognizer has been deprecated.
 */
@Deprecated
class AustriaCombinedRecognizerTemplate {

    /**
     * Result of the combined recognizer template.
     */
    static class Result {

        @Override
        public String toString() {
            // Fixed label that never changes with the scanned data.
            return "Austria Combined Recognizer";
        }
    }

    /**
     * Always null in this template, so any caller has to check before use.
     */
    public CombinedResult getCombinedResult() {
        return null;
    }
}
