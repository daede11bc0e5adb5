/*
 * Holds a nested result type whose text form is a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

@Deprecated
class SwitzerlandIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Switzerland Id Front Recognizer";
        }
    }
}
