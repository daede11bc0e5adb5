// Stands in for the scanning SDK's RecognizerRunner: runs recognizers over still images (the native engine's, not rebuilt).
package com.microblink.directApi;

public final class RecognizerRunner {

    private RecognizerRunner() {
    }
}
