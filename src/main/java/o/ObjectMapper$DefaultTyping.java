/*
 * Runs one queued API call against a connected client and sends each outcome to the result
 * visitor. run executes the wrapped call. Remote errors become a Status, which the exception
 * mapper turns into an exception. Runtime errors go straight to the visitor. The feature list and
 * the auto-resolve flag both come from the wrapped call.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;

public final class ObjectMapper$DefaultTyping<ResultT> extends QueuedCall {
    private final JsonAnyFormatVisitor<ResultT> callback;
    private final ApiCall<Api.Client, ResultT> typing;
    private final StatusExceptionMapper visibility;

    public ObjectMapper$DefaultTyping(int type, ApiCall<Api.Client, ResultT> typing, JsonAnyFormatVisitor<ResultT> visitor, StatusExceptionMapper visibility) {
        super(type);
        this.callback = visitor;
        this.typing = typing;
        this.visibility = visibility;
        // Type 2 cannot be combined with a call that wants missing features auto-resolved, as the
        // exception message about best-effort writes states.
        if (type == 2 && typing.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void run(ClientConnection<?> connection) {
        try {
            this.typing.execute(connection.getClient(), this.callback);
        } catch (DeadObjectException e) {
            // DeadObjectException is a subclass of RemoteException, so it must be caught first.
            // Rethrowing it unchecked lets a lost binder reach the caller instead of becoming a
            // failed result.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // Other remote errors are turned into a Status and reported through onFailure.
            onFailure(StatusConverter.access$1900(e));
        } catch (RuntimeException e2) {
            this.callback.setException(e2);
        }
    }

    @Override
    public final void track(ResultTracker tracker, boolean flag) {
        tracker.track(this.callback, flag);
    }

    @Override
    public final void onException(Exception exception) {
        this.callback.setException(exception);
    }

    @Override
    public final Feature[] getFeatures(ClientConnection<?> connection) {
        return this.typing.getFeatures();
    }

    @Override
    public final void onFailure(Status status) {
        this.callback.setException(this.visibility.toException(status));
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ClientConnection<?> connection) {
        return this.typing.shouldAutoResolveMissingFeatures();
    }

    // Lets a lost connection propagate to the caller without declaring the checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
