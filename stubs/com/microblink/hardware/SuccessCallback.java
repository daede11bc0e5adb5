// Stands in for the scanning SDK's SuccessCallback: told whether a camera operation (such as the torch) succeeded.
package com.microblink.hardware;

public interface SuccessCallback {

    void onOperationDone(boolean success);
}
