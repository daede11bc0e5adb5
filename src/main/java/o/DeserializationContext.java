/*
 * Declares an abstract value type with getters for twelve fields, all strings except an Integer
 * rating, and a nested abstract Builder whose setters match those getters. Callers fill a Builder
 * and call build to get an instance.
 */
package o;

public abstract class DeserializationContext {
    public abstract String getAction();

    public abstract Integer getRating();

    public abstract String getTitle();

    public abstract String getUri();

    public abstract String getIconUri();

    public abstract String getSubtitle();

    public abstract String getDescription();

    public abstract String getDisplayName();

    public abstract String getExtras();

    public abstract String getMediaId();

    public abstract String getValue();

    public abstract String getName();

    /**
     * Each setter returns the Builder, so calls can be chained. The getters return whatever the
     * concrete instance produced by build holds.
     */
    public abstract static class Builder {

        public abstract Builder setAction(String action);

        public abstract Builder setRating(Integer rating);

        public abstract Builder setTitle(String title);

        public abstract Builder setUri(String uri);

        public abstract Builder setIconUri(String uri);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setDescription(String description);

        public abstract Builder setDisplayName(String displayName);

        public abstract Builder setExtras(String extras);

        public abstract Builder setMediaId(String mediaId);

        public abstract Builder setValue(String errorValue);

        public abstract Builder setName(String name);

        public abstract DeserializationContext build();
    }
}
