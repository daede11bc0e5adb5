/*
 * Holds a nested Result whose toString returns the recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

@Deprecated
class SwitzerlandDlFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Switzerland Dl Front Recognizer";
        }
    }
}
