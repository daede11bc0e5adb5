/*
 * Holds a nested Result type whose toString always returns one fixed label string.
 */
package com.microblink.entities.recognizers.blinkid.indonesia;

@Deprecated
class IndonesiaIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            // Same text that IndonesiaIdFrontRecognizer.Result.toString returns.
            return "Indonesia Id Front Recognizer";
        }
    }
}
