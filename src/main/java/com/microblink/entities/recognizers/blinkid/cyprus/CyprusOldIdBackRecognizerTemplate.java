/*
 * Holds only a nested Result whose toString returns the back recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
class CyprusOldIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Cyprus Old Id Back Recognizer";
        }
    }
}
