/*
 * The nested Result only overrides toString, so that it returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.austria;

@Deprecated
class AustriaIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Austria Id Front Recognizer";
        }
    }
}
