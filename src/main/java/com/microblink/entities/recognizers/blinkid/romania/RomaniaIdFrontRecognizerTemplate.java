/*
 * Deprecated holder with a nested Result whose toString returns the recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.romania;

@Deprecated
class RomaniaIdFrontRecognizerTemplate {
    
    static class Result {
        
        @Override
        public String toString() {
            return "Romania Id Front Recognizer";
        }
    }
}
