package com.microblink.entities.recognizers.blinkid.ireland;

/**
 * <p>
 * Recognizer that performs OCR of Ireland driver licence image.
 * </p>
 * <p>
 * General info:
 * <ul>
 * <li>Faces, document images, and extraction of different fields can be disabled if not needed</li>
 * </ul>
 * </p>
 */
@Deprecated
 class IrelandDlFrontRecognizerTemplate {
        /**
         * Result of <a>IrelandDlFrontRecognizer</a>
         */
        static class Result {

            @Override
            public String toString() {
                // This returns the same label as IrelandDlFrontRecognizer.Result.toString.
                return "Ireland Dl Front Recognizer";
            }
        } // end Result
}
