package o;

/**
 * Adds no members; all behavior comes from BaseBuilder, parameterized with this type.
 */
public final class TranscodeBuilder<TranscodeType> extends BaseBuilder<TranscodeBuilder<TranscodeType>, TranscodeType> {
}
