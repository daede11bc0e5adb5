/*
 * Lets callers register and unregister consumers that are told of picture-in-picture mode changes.
 */
package o;

public interface PictureInPictureListenerRegistry {
    void addOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<PictureInPictureModeInfo> listener);

    void removeOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<PictureInPictureModeInfo> listener);
}
