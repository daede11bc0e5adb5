/*
 * Runs a SafetyNet attestation and tells a weakly held listener when the device fails the checks.
 * If any of clientId, clientSecret or redirectUri was given, a task on a two-thread executor first
 * fetches a nonce for attestCallback, the nonce is attested, and the JWS is sent back in a second
 * task whose answer verifyCallback interprets. Otherwise, or after a server failure, the nonce is
 * 24 random bytes plus a timestamped string, and verifyJws checks the JWS payload locally.
 * Failures schedule retries with backoff through the paramsFor2 handler, and read(true) starts the
 * flow again. shutdown clears the handler and stops the executor.
 */
package o;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

final class _verifyAndResolvePlaceholders implements withVisibility, VisibilityChecker$1, paramsFor2.read {
    public static final int CODE = 213;
    /**
     * Source bytes for decodeString. Entries 10 and 12 also serve as the keys in payloadFor.
     */
    private static byte[] encodedBytes = {61, -12, -23, -123, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 21, 1, 21, 0, -10, -16, 18, 16, -7, 14, 1, -6, 22, -1, -47, 58, -2, -12, 17};

    /**
     * Server-supplied nonce, kept so read(true) can attest it again without another round trip.
     */
    private byte[] attestBytes;
    /**
     * On success, a non-null nonce string is Base64-decoded and attested, and a missing nonce ends
     * the flow. On failure, hasCredentials is cleared first, so the coming attestation result goes
     * through the local verifyJws path, and a local nonce is used only if enabled.
     */
    private _newSimpleType.CustomActionResultReceiver<_resolveSuperInterfaces> attestCallback = new _newSimpleType.CustomActionResultReceiver<_resolveSuperInterfaces>() {
        @Override
        public final void read(_fromClass<_resolveSuperInterfaces> response) {
            if (response != null && response.write) {
                if (response.read != null && response.read.IconCompatParcelizer != null) {
                    attestBytes = Base64.decode(response.read.IconCompatParcelizer, 0);
                    attestNonce(attestBytes);
                }
                return;
            }
            hasCredentials = false;
            if (isEnabled(_verifyAndResolvePlaceholders.this)) {
                attestNonce(payloadFor(new StringBuilder("Safety Net Sample: ").append(System.currentTimeMillis()).toString()));
            }
        }
    };
    private Context context;
    private String apiKey;
    private String certificateHash;
    private List<String> certificates;
    private String clientId;
    private String clientSecret;
    /**
     * Gates every fallback to local verification after a server step fails.
     */
    private boolean enabled;
    private ExecutorService executor;
    private final paramsFor2 handler;
    /**
     * Starts true if any credential string is non-null, and drops to false for good once a server
     * call fails.
     */
    private boolean hasCredentials;
    private WeakReference<getTypeParameters> listenerRef;
    /**
     * Last JWS received, reused by verifyCallback when the server verification gives no answer.
     */
    private String jwsResult;
    private SafetyNetClient safetyNetClient;
    private String packageName;
    private String redirectUri;
    /**
     * A null answer falls back to verifying the stored JWS locally when enabled. Otherwise the
     * listener's RemoteActionCompatParcelizer() fires when both strings equal "false" (ignoring
     * case and spaces). It also fires when the supplementary string is "false" and either of the
     * two lowest bits of the value is set.
     */
    private _newSimpleType.CustomActionResultReceiver<classForName> verifyCallback = new _newSimpleType.CustomActionResultReceiver<classForName>() {
        @Override
        public final void read(_fromClass<classForName> response) {
            Boolean flag = Boolean.valueOf(false);
            if (response == null || response.read == null) {
                hasCredentials = false;
                if (isEnabled(_verifyAndResolvePlaceholders.this)) {
                    verifyJws(jwsResult);
                    return;
                }
                return;
            }
            int value = response.read.write;
            String result = response.read.RemoteActionCompatParcelizer;
            String supplementaryInfo = response.read.read;
            Boolean[] bits = new Boolean[]{flag, flag, flag, flag, flag, flag};
            // Unpacks the low six bits of the value, most significant first
            if (value > 0 && value <= 63) {
                int i = 0;
                while (value > 0) {
                    if (i <= 5) {
                        bits[i] = Boolean.valueOf(value % 2 == 1);
                    }
                    value /= 2;
                    i++;
                }
                Collections.reverse(Arrays.asList(bits));
            }
            boolean ignored = _referenceType.IconCompatParcelizer;
            boolean ctsProfileMatch = false;
            if (result != null && result.trim().equalsIgnoreCase("false") && supplementaryInfo != null && supplementaryInfo.trim().equalsIgnoreCase("false")) {
                // Both strings "false" also trigger the listener's separate IconCompatParcelizer()
                // call before the shared notification.
                if (listenerRef != null && listenerRef.get() != null) {
                    ((getTypeParameters) listenerRef.get()).IconCompatParcelizer();
                }
                ctsProfileMatch = true;
            }
            if (supplementaryInfo != null && supplementaryInfo.trim().equalsIgnoreCase("false") && (bits[5].booleanValue() || bits[4].booleanValue())) {
                ctsProfileMatch = true;
            }
            if (ctsProfileMatch && listenerRef != null && listenerRef.get() != null) {
                ((getTypeParameters) listenerRef.get()).RemoteActionCompatParcelizer();
            }
        }
    };

    static boolean isEnabled(_verifyAndResolvePlaceholders instance) {
        return instance.enabled;
    }

    private _verifyAndResolvePlaceholders(Context context, String apiKey, String clientId, String clientSecret, boolean enabled, String redirectUri, getTypeParameters listener) {
        this.context = context;
        this.apiKey = apiKey;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.enabled = enabled;
        this.redirectUri = redirectUri;
        listenerRef = new WeakReference<>(listener);
        if (this.clientId != null) {
            this.clientId = this.clientId.trim();
        }
        if (this.clientSecret != null) {
            this.clientSecret = this.clientSecret.trim();
        }
        if (this.redirectUri != null) {
            this.redirectUri = this.redirectUri.trim();
        }
        // trim never yields null, so this is true exactly when any of the three arguments was
        // non-null.
        this.hasCredentials = this.clientId != null ? true : this.clientSecret != null ? true : this.redirectUri != null;
        this.handler = new paramsFor2(this);
        this.handler.read();
        // Resets the retry count that the backoff in MediaBrowserCompat$CustomActionResultReceiver
        // grows.
        this.handler.read = 0;
        this.executor = Executors.newFixedThreadPool(2);
        if (this.hasCredentials) {
            // The certificate data, package name and transformed secrets are computed only here,
            // so submitVerification and the verify request depend on the constructor having seen
            // credentials. clientId is passed on untransformed.
            this.clientSecret = _constructSimple.IconCompatParcelizer(this.clientSecret);
            this.redirectUri = _constructSimple.IconCompatParcelizer(this.redirectUri);
            this.certificateHash = _constructSimple.write(_constructSimple.RemoteActionCompatParcelizer(this.context));
            this.packageName = this.context.getPackageName();
            this.certificates = _constructSimple.IconCompatParcelizer(this.context);
        }
    }

    static _verifyAndResolvePlaceholders create(Context context, String apiKey, String clientId, String clientSecret, boolean enabled, String redirectUri, withUnboundVariable listener) {
        return new _verifyAndResolvePlaceholders(context, apiKey, clientId, clientSecret, enabled, redirectUri, listener);
    }

    /**
     * Any exception is swallowed, so a failed start shows only as no listener call.
     */
    final void attest() {
        try {
            if (this.hasCredentials) {
                submitVerification();
                return;
            }
            attestNonce(payloadFor(new StringBuilder("Safety Net Sample: ").append(System.currentTimeMillis()).toString()));
        } catch (Exception e) {
            boolean ignored = _referenceType.IconCompatParcelizer;
        }
    }

    private void submitVerification() {
        _fromWildcard task = new _fromWildcard(new _resolveSuperInterfaces(this.clientId, this.clientSecret, this.redirectUri, this.certificateHash, this.packageName, this.certificates), this.attestCallback);
        // After shutdown the task is dropped without notice.
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.submit(task);
        }
    }

    private void attestNonce(byte[] nonce) {
        try {
            // The client is created lazily and reused for every later attestation.
            if (this.safetyNetClient == null) {
                this.safetyNetClient = SafetyNet.getClient(this.context);
            }
            ((VisibilityChecker$Std) this.safetyNetClient.attest(nonce, this.apiKey)).read(this).IconCompatParcelizer(this);
        } catch (Throwable e) {
            boolean ignored = _referenceType.IconCompatParcelizer;
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object object) {
        // The JWS is stored before either path runs, so verifyCallback can fall back to it. A null
        // response ends the flow.
        SafetyNetApi.AttestationResponse attestationResponse = (SafetyNetApi.AttestationResponse) object;
        if (attestationResponse != null) {
            this.jwsResult = attestationResponse.getJwsResult();
            if (this.hasCredentials) {
                _fromWellKnownInterface request = new _fromWellKnownInterface(this.clientId, this.clientSecret, this.redirectUri, this.certificateHash, this.jwsResult);
                _resolveSuperClass task = new _resolveSuperClass(request, this.verifyCallback);
                if (this.executor != null && !this.executor.isShutdown()) {
                    this.executor.submit(task);
                    return;
                }
                return;
            }
            verifyJws(this.jwsResult);
        }
    }

    /**
     * Fires the listener only when the payload says ctsProfileMatch is false and basicIntegrity is
     * false. Example: {"ctsProfileMatch":false,"basicIntegrity":false} notifies, while missing
     * keys count as passing. A JWS without exactly three dot-separated parts is ignored, and
     * decode or JSON errors are caught.
     */
    private void verifyJws(String jwsResult) {
        if (jwsResult != null) {
            try {
                String[] jwsPiece = jwsResult.split("\\.");
                if (jwsPiece.length != 3) {
                    boolean ignored = _referenceType.IconCompatParcelizer;
                    return;
                }
                JSONObject json = new JSONObject(new String(Base64.decode(jwsPiece[1], 0)));
                boolean basicIntegrity = json.has("basicIntegrity") ? json.getBoolean("basicIntegrity") : true;
                // The local variable holds the negation, so true here means the payload reported
                // false.
                boolean ctsProfileMatch = json.has("ctsProfileMatch") ? !json.getBoolean("ctsProfileMatch") : false;
                if (ctsProfileMatch && !basicIntegrity && this.listenerRef != null && this.listenerRef.get() != null) {
                    ((getTypeParameters) this.listenerRef.get()).RemoteActionCompatParcelizer();
                }
            } catch (Exception e) {
                boolean ignored = _referenceType.IconCompatParcelizer;
            }
        }
    }

    final void shutdown() {
        try {
            boolean ignored = _referenceType.IconCompatParcelizer;
            if (this.handler != null) {
                // Clearing the handler's fields before and after its read() call stops further
                // callbacks and retry messages from reaching this instance.
                this.handler.IconCompatParcelizer = null;
                this.handler.read();
                this.handler.RemoteActionCompatParcelizer = null;
            }
            if (this.executor != null && !this.executor.isShutdown()) {
                // shutdown lets tasks already queued run but rejects new ones, which the
                // isShutdown guards rely on.
                this.executor.shutdown();
            }
        } catch (Exception e) {
            boolean ignored = _referenceType.IconCompatParcelizer;
        }
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Exception exception) {
        if (this.handler != null) {
            paramsFor2 retryHandler = this.handler;
            // The counter update and the lazy creation of the inner handler share the handler's
            // lock, so concurrent failures each add one step.
            synchronized (retryHandler) {
                retryHandler.read++;
                retryHandler.read();
                // Exponential backoff: 500 ms doubled for each further failure
                long timeout = (long) Math.pow(2.0d, (double) Math.max(0, retryHandler.read - 1));
                if (retryHandler.RemoteActionCompatParcelizer == null) {
                    retryHandler.RemoteActionCompatParcelizer = new paramsFor2.IconCompatParcelizer(retryHandler);
                }
                retryHandler.RemoteActionCompatParcelizer.sendEmptyMessageDelayed(1420, timeout * 500L);
            }
        }
    }

    @Override
    public final void read(boolean z) {
        if (z) {
            // Reuses a nonce already fetched from the server. Without one it restarts the whole
            // flow.
            if (this.hasCredentials && this.attestBytes != null) {
                attestNonce(this.attestBytes);
            } else {
                attest();
            }
        }
    }

    /**
     * Returns 24 random bytes followed by the string's bytes in the platform default charset.
     * Failures of the reflective call are unwrapped to their cause and rethrown unchecked through
     * rethrow.
     */
    private static byte[] payloadFor(String string) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] nonce = new byte[24];
            SecureRandom secureRandom = new SecureRandom();
            try {
                Object[] invokeArgs = new Object[]{nonce};
                // Class and method names are decoded at run time and invoked on the SecureRandom
                byte classKey = encodedBytes[10];
                Object[] className = new Object[1];
                decodeString(classKey, classKey, classKey, className);
                Class<?> cls = Class.forName((String) className[0]);
                byte methodKey = encodedBytes[12];
                Object[] methodName = new Object[1];
                decodeString(methodKey, methodKey, methodKey, methodName);
                cls.getMethod((String) methodName[0], byte[].class).invoke(secureRandom, invokeArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                byteArrayOutputStream.write(nonce);
                byteArrayOutputStream.write(string.getBytes());
            } catch (IOException e) {
                return null;
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes a string from encodedBytes into out[0]
    private static void decodeString(byte start, int index, byte size, Object[] out) {
        int i = 0;
        int value = 110 - (4 * start);
        int length = (17 * size) + 9;
        int position = 29 - (index * 25);
        byte[] source = encodedBytes;
        byte[] decoded = new byte[length];
        int last = length - 1;
        if (source == null) {
            value = (position + value) - 3;
            position++;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (i != last) {
                byte delta = source[position];
                i++;
                position++;
                value = value + delta - 3;
            } else {
                out[0] = new String(decoded, 0);
                return;
            }
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The return type only lets
     * callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
