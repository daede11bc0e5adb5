/*
 * Builds an account-holder result from the stored info when run, and passes it to the callback
 * held in callbackRef when that callback is present.
 */
package o;

public final class ResultRunnable extends CallbackTask<AccountHolderResult> {
    private AccountHolderInfo info;

    public ResultRunnable(AccountHolderInfo accountHolderInfo, CallbackTask.Callback<AccountHolderResult> callback) {
        super(callback);
        this.info = accountHolderInfo;
    }

    @Override
    public final void run() {
        // A null info still reaches the callback, as a null result.
        AccountHolderData msisdn = this.info != null ? AccountHolderMapper.toResult(this.info.accountId, this.info.msisdn, this.info.countryCode, this.info.carrier, this.info.status) : null;
        if (!(this.callbackRef == null || this.callbackRef.get() == null)) {
            this.callbackRef.get().onResult(msisdn);
        }
    }
}
