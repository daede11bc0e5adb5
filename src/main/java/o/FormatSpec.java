package o;

/** The write format a FormatConfig holds, with the format choice (Writer) it holds beside it. */
public final class FormatSpec {
    public static final class Writer {
    }
}
