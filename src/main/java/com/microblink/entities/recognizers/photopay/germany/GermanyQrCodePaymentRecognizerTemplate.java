/*
 * Package-private holder whose nested Result only returns a fixed toString label.
 */
package com.microblink.entities.recognizers.photopay.germany;

class GermanyQrCodePaymentRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Germany Qr Code Payment Recognizer";
        }
    }
}
