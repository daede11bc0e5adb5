/*
 * Builds BitmapDescriptor objects by asking the static factory delegate for a remote object, from
 * either a drawable resource ID or a Bitmap, and then wrapping the result. The factory field must
 * be assigned before either method is called, or the call throws NullPointerException. Any
 * RemoteException from the delegate is rethrown as the unchecked RuntimeRemoteException.
 */
package gms;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptorHelper {
    public static BitmapDescriptorFactoryDelegate factory;

    public static BitmapDescriptor fromResource(int drawableResource) {
        try {
            BitmapDescriptorFactoryDelegate delegate = factory;
            if (delegate == null) throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(delegate.fromResource(drawableResource));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // The image check runs before the factory check, so a null image fails first even when no
        // factory is set.
        if (image == null) throw new NullPointerException("image must not be null");
        try {
            BitmapDescriptorFactoryDelegate delegate = factory;
            if (delegate == null) throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(delegate.fromBitmap(image));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
