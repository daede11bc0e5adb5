/*
 * Builds a single-line, end-ellipsized text button from an ActionConfig's item and sends that item
 * to the presenter's select when tapped. Two FlagBindings on the presenter's state store drive its
 * visibility and enabled state through observers tied to the presenter as a LifecycleHost, and a
 * null visibility value counts as visible.
 */
package o

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View

/**
 * Clickable text button bound to a presenter item.
 */
class ItemTextButton(
    private val presenterContext: PresenterContext,
    private val config: ActionConfig
) : StyledTextView(presenterContext.requireContext()), View.OnClickListener {

    /**
     * Its observed active flag becomes isEnabled through applyEnabled.
     */
    private val enabledState = FlagBinding(presenterContext.stateStore(), config.enabledKey)
    /**
     * An inactive value hides the view with GONE, so it takes no layout space.
     */
    private val visibilityState = FlagBinding(presenterContext.stateStore(), config.visibleKey)

    companion object {
        @JvmStatic
        fun applyEnabled(buttonView: ItemTextButton, state: FlagState) {
            buttonView.isEnabled = state.active
        }
    }

    /**
     * Construction requires presenterContext to also be a LifecycleHost, or the casts below throw;
     * an unparseable textColor string makes Color.parseColor throw as well.
     */
    init {
        id = View.generateViewId()

        // Set padding
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        ).toInt()
        // Only left and right padding become 4dp, converted to pixels and truncated; at density
        // 2.625 that is 10.5, giving 10 px, while top and bottom keep their current values.
        setPadding(padding, paddingTop, padding, paddingBottom)

        // Set text
        config.item.title?.let { title ->
            text = title
        }

        // Set typeface
        typeface = FontResourceLoader.loadTypeface(context, R.font.inter_medium)

        // Set text size
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.jx_font_default)
        )

        // Set ellipsize
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        isSingleLine = true

        // letterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = 0.03f
        }

        // Load image
        config.item.icon?.let { icon ->
            ImageRequest.bindTo(context)
                .configure(icon)
                .into(null) { image ->
                    TextViewDrawables.setCompoundDrawables(
                        this,
                        null,
                        image.drawable,
                        null,
                        null
                    )
                }
        }

        // Set text color
        config.item.textColor?.let { color ->
            setTextColor(Color.parseColor(color))
        }

        // Observe visibility state
        visibilityState.observe(presenterContext as LifecycleHost) { data ->
            visibility = if (
                data == null || data.active
            ) View.VISIBLE else View.GONE
        }

        // Observe enabled state
        enabledState.observe(presenterContext as LifecycleHost) { state ->
            applyEnabled(this, state)
        }

        setOnClickListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_HORIZONTAL
    }

    override fun onClick(v: View) {
        // The clicked view is ignored; the configured item is always what gets selected.
        presenterContext.select(config.item)
    }
}
