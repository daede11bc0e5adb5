package shared;

import android.os.IBinder;

/**
 * Binder proxy using the dynamic object-wrapper interface descriptor.
 */
public final class ObjectWrapperProxy extends MapperConfigBase implements ObjectWrapper {
    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
