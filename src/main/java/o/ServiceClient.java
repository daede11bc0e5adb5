/*
 * Base client for a bound service interface that fixes its account and scopes from ClientSettings
 * at construction and hands the connection callbacks to ConnectionBase. The public constructors
 * lead into the protected one. It wraps each non-null callback in an adapter, stores the settings
 * and account, and checks the scopes through expandScopes, which calls the overridable
 * impliedScopes. getScopes returns those scopes only when shouldIncludeScopes allows it, and
 * otherwise an empty set.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ServiceClient<T extends IInterface> extends ConnectionBase<T> implements ServiceApi.ClientCallbacks {
    private final Set<Scope> scopes;
    private final ClientSettings settings;
    private final Account account;

    public ServiceClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Gets the supervisor and availability checker from their static accessors and converts
        // both listeners through CallbackAdapter before delegating.
        this(context, looper, ClientSupervisor.asGmsClientSupervisor(context), ServiceAvailability.successOrAbort(), i, clientSettings, CallbackAdapter.impressionSingleObserver(connectionCallbacks), CallbackAdapter.appendAction(onConnectionFailedListener));
    }

    @Deprecated
    public ServiceClient(Context context, Looper looper, int i, ClientSettings clientSettings, LegacyApiClient.LegacyCallbacks legacyCallbacks, LegacyApiClient.LegacyListener legacyListener) {
        // The casts are checked at runtime, so a legacy object that does not implement the current
        // interface fails with ClassCastException.
        this(context, looper, i, clientSettings, (ConnectionCallbacks) legacyCallbacks, (OnConnectionFailedListener) legacyListener);
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Executor getServiceExecutor() {
        return null;
    }

    @Override
    protected final Set<Scope> getRequiredScopes() {
        return this.scopes;
    }

    @Override
    public Set<Scope> getScopes() {
        return shouldIncludeScopes() ? this.scopes : Collections.emptySet();
    }

    protected ServiceClient(Context context, Looper looper, ClientSupervisor supervisor, ServiceAvailability availability, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, supervisor, availability, i, connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks), onConnectionFailedListener == null ? null : new ConnectionFailedAdapter(onConnectionFailedListener), clientSettings.resolveAccountLevel());
        this.settings = clientSettings;
        this.account = clientSettings.getAccount();
        // This runs inside the constructor, so a subclass override of impliedScopes executes
        // before that subclass's own field initializers.
        this.scopes = expandScopes(clientSettings.getScopes());
    }

    // The implied scopes may only narrow the requested set, never add to it.
    private final Set<Scope> expandScopes(Set<Scope> set) {
        // With requested {a, b}, an implied {a} is returned as {a}, while an implied {a, c} throws
        // because c was never requested.
        Set<Scope> impliedScopes = impliedScopes(set);
        for (Scope scope : impliedScopes) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return impliedScopes;
    }

    protected Set<Scope> impliedScopes(Set<Scope> set) {
        return set;
    }
}
