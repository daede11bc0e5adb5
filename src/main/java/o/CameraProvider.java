/*
 * Declares the camera contract: an observable availability flag, a camera count, lookups of camera
 * items and configs from a context, and a factory for deferred camera-state results.
 */
package o;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public interface CameraProvider {

    LiveData<Boolean> getAvailability();

    List<CameraItem> getCameras(Context context);

    int getCount();

    List<CameraConfig> loadCameras(Context context, Function0<Unit> unit);

    Function0<Deferred<Result<CameraState>>> createDeferred(Context context, CoroutineScope coroutineScope);

}
