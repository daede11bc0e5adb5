/*
 * Combines two status checks into one result: a check built from main and a native session check
 * built from the NDK, JNI and session-writer objects. The combined value is either the detector's
 * success code or the value returned by its write().
 */
package app;

public final class CachedSettingsData implements StatusCheck {
    private final SettingsCacheBehavior cacheBehavior;
    private final SessionCheck settings;

    public CachedSettingsData(FirebaseCrashlyticsNdk firebaseCrashlyticsNdk, main main, JniNativeApi jniNativeApi, SessionWriter sessionWriter) {
        this.cacheBehavior = new MainCheck(main);
        this.settings = new NativeSessionCheck(firebaseCrashlyticsNdk, jniNativeApi, sessionWriter);
    }

    @Override
    public final long check() {
        // A new detector on each call supplies the normalization and both possible return values.
        DocumentDetector documentDetector = new DocumentDetector();
        // Succeeds only when both checks report the success code.
        if ((documentDetector.normalize(this.cacheBehavior.status()) & documentDetector.normalize(this.settings.status())) == documentDetector.normalize(documentDetector.successCode())) {
            return documentDetector.successCode();
        }
        // Any other combination of statuses falls through to this value.
        return documentDetector.write();
    }
}
