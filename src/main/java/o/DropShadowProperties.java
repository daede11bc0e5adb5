/*
 * Turns a shadow spec's five animated properties into a Paint shadow layer. The constructor builds
 * a keyframe animation for color, opacity, direction, distance and radius, listens to each and
 * registers each with the layer. Any change marks the shadow dirty and is passed on to the outer
 * listener. applyTo recomputes only while dirty, so calls between changes leave the Paint
 * untouched.
 */
package o;

import android.graphics.Color;
import android.graphics.Paint;

public final class DropShadowProperties implements KeyframeAnimation.Listener {

    private final KeyframeAnimation.Listener callback;
    /**
     * Starts true so the first applyTo sets the shadow before any change is reported.
     */
    private boolean dirty = true;
    public final KeyframeAnimation<Float, Float> alpha;
    public final KeyframeAnimation<Float, Float> angle;
    public final KeyframeAnimation<Integer, Integer> color;
    public final KeyframeAnimation<Float, Float> distance;

    public final KeyframeAnimation<Float, Float> radius;

    @Override
    public final void onValueChanged() {
        this.dirty = true;
        this.callback.onValueChanged();
    }

    public DropShadowProperties(KeyframeAnimation.Listener listener, Layer layer, DropShadowSpec drawShadow) {
        this.callback = listener;

        AnimatableValue colorValue = drawShadow.color;
        this.color = new ColorKeyframeAnimation(colorValue.keyframes);
        this.color.listeners.add(this);
        layer.animations.add(this.color);

        AnimatableValue alphaValue = drawShadow.opacity;
        this.alpha = new FloatKeyframeAnimation(alphaValue.keyframes);
        this.alpha.listeners.add(this);
        layer.animations.add(this.alpha);

        AnimatableValue angleValue = drawShadow.direction;
        this.angle = new FloatKeyframeAnimation(angleValue.keyframes);
        this.angle.listeners.add(this);
        layer.animations.add(this.angle);

        AnimatableValue distanceValue = drawShadow.distance;
        this.distance = new FloatKeyframeAnimation(distanceValue.keyframes);
        this.distance.listeners.add(this);
        layer.animations.add(this.distance);

        AnimatableValue radiusValue = drawShadow.radius;
        this.radius = new FloatKeyframeAnimation(radiusValue.keyframes);
        this.radius.listeners.add(this);
        layer.animations.add(this.radius);
    }

    public final void applyTo(Paint paint) {
        if (this.dirty) {
            this.dirty = false;
            // The angle is given in degrees.
            double radians = this.angle.getValue().floatValue() * 0.017453292519943295;
            float floatValue = this.distance.getValue().floatValue();
            float sin = (float) Math.sin(radians);
            // Adding pi negates the cosine, so 0 degrees gives dx 0 and dy equal to minus the
            // distance, placing the shadow above; 90 degrees gives dx equal to the distance and dy
            // near 0.
            float cos = (float) Math.cos(radians + 3.141592653589793d);
            int intValue = this.color.getValue().intValue();
            // The alpha animation's value is rounded and replaces the color's own alpha channel,
            // keeping only its red, green and blue.
            paint.setShadowLayer(this.radius.getValue().floatValue(), sin * floatValue, cos * floatValue, Color.argb(Math.round(this.alpha.getValue().floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
        }
    }
}
