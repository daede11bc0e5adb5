package com.microblink.entities.recognizers.blinkid.czechia;

/**
 * Recognizer that performs optical character recognition of personal identification card of the Czech Republic.
 */
@Deprecated
class CzechiaIdFrontRecognizerTemplate {

    /**
     * Contains result of czechia identification card front recognizer.
     */
    static class Result {

        @Override
        public String toString() {
            // Matches Result.toString in CzechiaIdFrontRecognizer.
            return "Czechia Id Front Recognizer";
        }
    }
}
