/*
 * Draws a round capture button: a filled circle with an arc spinner around it. The constructor
 * builds the fill and stroke paints from styled attributes. Each changed layout fits the geometry
 * to the shorter side of the view, and onDraw paints from that cached geometry. The color and
 * angle setters only change stored state, which appears on the next onDraw pass.
 */
package com.microblink.fragment.overlay.documentcapture.detectionui.capture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.library.R;

import util.ColorResolver;

public final class CaptureButtonView extends View {
	private int width;
	private int height;
	private int diameter;

	private float strokeWidth;
	private float gap;

	private Paint circlePaint;
	private Paint spinnerPaint;

	private int circleRadius;
	private float spinnerStartAngle = 270f;
	private float spinnerSweepAngle = 90f;
	private RectF arcBounds = new RectF();

	public CaptureButtonView(final Context context) {
		this(context, null);
	}

	public CaptureButtonView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CaptureButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getResources();

		int defFillColor = ColorResolver.resolveColor(context, R.color.mb_capture_button_fill);
		int defBorderColor = ColorResolver.resolveColor(context, R.color.mb_capture_button_border);

		// Colors set in attributes or the default style win; otherwise the resource colors
		// resolved above are used.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CaptureButtonView, defStyleAttr, 0);
		int circleColor = ta.getColor(R.styleable.CaptureButtonView_mb_cbCircleColor, defFillColor);
		int spinnerColor = ta.getColor(R.styleable.CaptureButtonView_mb_cbSpinnerColor, defBorderColor);

		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setAntiAlias(true);

		circlePaint.setColor(circleColor);

		spinnerPaint = new Paint();
		spinnerPaint.setStyle(Paint.Style.STROKE);
		spinnerPaint.setAntiAlias(true);
		spinnerPaint.setColor(spinnerColor);
		ta.recycle();
	}

	public final float getSpinnerStartAngle() {
		return spinnerStartAngle;
	}

	public final float getSpinnerSweepAngle() {
		return spinnerSweepAngle;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// width / 2 is integer division, so an odd width puts the center half a pixel left.
		canvas.drawCircle(width / 2, height / 2, circleRadius, circlePaint);
		// Angles follow Canvas: 0 is three o'clock and positive sweeps run clockwise, so the
		// defaults draw the top-right quarter.
		canvas.drawArc(arcBounds, spinnerStartAngle, spinnerSweepAngle, false, spinnerPaint);
	}

	@Override
	protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// On an unchanged layout the cached geometry is kept; before the first changed layout all
		// sizes stay zero.
		if (!changed) return;

		width = right - left;
		height = bottom - top;
		diameter = Math.min(width, height);

		strokeWidth = diameter * 0.06f;
		gap = diameter * 0.04f;

		spinnerPaint.setStrokeWidth(strokeWidth);

		// Half the stroke lies outside the path, so the inset stops the arc from clipping at the
		// edge.
		float inset = strokeWidth / 2f + 1f;     // space for stroke

		float halfBoundOffset = inset * 2f;      // inset on both sides

		float xOffset = (width - diameter) / 2f + inset;
		float yOffset = (height - diameter) / 2f + inset;

		// For 200x100, diameter 100, stroke 6, inset 4: bounds are (54, 4, 146, 96).
		arcBounds.set(
			xOffset,
			yOffset,
			xOffset + diameter - halfBoundOffset,
			yOffset + diameter - halfBoundOffset
		);
		// The stroke width plus the gap keeps the circle inside the arc; for diameter 100 that
		// gives (int)(50 - 6 - 4) = 40.
		circleRadius = (int) (diameter / 2 - strokeWidth - gap);
	}

	public final void setCircleColor(final int color) {
		circlePaint.setColor(color);
	}

	public final void setSpinnerColor(final int color) {
		spinnerPaint.setColor(color);
	}

	public final void setSpinnerStartAngle(final float spinnerStartAngle) {
		this.spinnerStartAngle = spinnerStartAngle;
	}

	public final void setSpinnerSweepAngle(final float spinnerSweepAngle) {
		this.spinnerSweepAngle = spinnerSweepAngle;
	}

}
