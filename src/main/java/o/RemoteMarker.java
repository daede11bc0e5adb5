/*
 * Binder interface for a map marker that may live behind an IPC boundary. Every getter and setter
 * covers position, title, snippet, icon, anchor, rotation, alpha, z-index, visibility, the flat
 * and draggable flags, the tag or the info window, and each may throw RemoteException. Icons and
 * tags travel as IObjectWrapper, the Google Play services wrapper for objects passed across the
 * binder.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

public interface RemoteMarker extends IInterface {
    void setAlpha(float alpha) throws RemoteException;

    void setSnippet(@Nullable String snippet) throws RemoteException;

    boolean isDraggable() throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setTitle(@Nullable String title) throws RemoteException;

    void setIcon(IObjectWrapper icon) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    boolean isFlat() throws RemoteException;

    /**
     * Equality and hashing are separate methods here, since Object's equals and hashCode cannot
     * declare RemoteException.
     */
    boolean equalsRemote(RemoteMarker other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    float getAlpha() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    float getRotation() throws RemoteException;

    float getZIndex() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getId() throws RemoteException;

    void remove() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    void setTag(@Nullable IObjectWrapper tag) throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;
}
