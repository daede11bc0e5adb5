/*
 * Nested Result's toString returns the same fixed label as AustraliaDlFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.australia;

@Deprecated
class AustraliaDlFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Australia Dl Front Recognizer";
        }
    }
}
