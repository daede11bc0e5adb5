/*
 * Holds a nested Result whose toString returns the same fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

@Deprecated
class SlovakiaIdFrontRecognizerTemplate
{
    static class Result
    {
        @Override
        public String toString() {
            return "Slovakia Id Front Recognizer";
        }
    }
}
