/*
 * Holds a nested Result whose toString returns the real recognizer result's label, plus a
 * getCombinedResult that always returns null.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

@Deprecated
class CroatiaCombinedRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Croatia Combined Recognizer";
        }
    }

    public CombinedResult getCombinedResult() {
        return null;
    }

}
