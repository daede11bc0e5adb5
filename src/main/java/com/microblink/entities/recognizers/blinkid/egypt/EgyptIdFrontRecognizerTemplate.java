package com.microblink.entities.recognizers.blinkid.egypt;

/**
 * Obtains data from Front Page of Egypt Id card.
 */
@Deprecated
class EgyptIdFrontRecognizerTemplate {
    /**
     * Results related to recognizer.
     */
    static class Result {
        @Override
        public String toString() {
            // Returns the same text as EgyptIdFrontRecognizer.Result.toString.
            return "Egypt Id Front Recognizer";
        }
    }
}
