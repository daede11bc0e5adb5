/*
 * ResultCallback in which every overridden callback throws UnsupportedOperationException. Eleven
 * of them are left non-final, so a subclass can override just those to handle the results it
 * expects. A call to any final callback, or to a non-final one the subclass does not override,
 * fails immediately. The Status arguments are never read.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

public class UnsupportedResultCallback extends ResultCallback {
    /**
     * Final, like most callbacks here, so no subclass can make a plain success report do anything
     * but throw.
     */
    @Override
    public final void onSuccess(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final: a subclass may override this to receive a Bundle result; otherwise the call
     * throws.
     */
    @Override
    public void onSuccess(Status status, Bundle value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, so a String success result can be handled by overriding.
     */
    @Override
    public void onSuccess(Status status, String value) {
        throw new UnsupportedOperationException();
    }

    /**
     * This and the next four success overloads, through byte[], are final and always throw.
     */
    @Override
    public final void onSuccess(Status status, SuccessResult value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSuccess(Status status, SuccessDetails value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSuccess(Status status, SuccessInfo value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSuccess(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSuccess(Status status, byte[] value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, so an array of SuccessItem values can be handled in a subclass.
     */
    @Override
    public void onSuccess(Status status, SuccessItem[] value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Plain failure reports cannot be handled by any subclass, since this method is final.
     */
    @Override
    public final void onFailure(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * One of the two overridable failure callbacks, taking a String.
     */
    @Override
    public void onFailure(Status status, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, FailureResult value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, FailureDetails value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, FailureInfo value) {
        throw new UnsupportedOperationException();
    }

    /**
     * The other overridable failure callback, taking a FailureData value; the failure overloads on
     * either side of it are final.
     */
    @Override
    public void onFailure(Status status, FailureData value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, FailureReport value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, FailureState value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Cancel, timeout, error, warning, ready, done and result notices are final and always throw.
     */
    @Override
    public final void onCancel(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTimeout(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onError(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWarning(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * The only overridable status-only notice in this group.
     */
    @Override
    public void onInfo(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onReady(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDone(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * The no-argument start callback is overridable and throws unless a subclass replaces it.
     */
    @Override
    public void onStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStart(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, for a String start result.
     */
    @Override
    public void onStart(Status status, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStart(Status status, StartResult value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStart(Status status, StartDetails value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStart(Status status, StartInfo value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, for a boolean start result; the StartResult, StartDetails and StartInfo overloads
     * above are final.
     */
    @Override
    public void onStart(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every load callback, including the in-app payment credential response, is final, so no
     * subclass can receive loads.
     */
    @Override
    public final void onLoad(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLoad(Status status, RetrieveInAppPaymentCredentialResponse value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLoad(Status status, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLoad(Status status, LoadResult value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onLoad(Status status, LoadDetails value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWrite(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, for a String write result.
     */
    @Override
    public void onWrite(Status status, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWrite(Status status, WriteResult value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Non-final, for a WriteDetails result; the WriteInfo and boolean write overloads after it are
     * final.
     */
    @Override
    public void onWrite(Status status, WriteDetails value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWrite(Status status, WriteInfo value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWrite(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }
}
