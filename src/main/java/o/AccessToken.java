package o;

/** The token server's answer to getAccessToken. */
public final class AccessToken {
    public String accessToken;
}
