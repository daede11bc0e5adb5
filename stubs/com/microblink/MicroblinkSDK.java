// Stands in for the scanning SDK's MicroblinkSDK: licence setup of the scanner; no key is accepted by this stand-in.
package com.microblink;

import android.content.Context;

import com.microblink.licence.exception.InvalidLicenceKeyException;

public final class MicroblinkSDK {

    private MicroblinkSDK() {
    }

    public static void setLicenseKey(String licenseKey, Context context) {
        throw new InvalidLicenceKeyException("Invalid licence key: the scanning engine is not present to verify it");
    }
}
