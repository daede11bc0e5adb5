// Stands in for the scanning SDK's DirectApiErrorListener: told why a RecognizerRunner could not be initialized.
package com.microblink.directApi;

public interface DirectApiErrorListener {

    void onRecognizerError(Throwable error);
}
