/*
 * Defines a nested Result type whose toString always returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

@Deprecated
class SwitzerlandIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Switzerland Id Back Recognizer";
        }
    }
}
