/*
 * An empty package-private class with no members.
 */
package com.microblink.entities.recognizers.photopay.germany.slip;

class GermanySlipRecognizerTemplate {
}
