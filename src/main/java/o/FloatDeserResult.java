package o;

/** The result a FloatDeserListener receives. */
public final class FloatDeserResult {
}
