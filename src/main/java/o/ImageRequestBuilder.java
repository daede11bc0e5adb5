/*
 * Typed image-request builder over a Glide instance and a request manager. Each public method
 * forwards to the matching RequestBuilderBase method and casts the result back to
 * ImageRequestBuilder, so calls can be chained without losing the subtype. The typed overloads
 * apply, load, thumbnail and transition reach the same base methods as the untyped overrides below
 * them. No state is kept in this class; every setting lives in the base class.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilderBase implements Cloneable {
    /**
     * Package-private, so builders can be created only from within package o; all four arguments
     * go straight to the base constructor.
     */
    ImageRequestBuilder(Glide glide, ImageRequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Each cast in this class assumes the base returns this builder or a copy of the same runtime
     * class; any other RequestBuilderBase subclass coming back would make it throw
     * ClassCastException.
     */
    public final ImageRequestBuilder<TranscodeType> apply(RequestSettings options) {
        return (ImageRequestBuilder) super.applySettings(options);
    }

    public final ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (ImageRequestBuilder) super.withDrawable(drawable);
    }

    public final ImageRequestBuilder<TranscodeType> thumbnail(RequestOptionsBase<?> requestBuilder) {
        return (ImageRequestBuilder) super.withThumbnail(requestBuilder);
    }

    public final ImageRequestBuilder<TranscodeType> transition(TransitionSettings<TranscodeType> transitionOptions) {
        return (ImageRequestBuilder) super.withTransition(transitionOptions);
    }

    /**
     * Accepts any model object; the loadModel override further down reaches the same base method,
     * so both entry points behave alike.
     */
    public final ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder) super.loadModel(model);
    }

    /**
     * The overrides narrow the result only at runtime: their signatures still declare
     * RequestBuilderBase or RequestOptionsBase, so callers holding those types must cast
     * themselves to keep the subtype.
     */
    @Override
    public final RequestBuilderBase setTransition(TransitionSettings transitionOptions) {
        return (ImageRequestBuilder) super.setTransition(transitionOptions);
    }

    @Override
    public final RequestBuilderBase withThumbnail(RequestOptionsBase thumbnail) {
        return (ImageRequestBuilder) super.withThumbnail(thumbnail);
    }

    @Override
    public final RequestOptionsBase applyOptions(RequestOptionsBase thumbnail) {
        return (ImageRequestBuilder) super.withThumbnail(thumbnail);
    }

    @Override
    public final RequestBuilderBase copy() {
        return (ImageRequestBuilder) super.copy();
    }

    @Override
    public final RequestOptionsBase copyOptions() {
        return (ImageRequestBuilder) super.copy();
    }

    /**
     * Satisfies Cloneable by reusing the base copy rather than Object.clone, so copy, copyOptions
     * and clone all give the same kind of result.
     */
    @Override
    public final Object clone() {
        return (ImageRequestBuilder) super.copy();
    }

    @Override
    public final RequestOptionsBase decodeAs(Class resourceClass) {
        return (ImageRequestBuilder) super.decodeAs(resourceClass);
    }

    @Override
    public final RequestOptionsBase applySettings(RequestSettings options) {
        return (ImageRequestBuilder) super.applySettings(options);
    }

    @Override
    public final RequestOptionsBase withTarget(RequestTarget requestFutureTarget) {
        return (ImageRequestBuilder) super.withTarget(requestFutureTarget);
    }

    @Override
    public final RequestOptionsBase withDrawable(Drawable thumbnail) {
        return (ImageRequestBuilder) super.withDrawable(thumbnail);
    }

    @Override
    public final RequestBuilderBase withTransition(TransitionSettings transitionOptions) {
        return (ImageRequestBuilder) super.withTransition(transitionOptions);
    }

    @Override
    public final RequestBuilderBase loadUri(Uri thumbnail) {
        return (ImageRequestBuilder) super.loadUri(thumbnail);
    }

    @Override
    public final RequestBuilderBase loadModel(Object thumbnail) {
        return (ImageRequestBuilder) super.loadModel(thumbnail);
    }

    @Override
    public final RequestOptionsBase useDefaultScaling() {
        return (ImageRequestBuilder) super.useDefaultScaling();
    }

    @Override
    public final RequestOptionsBase useFitScaling() {
        return (ImageRequestBuilder) super.useFitScaling();
    }

    @Override
    public final RequestOptionsBase useCropScaling() {
        return (ImageRequestBuilder) super.useCropScaling();
    }

    /**
     * Width and height are passed on unchanged; no range check is made in this class.
     */
    @Override
    public final RequestOptionsBase withSize(int width, int height) {
        return (ImageRequestBuilder) super.withSize(width, height);
    }

    @Override
    public final RequestOptionsBase withPriority(RequestPriority priority) {
        return (ImageRequestBuilder) super.withPriority(priority);
    }

    /**
     * The option value is untyped here, so matching it to the option's expected type is up to the
     * caller.
     */
    @Override
    public final RequestOptionsBase withOption(RequestOption option, Object y) {
        return (ImageRequestBuilder) super.withOption(option, y);
    }

    @Override
    public final RequestOptionsBase withOptionMap(OptionMap map) {
        return (ImageRequestBuilder) super.withOptionMap(map);
    }

    @Override
    public final RequestOptionsBase setCacheable(boolean isCacheable) {
        return (ImageRequestBuilder) super.setCacheable(isCacheable);
    }

    @Override
    public final RequestOptionsBase withCacheStrategy(CacheStrategy strategy) {
        return (ImageRequestBuilder) super.withCacheStrategy(strategy);
    }

    @Override
    public final RequestOptionsBase setStrict(boolean isStrict) {
        return (ImageRequestBuilder) super.setStrict(isStrict);
    }
}
