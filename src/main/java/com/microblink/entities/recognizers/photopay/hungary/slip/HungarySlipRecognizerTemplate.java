/*
 * Declares an empty package-private class with no members.
 */
package com.microblink.entities.recognizers.photopay.hungary.slip;

class HungarySlipRecognizerTemplate {}
