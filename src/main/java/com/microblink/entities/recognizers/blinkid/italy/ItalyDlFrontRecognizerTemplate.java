package com.microblink.entities.recognizers.blinkid.italy;

/**
 * This class can be used for scanning the front side of an Italian drivers license. </br>
 * </br>
 * Options for this recognizer are:</br>
 * extractAddress, </br>
 * extractDateOfBirth, extractDateOfExpiry, extractDateOfIssue, </br>
 * extractGivenName, </br>
 * extractIssuingAuthority, </br>
 * extractLicenceCategories, </br>
 * extractPlaceOfBirth, </br>
 * extractSurname.
 */
@Deprecated
class ItalyDlFrontRecognizerTemplate {

    /**
     * Carries the same fixed toString text as ItalyDlFrontRecognizer.Result.
     */
    static class Result {

        /**
         * Returns nicely formatted string for this result.
         * @return string representation of this object.
         */
        @Override
        public String toString() {
            // Must match the label in ItalyDlFrontRecognizer.Result.toString.
            StringBuilder str = new StringBuilder(128);
            str.append("Italy Dl Front Recognizer");
            return str.toString();
        }
    }
}
