package o;

/** The content type a ContentTypeHolder keeps. */
public interface ContentType {
}
