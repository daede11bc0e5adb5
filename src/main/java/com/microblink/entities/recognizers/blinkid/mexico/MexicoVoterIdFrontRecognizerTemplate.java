/*
 * Holds a nested Result whose toString returns the same label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

@Deprecated
class MexicoVoterIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Mexico Voter Id Front Recognizer";
        }
    }
}
