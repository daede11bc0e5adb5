/*
 * Nested Result type whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

@Deprecated
class MalaysiaIkadFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Malaysia I Kad Front Recognizer";
        }
    }
}
