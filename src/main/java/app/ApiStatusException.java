package app;

import com.google.android.gms.common.api.Status;

/**
 * ApiException built from a Play services Status.
 */
public final class ApiStatusException extends com.google.android.gms.common.api.ApiException
{
    public ApiStatusException(final Status status) {
        super(status);
    }
}
