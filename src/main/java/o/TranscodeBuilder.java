/*
 * Binds Glide's TransitionOptions self type to itself, adding no members.
 */
package o;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeBuilder<TranscodeType> extends TransitionOptions<TranscodeBuilder<TranscodeType>, TranscodeType> {
}
