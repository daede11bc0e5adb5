/*
 * Gets and sets a MediaType value on the implementing object.
 */
package app;

public interface MediaTypeHolder {
    void setMediaType(MediaType mediaTypeEnum);

    MediaType getMediaType();
}
