/*
 * Styles a TextView as a button from a ConfigurableButtonStyle. applyColorStates builds a
 * StateListDrawable background and a matching ColorStateList for the text, with one entry for each
 * state the style defines. createBackground turns each state's stroke and fill colors into a
 * GradientDrawable. applyLayout chooses text size, padding, minimum height and width from the
 * style name and its size code, using applyTextStyle for text size and typeface. The two public
 * methods set different view properties and can be called in either order.
 */
package o

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import java.util.LinkedList

object ButtonStyler {

    // The font argument is ignored; the typeface always comes from the same font resource.
    private fun applyTextStyle(
        textView: TextView,
        @Suppress("UNUSED_PARAMETER") fontRes: Int,
        sizeRes: Int
    ) {
        val context = textView.context
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.context.resources.getDimension(sizeRes))
        textView.typeface = FontResourceLoader.loadTypeface(context, 2131296265)
    }

    fun applyColorStates(
        textView: TextView,
        style: ConfigurableButtonStyle
    ) {
        // The order of addState calls matters: StateListDrawable and ColorStateList use the first
        // entry whose states match, so pressed is listed before enabled; otherwise a pressed,
        // enabled button would match the enabled entry and never show its pressed look.
        val stateListDrawable = StateListDrawable()
        // These two lists are kept in step, so index i of colorStateList pairs with index i of
        // colorStates when the ColorStateList is built below.
        val colorStateList: MutableList<IntArray> = LinkedList()
        val colorStates: MutableList<Int> = LinkedList()


        style.pressedState?.let {
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                createBackground(textView.context, style, it)
            )
            colorStateList.add(intArrayOf(android.R.attr.state_pressed))
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse,
            // which stops styling partway through.
            colorStates.add(Color.parseColor(it.textColor))
        }
        style.enabledState.let {
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled),
                createBackground(textView.context, style, it)
            )
            colorStateList.add(intArrayOf(android.R.attr.state_enabled))
            colorStates.add(Color.parseColor(it.textColor))
        }
        // The negated state_enabled attribute matches when the view is not enabled; because the
        // enabled entry comes first, this entry applies only to disabled views.
        style.disabledState?.let {
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createBackground(textView.context, style, it)
            )
            colorStateList.add(intArrayOf(-android.R.attr.state_enabled))
            colorStates.add(Color.parseColor(it.textColor))
        }


        textView.setTextColor(
            ColorStateList(
                colorStateList.toTypedArray(),
                colorStates.toIntArray()
            )
        )
        textView.background = stateListDrawable
    }

    fun applyLayout(textView: TextView, style: ConfigurableButtonStyle) {
        val layoutParams = textView.layoutParams
        // Stays 0 for link buttons, for rounded sizes other than 10 or 20, and for unknown style
        // names, so the minimum height is cleared in those cases.
        var height = 0

        // An unmatched style name leaves layout params, text size and padding as they were, but
        // minimum height is still reset to 0 and gravity is still centered.
        when (style.styleName()) {
            "RoundedButtonStyle" -> {
                style as RoundedButtonStyle
                when (style.size) {
                    10 -> {
                        applyTextStyle(
                            textView,
                            2131296265,
                            2131165880
                        )
                        // Setting stateListAnimator to null removes the platform's press elevation
                        // animation, and elevation 0 flattens the button; both run only on API 22
                        // and up here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            textView.stateListAnimator = null
                            textView.elevation = 0f
                        }
                        // Only the end padding is replaced; start, top and bottom keep their
                        // current values.
                        textView.setPaddingRelative(
                            textView.paddingStart, textView.paddingTop,
                            textView.context.resources.getDimensionPixelSize(2131165524),
                            textView.paddingBottom
                        )
                        height = textView.context.resources.getDimensionPixelSize(2131165273)
                    }
                    20 -> {
                        applyTextStyle(
                            textView,
                            2131296265,
                            2131165876
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            textView.letterSpacing = 0.111f
                        }
                        height = textView.context.resources.getDimensionPixelSize(2131165271)
                    }
                }
                layoutParams.width = if (style.fullWidth) ViewGroup.LayoutParams.WRAP_CONTENT
                                     else ViewGroup.LayoutParams.MATCH_PARENT
            }
            "LinkButtonStyle" -> {
                style as LinkButtonStyle
                when(style.size) {
                    10 -> applyTextStyle(textView, 2131296265, 2131165878)
                    20 -> applyTextStyle(textView, 2131296265, 2131165877)
                }
                // Link buttons lose all padding, so the text sits flush with the view bounds.
                textView.setPadding(0, 0, 0, 0)
            }
        }
        // Assigning layoutParams back is what makes the view pick up the width change and request
        // a new layout.
        textView.layoutParams = layoutParams
        textView.minimumHeight = height
        // View.minimumHeight and TextView.minHeight are separate minimums, so both are set to the
        // same value.
        textView.minHeight = height
        textView.gravity = Gravity.CENTER

    }

    private fun createBackground(
        context: Context,
        style: ConfigurableButtonStyle,
        state: ButtonStateStyle
    ): Drawable? {
        // Remains null when the state has neither a stroke color nor a background color, and then
        // this method returns null for that state.
        var background: GradientDrawable? = null

        // Stroke
        state.strokeColor?.let {
            background = GradientDrawable()
            if (state.strokeStyle == "dashed") {
                // Dashes of 8dp with 8dp gaps are converted to pixels for the display density; for
                // example, at density 2.0 each becomes 16px, while the stroke width of 1dp becomes
                // 2px.
                val dashWidth =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
                val dashGap =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
                (background as GradientDrawable).setStroke(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context.resources.displayMetrics
                    ).toInt(),
                    Color.parseColor(it),
                    dashWidth,
                    dashGap
                )
            } else {
                (background as GradientDrawable).setStroke(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context.resources.displayMetrics
                    ).toInt(), Color.parseColor(it)
                )
            }
        }
        // Background
        state.backgroundColor?.let {
            // Reuses the drawable already created for the stroke, so a single GradientDrawable
            // carries both stroke and fill.
            if (background == null) background = GradientDrawable()
            (background as GradientDrawable).setColor(Color.parseColor(it))
        }

        (background as GradientDrawable?)?.apply {
            shape = GradientDrawable.RECTANGLE

            // Only rounded styles get corner radii; other styles keep square corners, and rounded
            // sizes other than 10 or 20 get radius 0.
            if (style.styleName() == "RoundedButtonStyle") {
                style as RoundedButtonStyle
                cornerRadius = when (style.size) {
                    20 -> context.resources.getDimension(2131165270)
                    10 -> context.resources.getDimension(2131165272)
                    else -> 0f
                }
            }
        }

        return background
    }

}
