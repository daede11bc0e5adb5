/*
 * Package-private class whose nested Result.toString returns the same fixed label as
 * ColombiaIdFrontRecognizer.Result.toString.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

@Deprecated
class ColombiaIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Colombian ID front side";
        }
    }
}
