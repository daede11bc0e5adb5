/*
 * Static helpers: a keyframed scale animation, a theme boolean lookup, and prefix trimming of
 * string arrays.
 */
package o;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

public final class ScaleAnimations {
    public static ObjectAnimator createScaleAnimator(View view, float f, float f2) {
        Keyframe start = Keyframe.ofFloat(0.0f, 1.0f);
        // Both axes share the keyframes: scale 1 at the start, f at 27.5%, f2 at 69% and back to
        // 1, over 544 ms, so with f = 1.2 the view peaks at 1.2 after about 150 ms.
        Keyframe first = Keyframe.ofFloat(0.275f, f);
        Keyframe second = Keyframe.ofFloat(0.69f, f2);
        Keyframe end = Keyframe.ofFloat(1.0f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe("scaleX", start, first, second, end), PropertyValuesHolder.ofKeyframe("scaleY", start, first, second, end));
        animator.setDuration(544L);
        return animator;
    }

    public static boolean getBooleanFromTheme(Context context, int i, boolean z) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{2130969422});
        try {
            // Falls back to z when the attribute isn't set; recycling in finally releases the
            // array even if reading throws.
            return array.getBoolean(0, z);
        } finally {
            array.recycle();
        }
    }

    public static String[] trimStrings(String[] source, int i) {
        String[] result = new String[source.length];
        for (int i2 = 0; i2 < source.length; i2++) {
            // Keeps the first i characters: with i = 3, "abcdef" becomes "abc", and a shorter
            // string throws StringIndexOutOfBoundsException.
            result[i2] = source[i2].substring(0, i);
        }
        return result;
    }
}
