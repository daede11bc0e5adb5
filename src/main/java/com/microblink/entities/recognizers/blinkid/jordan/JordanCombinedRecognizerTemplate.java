/*
 * Mirrors the combined recognizer's shape without native state: getCombinedResult yields null, and
 * the nested Result only supplies a label.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

@Deprecated
class JordanCombinedRecognizerTemplate {

    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result {

        @Override
        public String toString() {
            // Matches the string returned by JordanCombinedRecognizer.Result.toString.
            return "Jordan Combined Recognizer";
        }
    }
}
