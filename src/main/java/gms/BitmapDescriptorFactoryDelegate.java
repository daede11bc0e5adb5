package gms;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The maps service's bitmap descriptor factory, as gms.BitmapDescriptorHelper calls it: a
 * descriptor's remote object made from a drawable resource or from a bitmap. Nothing sets one.
 */
public interface BitmapDescriptorFactoryDelegate {
    IObjectWrapper fromResource(int drawableResource) throws RemoteException;

    IObjectWrapper fromBitmap(Bitmap image) throws RemoteException;
}
