/*
 * Holds a nested Result whose toString gives the same recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiMilitaryIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Brunei Military Id Front Recognizer";
        }
    }
}
