package common

import o.BindingAdapters

// The notification badge label's binding (BadgeBindingImpl) names its base, views and model so.
typealias BadgeBinding = o.BadgeBinding
typealias BindingComponent = o.BindingComponent
typealias BadgeRootView = o.BadgeRootView
typealias BadgeIconView = o.BadgeIconView
typealias BadgeTextView = o.BadgeTextView
typealias NotificationBadgeElement = o.LabelNotificationBadge
typealias TextStyle = o.Text

// Its text and alignment are the label's content and index (as the label's are).
val o.LabelNotificationBadge.whitelist: TextStyle
    get() = content
val o.LabelNotificationBadge.offset: Int
    get() = index

fun BadgeTextView.applyTextStyle(text: TextStyle?) = BindingAdapters.bindText(this, text)

// The label's alignments (-1 start, 0 centre, 1 end, 2 top, 3 bottom) are the first commit's EditTextLengthLimiter's.
fun BadgeTextView.applyOffset(alignment: Int) = o.EditTextLengthLimiter.setGravityFromInt(this, alignment)
