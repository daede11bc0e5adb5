package common

import o.ValueSource

// The bubble chart presenter's names for its data, view and binding.
typealias BubbleChartSource = o.ChartBubbleData
typealias BubbleChartView = o.BubbleChartView
typealias ChartBubbleBinding = o.ElementAeChartBubbleBinding

// The data a chart presenter binds (the element's chartData).
typealias ChartSource = o.ChartData

// What a value listener hears with an element's key: the validity change the groups pass on.
typealias ValueToken = ValidityChange

/** An element that publishes a selection and whose validity is listened to. */
interface ValueListenable : ValuePublisher {
    val isValid: Boolean

    fun setValueListener(listener: (String, ValueToken) -> Unit)
}

/**
 * An element that publishes a selection: its caption (the element's key) and the selected value.
 * It is the screen's value source under these names: the selection is posted on the "MAIN" channel
 * and added to the details the screen collects. It publishes while it is shown.
 */
interface ValuePublisher : ValueSource {
    val caption: String

    val selectionValue: String?

    val isInteractive: Boolean

    fun publish(enabled: Boolean, extras: Array<String>?)

    fun isVisible(): Boolean

    val canPublish: Boolean
        get() = isVisible()

    override fun getText() = caption

    override fun getValue() = selectionValue

    override fun publishValue(force: Boolean, args: Array<String>?) = publish(force, args)
}
