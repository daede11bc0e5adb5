/*
 * Holds a Result type whose toString returns the same fixed name as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

@Deprecated
class NigeriaVoterIdBackRecognizerTemplate {

    /**
     * Result of Nigeria Voter ID recognizer
     **/
    static class Result {

        @Override
        public String toString() {
            return "Nigeria Voter Id Back Recognizer";
        }
    }
}
