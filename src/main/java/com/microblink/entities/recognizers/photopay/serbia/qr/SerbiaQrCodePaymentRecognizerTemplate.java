/*
 * Holds a nested Result whose toString returns the Serbia recognizer Result's label.
 */
package com.microblink.entities.recognizers.photopay.serbia.qr;

class SerbiaQrCodePaymentRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Serbia QR code payment recognizer";
        }

    }

}
