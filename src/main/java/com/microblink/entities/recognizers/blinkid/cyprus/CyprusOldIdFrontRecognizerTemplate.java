/*
 * Holds only a nested Result whose toString returns the front recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
class CyprusOldIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Cyprus Old Id Front Recognizer";
        }
    }
}
