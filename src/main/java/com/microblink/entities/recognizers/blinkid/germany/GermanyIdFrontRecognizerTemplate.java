/*
 * Declares a nested Result whose toString returns the same fixed name as
 * GermanyIdFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.germany;

@Deprecated
class GermanyIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Germany Id Front Recognizer";
        }
    }
}
