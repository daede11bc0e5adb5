/*
 * Deprecated package-private class whose nested Result only overrides toString to return a fixed
 * recognizer name.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

@Deprecated
class BruneiIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Brunei Id Front Recognizer";
        }
    }
}
