package com.microblink.entities.recognizers.blinkid.germany;

@Deprecated
class GermanyIdOldRecognizerTemplate {
    
    /**
     * Result from Germany old ID recognizer
     */
    static class Result {
        @Override
        public String toString() {
            // The text matches the toString of the real result class.
            return "Germany Id Old Recognizer";
        }
    }
    
}
