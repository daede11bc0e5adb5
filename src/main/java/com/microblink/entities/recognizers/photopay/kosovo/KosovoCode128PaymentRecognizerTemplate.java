/*
 * Holds a package-private nested Result whose toString returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.photopay.kosovo;

/**
 * Kosovo Code128 payment recognizer
 */
class KosovoCode128PaymentRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Kosovo Code128payment Recognizer";
        }
    }

}
