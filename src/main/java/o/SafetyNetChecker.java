/*
 * Runs two SafetyNet checks, whether Verify Apps is enabled and which harmful apps are installed,
 * and hands each outcome to a caller callback as a result whose status object carries a flag and
 * two strings. Both checks take the same path: they rebuild the client from the weakly held
 * context if it was released, and report a dependency or client error at once if that fails.
 * Otherwise they start the task returned by the client and fill the result in its completion
 * listener. write releases the client, and fillByteBuilder and fillArrayBuilders copy a status
 * onto the result object.
 */
package o;

import android.content.Context;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SafetyNetChecker implements AccessPattern {
    /**
     * Held weakly so the checker does not keep the context alive; once the context is cleared, a
     * released client cannot be rebuilt.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set to null by write and rebuilt lazily by the next check.
     */
    private SafetyNetClient client;

    /**
     * A null context throws IllegalArgumentException, and any Throwable from SafetyNet.getClient
     * becomes an IllegalStateException, so failures surface at construction rather than on the
     * first check.
     */
    public SafetyNetChecker(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null");
        }
        this.contextRef = new WeakReference<>(context);
        try {
            this.client = SafetyNet.getClient(context);
        } catch (Throwable th) {
            throw new IllegalStateException("SafetyNet dependency is missing");
        }
    }

    @Override
    public final void IconCompatParcelizer(Annotations.IconCompatParcelizer<Annotations.write> callback) {
        // The callback is held weakly, so if it is collected before the task finishes, the result
        // is dropped and nothing is called.
        final WeakReference weakReference = new WeakReference(callback);
        // The status holder and result are created before any branch, so every early return can
        // still report.
        final getByteBuilder verifyAppsResult = new getByteBuilder();
        final Annotations.write result = new Annotations.write();
        try {
            // Recreate the client after a release while the context is still alive
            if (this.client == null && this.contextRef != null && this.contextRef.get() != null) {
                this.client = SafetyNet.getClient((Context) this.contextRef.get());
            }
        } catch (Throwable th) {
            // Any Throwable while rebuilding is reported as SAFETY_NET_DEPENDENCY_MISSING instead
            // of propagating to the caller.
            result.IconCompatParcelizer = fillByteBuilder(verifyAppsResult, AccessPattern.IconCompatParcelizer.SAFETY_NET_DEPENDENCY_MISSING);
            if (weakReference.get() != null) {
                ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
            }
            return;
        }
        // Reached, for example, when the client was released and the context is gone, so nothing
        // can rebuild it.
        if (this.client == null) {
            result.IconCompatParcelizer = fillByteBuilder(verifyAppsResult, AccessPattern.IconCompatParcelizer.SAFETY_NET_CLIENT_ERROR);
            if (weakReference.get() != null) {
                ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
                return;
            }
            return;
        }
        ((VisibilityChecker$Std) this.client.isVerifyAppsEnabled()).IconCompatParcelizer(new withFieldVisibility<SafetyNetApi.VerifyAppsUserResponse>() {
            // Runs once the task finishes. If task.MediaBrowserCompat$CustomActionResultReceiver()
            // is true, the flag from task.write().isVerifyAppsEnabled() is stored with SUCCESS;
            // otherwise the status is GENERAL_ERROR_VERIFY_APPS. An exception while reading gives
            // GENERAL_ERROR, and the callback gets result in every case.
            @Override
            public final void MediaBrowserCompat$CustomActionResultReceiver(VisibilityChecker$Std<SafetyNetApi.VerifyAppsUserResponse> task) {
                try {
                    if (task.MediaBrowserCompat$CustomActionResultReceiver()) {
                        verifyAppsResult.MediaBrowserCompat$CustomActionResultReceiver = task.write().isVerifyAppsEnabled();
                        result.IconCompatParcelizer = SafetyNetChecker.fillByteBuilder(verifyAppsResult, AccessPattern.IconCompatParcelizer.SUCCESS);
                    } else {
                        result.IconCompatParcelizer = SafetyNetChecker.fillByteBuilder(verifyAppsResult, AccessPattern.IconCompatParcelizer.GENERAL_ERROR_VERIFY_APPS);
                    }
                } catch (Exception e) {
                    boolean enabled = _referenceType.IconCompatParcelizer;
                    result.IconCompatParcelizer = SafetyNetChecker.fillByteBuilder(verifyAppsResult, AccessPattern.IconCompatParcelizer.GENERAL_ERROR);
                }
                if (weakReference.get() != null) {
                    ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
                }
            }
        });
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Annotations.IconCompatParcelizer<Annotations.CustomActionResultReceiver> callback) {
        // Same steps as the Verify Apps check, but the result carries a list of harmful apps.
        final WeakReference weakReference = new WeakReference(callback);
        final ArrayBuilders harmfulAppsResult = new ArrayBuilders();
        final Annotations.CustomActionResultReceiver result = new Annotations.CustomActionResultReceiver();
        try {
            // Recreate the client after a release while the context is still alive
            if (this.client == null && this.contextRef != null && this.contextRef.get() != null) {
                this.client = SafetyNet.getClient((Context) this.contextRef.get());
            }
        } catch (Throwable th) {
            result.IconCompatParcelizer = fillArrayBuilders(harmfulAppsResult, AccessPattern.IconCompatParcelizer.SAFETY_NET_DEPENDENCY_MISSING);
            if (weakReference.get() != null) {
                ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
            }
            return;
        }
        if (this.client == null) {
            result.IconCompatParcelizer = fillArrayBuilders(harmfulAppsResult, AccessPattern.IconCompatParcelizer.SAFETY_NET_CLIENT_ERROR);
            if (weakReference.get() != null) {
                ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
                return;
            }
            return;
        }
        ((VisibilityChecker$Std) this.client.listHarmfulApps()).IconCompatParcelizer(new withFieldVisibility<SafetyNetApi.HarmfulAppsResponse>() {
            // When task.MediaBrowserCompat$CustomActionResultReceiver() is true, each
            // HarmfulAppsData becomes a pushBack of package name, SHA-256 and category, and a null
            // list still reports SUCCESS with no entries. Otherwise the status is
            // GENERAL_ERROR_VERIFY_APPS.
            @Override
            public final void MediaBrowserCompat$CustomActionResultReceiver(VisibilityChecker$Std<SafetyNetApi.HarmfulAppsResponse> task) {
                try {
                    if (task.MediaBrowserCompat$CustomActionResultReceiver()) {
                        List harmfulAppsList = task.write().getHarmfulAppsList();
                        if (harmfulAppsList != null) {
                            int size = harmfulAppsList.size();
                            boolean enabled = _referenceType.IconCompatParcelizer;
                        }
                        // Entries are gathered first and added in one addAll, so an exception in
                        // the loop leaves harmfulAppsResult.read unchanged and GENERAL_ERROR is
                        // reported; three apps give three entries.
                        ArrayList arrayList = new ArrayList();
                        if (harmfulAppsList != null) {
                            Iterator it = harmfulAppsList.iterator();
                            while (it.hasNext()) {
                                HarmfulAppsData harmfulAppsData = (HarmfulAppsData) it.next();
                                arrayList.add(new pushBack(harmfulAppsData.apkPackageName, harmfulAppsData.apkSha256, harmfulAppsData.apkCategory));
                            }
                        }
                        harmfulAppsResult.read.addAll(arrayList);
                        result.IconCompatParcelizer = SafetyNetChecker.fillArrayBuilders(harmfulAppsResult, AccessPattern.IconCompatParcelizer.SUCCESS);
                    } else {
                        result.IconCompatParcelizer = SafetyNetChecker.fillArrayBuilders(harmfulAppsResult, AccessPattern.IconCompatParcelizer.GENERAL_ERROR_VERIFY_APPS);
                    }
                } catch (Exception e) {
                    boolean enabled = _referenceType.IconCompatParcelizer;
                    result.IconCompatParcelizer = SafetyNetChecker.fillArrayBuilders(harmfulAppsResult, AccessPattern.IconCompatParcelizer.GENERAL_ERROR);
                }
                if (weakReference.get() != null) {
                    ((Annotations.IconCompatParcelizer) weakReference.get()).IconCompatParcelizer(result);
                }
            }
        });
    }

    @Override
    public final void write() {
        boolean enabled = _referenceType.IconCompatParcelizer;
        this.client = null;
    }

    /**
     * Copies MediaBrowserCompat$MediaItem$1, MediaBrowserCompat$SearchResultReceiver and
     * MediaBrowserCompat$ItemReceiver from the status into the result's
     * RemoteActionCompatParcelizer, IconCompatParcelizer and write, creating a new result if it is
     * null. The harmful-app list in read is kept.
     */
    static ArrayBuilders fillArrayBuilders(ArrayBuilders harmfulAppsResult, AccessPattern.IconCompatParcelizer status) {
        if (harmfulAppsResult == null) {
            harmfulAppsResult = new ArrayBuilders();
        }
        boolean z = status.MediaBrowserCompat$MediaItem$1;
        String str = status.MediaBrowserCompat$SearchResultReceiver;
        String str2 = status.MediaBrowserCompat$ItemReceiver;
        harmfulAppsResult.RemoteActionCompatParcelizer = z;
        harmfulAppsResult.IconCompatParcelizer = str;
        harmfulAppsResult.write = str2;
        return harmfulAppsResult;
    }

    /**
     * Same copy for the Verify Apps result; the enabled flag set by the listener before the call
     * is kept.
     */
    static getByteBuilder fillByteBuilder(getByteBuilder verifyAppsResult, AccessPattern.IconCompatParcelizer status) {
        if (verifyAppsResult == null) {
            verifyAppsResult = new getByteBuilder();
        }
        boolean z = status.MediaBrowserCompat$MediaItem$1;
        String str = status.MediaBrowserCompat$SearchResultReceiver;
        String str2 = status.MediaBrowserCompat$ItemReceiver;
        verifyAppsResult.RemoteActionCompatParcelizer = z;
        verifyAppsResult.IconCompatParcelizer = str;
        verifyAppsResult.write = str2;
        return verifyAppsResult;
    }
}
