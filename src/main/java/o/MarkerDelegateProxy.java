/*
 * Turns marker operations into Parcel transactions against the remote IMarkerDelegate through the
 * helpers of the base proxy. Each setter fills the Parcel from obtainData and hands it to
 * transactVoid. Each getter calls transactForReply, copies one value out of the reply and recycles
 * the reply before returning. Booleans, nullable parcelables and binder references go through
 * ParcelHelper, while floats, ints and strings use Parcel directly. The remote side reads the
 * arguments in the order they are written and picks the action by transaction code alone, so both
 * the order and the codes must match its numbering.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

// Binder proxy for the remote marker delegate; every call is one transaction with a fixed code.
public final class MarkerDelegateProxy extends BaseBinderProxy implements RemoteMarker {
    MarkerDelegateProxy(IBinder binder) {
        // The descriptor names the remote interface whose numbering the transaction codes below
        // follow.
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        // The setter and getter of one property use adjacent codes: z-index 27/28, alpha 25/26,
        // position 3/4, title 5/6, snippet 7/8, draggable 9/10, flat 20/21, rotation 22/23,
        // visible 14/15 and tag 29/30.
        transactVoid(27, data);
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel data = obtainData();
        // Parcel.writeString accepts null, so a null snippet is sent as a null string instead of
        // failing here.
        data.writeString(str);
        transactVoid(7, data);
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactForReply(13, obtainData());
        // Booleans travel as ints through ParcelHelper, so read and write must both use it rather
        // than Parcel's own methods.
        boolean result = ParcelHelper.readBoolean(reply);
        // The boolean is copied out before the reply goes back to Parcel's pool, because a
        // recycled Parcel must not be read.
        reply.recycle();
        return result;
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(25, data);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        // ParcelHelper writes a presence flag before the LatLng, so a null position can be sent and
        // readParcelable on the reply side mirrors it.
        gms.ParcelHelper.writeParcelable(data, latLng);
        transactVoid(3, data);
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        transactVoid(5, data);
    }

    @Override
    public final void setTag(IObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainData();
        // The tag is sent as a strong binder reference, and getTag later receives it back through
        // readStrongBinder.
        ParcelHelper.writeStrongInterface(data, wrapper);
        transactVoid(29, data);
    }

    @Override
    public final void setDraggable(boolean value) throws RemoteException {
        Parcel data = obtainData();
        // isDraggable reads this flag back under code 10, with the same ParcelHelper encoding.
        ParcelHelper.writeBoolean(data, value);
        transactVoid(9, data);
    }

    @Override
    public final boolean isFlat() throws RemoteException {
        Parcel reply = transactForReply(21, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(RemoteMarker other) throws RemoteException {
        Parcel data = obtainData();
        // The other marker is written as a binder reference, so the remote side compares the
        // delegates themselves and not the local proxy objects.
        ParcelHelper.writeStrongInterface(data, other);
        Parcel reply = transactForReply(16, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transactForReply(17, obtainData());
        // This is the hash computed by the remote delegate, read as a plain int, not the
        // Object.hashCode of this proxy.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactForReply(28, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel reply = transactForReply(30, obtainData());
        // A null binder in the reply gives a null wrapper, since the AIDL asInterface returns null
        // for null input.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final float getAlpha() throws RemoteException {
        Parcel reply = transactForReply(26, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getRotation() throws RemoteException {
        Parcel reply = transactForReply(23, obtainData());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, obtainData());
        // LatLng.CREATOR is the factory that rebuilds the coordinates from the reply bytes.
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel reply = transactForReply(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // No arguments are written, so only code 12 tells the remote side which action to run.
        transactVoid(12, obtainData());
    }

    @Override
    public final void remove() throws RemoteException {
        // Like hideInfoWindow, this sends no payload, and code 1 alone selects the removal.
        transactVoid(1, obtainData());
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(2, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel reply = transactForReply(8, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        transactVoid(11, obtainData());
    }

    @Override
    public final void setFlat(boolean value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, value);
        transactVoid(20, data);
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(f);
        transactVoid(22, data);
    }

    @Override
    public final void setInfoWindowAnchor(float x, float y) throws RemoteException {
        Parcel data = obtainData();
        // x is written before y, and the remote side reads the two floats in that order, so
        // swapping these writes would swap the anchor axes.
        data.writeFloat(x);
        data.writeFloat(y);
        transactVoid(24, data);
    }

    @Override
    public final void setIcon(IObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainData();
        // The icon crosses the process boundary as an IObjectWrapper binder handle, not as image
        // bytes.
        ParcelHelper.writeStrongInterface(data, wrapper);
        transactVoid(18, data);
    }

    @Override
    public final void setVisible(boolean value) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, value);
        transactVoid(14, data);
    }

    @Override
    public final boolean isDraggable() throws RemoteException {
        Parcel reply = transactForReply(10, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setAnchor(float x, float y) throws RemoteException {
        Parcel data = obtainData();
        // Same two-float layout as setInfoWindowAnchor, with x first, but under code 19.
        data.writeFloat(x);
        data.writeFloat(y);
        transactVoid(19, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transactForReply(15, obtainData());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
