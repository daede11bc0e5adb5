/*
 * Declares a package-private holder whose nested Result only returns the recognizer's display
 * name.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

@Deprecated
class HongKongIdFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Hong Kong Id Front Recognizer";
        }
    }
}
