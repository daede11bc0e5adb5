/*
 * Deprecated package-private holder whose nested Result only reports a fixed display name.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

@Deprecated
class CroatiaIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            // Same text that CroatiaIdFrontRecognizer.Result.toString returns.
            return "Croatia Id Front Recognizer";
        }
    }
}
