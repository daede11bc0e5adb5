package o;

public final class GifOptions {
    /**
     * The string names act as the option keys. DECODE_FORMAT defaults to ImageDecodeFormat.DEFAULT
     * and DISABLE_ANIMATION to false.
     */
    public static final ConfigOption<ImageDecodeFormat> DECODE_FORMAT = ConfigOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat" , ImageDecodeFormat.DEFAULT);
    public static final ConfigOption<Boolean> DISABLE_ANIMATION = ConfigOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation" , Boolean.FALSE);
}
