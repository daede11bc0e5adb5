/*
 * Wraps another Float callback and scales its result by 2.55, returning null whenever the delegate
 * does.
 */
package o;

public final class AlphaScaler extends ValueCallback<Float> {

    private DropShadowProperties owner;
    private ValueCallback<Float> delegate;

    public AlphaScaler(DropShadowProperties dropShadowProperties, ValueCallback<Float> delegateCallback) {
        super();
        this.owner = dropShadowProperties;
        this.delegate = delegateCallback;
    }

    // Maps a 0-100 value onto the 0-255 range.
    @Override // o.ValueCallback
    public final Object getValue(FrameInfo<Float> frameInfo) {
        Float f = (Float) this.delegate.getValue(frameInfo);
        // Example: a delegate value of 40 becomes 102, and 100 becomes 255.
        return f == null ? null : Float.valueOf(f.floatValue() * 2.55f);
    }
}
