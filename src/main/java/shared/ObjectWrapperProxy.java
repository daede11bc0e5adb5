/*
 * Binder proxy for IObjectWrapper that passes the remote binder and the interface descriptor to
 * BaseBinderProxy.
 */
package shared;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

import o.BaseBinderProxy;

public final class ObjectWrapperProxy extends BaseBinderProxy implements IObjectWrapper {
    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
