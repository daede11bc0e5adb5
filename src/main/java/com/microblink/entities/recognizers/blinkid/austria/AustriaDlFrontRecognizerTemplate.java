package com.microblink.entities.recognizers.blinkid.austria;

/**
 *
 * Template of the recognizer for scanning front of Austrian private driver's license.
 *
 * @deprecated This recognizer has been deprecated.
 *
 */
@Deprecated
class AustriaDlFrontRecognizerTemplate {

    /**
     * Result of the recognizer template.
     *
     */
    static class Result {

        @Override
        public String toString() {
            // Fixed label, identical to the front recognizer result's toString, with no field
            // values included.
            return "Austria Dl Front Recognizer";
        }
    }

}
