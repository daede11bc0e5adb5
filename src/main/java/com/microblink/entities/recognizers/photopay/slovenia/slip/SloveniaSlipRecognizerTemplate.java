/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.microblink.entities.recognizers.photopay.slovenia.slip;

class SloveniaSlipRecognizerTemplate {
}
