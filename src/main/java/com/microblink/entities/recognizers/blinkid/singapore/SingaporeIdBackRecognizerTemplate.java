/*
 * Deprecated package-private type whose nested Result only reports the fixed display name of the
 * Singapore ID back recognizer.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

@Deprecated
class SingaporeIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }
    }

}
