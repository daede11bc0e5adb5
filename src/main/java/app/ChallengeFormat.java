package app;

/** The challenge a challenge-response token accepts: its format letter (n, a or h) and maximum length. */
public final class ChallengeFormat {
    public final char format;
    public final int maxLength;

    public ChallengeFormat(char format, int maxLength) {
        this.format = format;
        this.maxLength = maxLength;
    }
}
