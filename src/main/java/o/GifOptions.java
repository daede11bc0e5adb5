package o;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifOptions {
    /**
     * The string names act as the option keys. DECODE_FORMAT defaults to DecodeFormat.DEFAULT
     * and DISABLE_ANIMATION to false.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat" , DecodeFormat.DEFAULT);
    public static final Option<Boolean> DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation" , Boolean.FALSE);
}
