package o

import hr.telleza.android.ae.core.architecture.EventBus

/**
 * Holds one model for its lifetime and its own EventBus instance.
 */
internal abstract class ModelController<MODEL : ControllerModel>(val model: MODEL) : BaseController() {
    internal var rawEnums: RawEnumsHolder? = null
    internal val eventBus = EventBus()

    // Values exposed by rawEnums, or an empty list when none are set.
    @Suppress("UNCHECKED_CAST")
    open fun enumList(): List<RawEnumValue> = (rawEnums?.rawValues() as List<RawEnumValue>?) ?: emptyList()
}
