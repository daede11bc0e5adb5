package o;

/**
 * Lets callers subscribe to picture-in-picture mode changes.
 */
public interface PictureInPictureListenerRegistry {
    void addOnPictureInPictureModeChangedListener(ValueConsumer<PictureInPictureModeInfo> listener);

    /**
     * Should receive the same listener instance that was added.
     */
    void removeOnPictureInPictureModeChangedListener(ValueConsumer<PictureInPictureModeInfo> listener);
}
