package com.microblink.entities.recognizers.photopay.slovakia;

/**
 * Holds a nested Result whose toString returns the Code128 recognizer Result's label.
 */
class SlovakiaCode128PaymentRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Slovakia Code128Payment Recognizer";
        }
    }

}
