package app;

/** Failure of a token operation, identified by the engine's numeric code. */
public class TokenException extends Exception {
    public final int code;

    public TokenException(int code) {
        super("Token error " + code);
        this.code = code;
    }
}
