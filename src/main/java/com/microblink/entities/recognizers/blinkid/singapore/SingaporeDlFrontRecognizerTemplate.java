/*
 * Holds a nested Result whose toString returns the same fixed label as the licence-front result.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

@Deprecated
class SingaporeDlFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Singapore Dl Front Recognizer";
        }
    }
}
