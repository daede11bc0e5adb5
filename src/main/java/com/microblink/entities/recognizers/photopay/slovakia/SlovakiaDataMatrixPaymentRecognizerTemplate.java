package com.microblink.entities.recognizers.photopay.slovakia;

/**
 * Holds a nested Result whose toString returns the Data Matrix recognizer Result's label.
 */
class SlovakiaDataMatrixPaymentRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Slovakia Data Matrix Payment Recognizer";
        }
    }

}
