/*
 * Mutable holder that groups a codec, generator features and two format settings, with no
 * behavior.
 */
package o;

public final class FormatConfig {
    public CustomCodec codec;
    public GeneratorFeatures features;
    public FormatSpec.Writer format;
    public FormatSpec writeFormat;
}
