/*
 * Abstract result holding a message, status, code, details and a TokenResult view. It is built
 * through the abstract Builder, whose setters return the builder so calls can be chained before
 * build.
 */
package o;

import com.google.firebase.installations.remote.TokenResult;

public abstract class ViewBasedResult {

    public static abstract class Builder {
        public abstract Builder setView(TokenResult view);

        public abstract Builder setStatus(Status status);

        public abstract Builder setMessage(String str);

        public abstract Builder setCode(String str);

        public abstract ViewBasedResult build();

        public abstract Builder setDetails(String str);
    }

    /**
     * A result carries one of two statuses: OK or BAD_CONFIG.
     */
    public enum Status {
        OK,
        BAD_CONFIG
    }

    public abstract String getMessage();

    public abstract Status getStatus();

    public abstract String getCode();

    public abstract TokenResult getView();

    public abstract String getDetails();
}
