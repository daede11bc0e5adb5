/*
 * Binder callback whose three methods each get a response code plus a Bundle, a binder with a
 * CallbackResolvable, or a binder with a Bundle.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void onResult(int responseCode, Bundle bundle);

    void onCallback(int responseCode, IBinder iBinder, CallbackResolvable bpResolvable);

    void onCompleted(int responseCode, IBinder tokens, Bundle bundle);
}
