package o;

/**
 * The street-view panorama's delegate (o.StreetViewPanoramaProxy binds its interface descriptor;
 * o.ByteCallback receives it); no caller calls a member.
 */
public interface PanoramaDelegate {
}
