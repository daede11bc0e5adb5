package com.microblink.entities.recognizers.blinkid.nigeria;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * Recognizer that can scan front and/or back side of Nigerian ID card.
 *
 * @deprecated This recognizer is deprecated.
 */
@Deprecated
class NigeriaCombinedRecognizerTemplate {
    /**
     * Result of the Nigerian ID card recognizer.
     */
    static class Result {

        @Override
        public String toString() {
            // Same label as the real Result's toString.
            return "Nigeria Combined Recognizer";
        }
    }

    /**
     * Always returns null here.
     */
    public CombinedResult getCombinedResult() { return null; }
}
