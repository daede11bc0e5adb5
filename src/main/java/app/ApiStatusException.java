package app;

import com.google.android.gms.common.api.Status;

/**
 * StatusException built from a Play services Status.
 */
public final class ApiStatusException extends StatusException
{
    public ApiStatusException(final Status status) {
        super(status);
    }
}
