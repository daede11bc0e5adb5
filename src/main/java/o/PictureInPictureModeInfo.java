package o;

/** What a listener of PictureInPictureListenerRegistry receives when picture-in-picture mode changes. */
public final class PictureInPictureModeInfo {
}
