/*
 * Binder callback interface that receives a location result or an availability change.
 */
package o;

import android.os.IInterface;

public interface LocationCallback extends IInterface {
    void onLocationAvailability();

    void onLocationResult(LocationResult locationResult);
}
