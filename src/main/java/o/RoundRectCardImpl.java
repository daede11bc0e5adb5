/*
 * Card implementation whose initialize replaces the static ShadowDrawable.roundRectDrawer with one
 * calling Canvas.drawRoundRect, passing f as both the x and y corner radius.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectCardImpl
extends ShadowCardImpl {
    RoundRectCardImpl() {
    }

    @Override
    public void initialize() {
        ShadowDrawable.roundRectDrawer = new ShadowDrawable.RoundRectDrawer(){

            @Override
            public void drawRoundRect(Canvas canvas, RectF rectF, float f, Paint paint) {
                canvas.drawRoundRect(rectF, f, f, paint);
            }
        };
    }
}
