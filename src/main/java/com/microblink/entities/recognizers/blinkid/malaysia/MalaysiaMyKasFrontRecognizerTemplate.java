/*
 * Holds a nested Result whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

@Deprecated
class MalaysiaMyKasFrontRecognizerTemplate {

    /*
     * Nested class Result
     * ==================
     */

    static class Result {
        @Override
        public String toString() {
            return "Malaysia My Kas Front Recognizer";
        }
    }
}
