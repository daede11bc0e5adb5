/*
 * Returns null from getCombinedResult and gives its nested Result only the fixed label the
 * recognizer's Result also returns.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

@Deprecated
class SloveniaCombinedRecognizerTemplate {
    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result {
        @Override
        public String toString() {
            return "Slovenia Combined Recognizer";
        }
    }
}
