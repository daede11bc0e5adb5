/*
 * Deprecated package-private type whose nested Result only reports the fixed display name of the
 * Singapore ID front recognizer.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

@Deprecated
class SingaporeIdFrontRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Singapore Id Front Recognizer";
        }

    }

}
