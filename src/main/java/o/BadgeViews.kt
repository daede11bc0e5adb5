package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import hr.telleza.android.jimba.mUCI.si.R

/** The notification badge label's layout (element_ae_label_notification_badge): its text and its badge. */
class BadgeRootView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

/** The badge beside the label: a dot (a placeholder shape) that its presenter tints and shows or hides. */
class BadgeIconView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(R.drawable.ic_circle_red)
    }
}

// The badge label's binding (o.BadgeBinding) names its views so.
typealias BadgeContainerLayout = BadgeRootView
typealias NotificationBadgeView = BadgeIconView
typealias BindingDefaults = androidx.databinding.DataBindingUtil
