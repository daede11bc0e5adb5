/*
 * Holds a Result type whose toString returns the front recognizer's display name.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

@Deprecated
class KuwaitIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Kuwait Id Front Recognizer";
        }
    }

}
