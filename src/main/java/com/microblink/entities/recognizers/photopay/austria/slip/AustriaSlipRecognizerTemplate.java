/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.microblink.entities.recognizers.photopay.austria.slip;

class AustriaSlipRecognizerTemplate {}
