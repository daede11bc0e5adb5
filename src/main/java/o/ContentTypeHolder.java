/*
 * Holds one ContentType fixed at construction; the nested Defaults class offers a mutable
 * contentType field that starts as null.
 */
package o;

public final class ContentTypeHolder {
    public final ContentType contentType;

    static {
        Defaults defaults = new Defaults();
        new ContentTypeHolder(defaults.contentType);
    }

    public static final class Defaults {
        public ContentType contentType = null;
    }

    public ContentTypeHolder(ContentType contentType) {
        this.contentType = contentType;
    }
}
