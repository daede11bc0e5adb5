/*
 * Declares a package-private Result whose toString returns the recognizer's display name.
 */
package com.microblink.entities.recognizers.photopay.croatia;

class CroatiaQrCodePaymentRecognizerTemplate {

    class Result {

        @Override
        public String toString() { return "Croatia QrCodePayment Recognizer"; }
    }

}
