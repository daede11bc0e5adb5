// Stands in for the scanning SDK's NativeLibraryLoader: loads the native recognition engine where the device has it.
package com.microblink.photopay.secured;

public final class NativeLibraryLoader {

    private static boolean loaded;

    private NativeLibraryLoader() {
    }

    public static synchronized boolean load() {
        if (!loaded) {
            try {
                System.loadLibrary("PhotoPay");
                loaded = true;
            } catch (UnsatisfiedLinkError notOnThisDevice) {
                loaded = false;
            }
        }
        return loaded;
    }

    public static boolean loadLibrary() {
        return load();
    }

    public static boolean ensureLoaded() {
        return load();
    }

    public static boolean loadNativeLibrary() {
        return load();
    }

    public static boolean loadLibraries() {
        return load();
    }
}
