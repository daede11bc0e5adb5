/*
 * Holds a nested Result whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

/**
 * MalaysiaMyTenteraFrontRecognizer (Deprecated)
 * - Military ID
 */
@Deprecated
class MalaysiaMyTenteraFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Malaysia My Tentera Front Recognizer";
        }
    }
}
