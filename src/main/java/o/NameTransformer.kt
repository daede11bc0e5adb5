/*
 * Element that takes a change listener through setListener and keeps it in a private field. The
 * constructor passes null for both the context and the model of BaseElement.
 */
package o

/**
 * [BaseElement] implementing [ValidatableInput].
 */
class NameTransformer<out MODEL : InputModel> protected constructor(
) : BaseElement<MODEL>(null, null), ValidatableInput {

    private var valueSupplier: (() -> InputValue)? = null

    /**
     * Receives a label string and a ChangeEvent. It stays null until setListener is called.
     */
    private var listener: ((String, ChangeEvent) -> Unit)? = null

    override fun isEnabled(): Boolean {
        throw UninitializedPropertyAccessException()
    }

    override fun getLabel(): String {
        throw UninitializedPropertyAccessException()
    }

    override fun notifyErrors(fromValueChange: Boolean, errors: Array<String>?) {
        throw UninitializedPropertyAccessException()
    }

    override fun decorate(valueProvider: ValueProvider): ValueProvider {
        throw UninitializedPropertyAccessException()
    }

    /**
     * Replaces any earlier listener; only the most recent one is kept.
     */
    override fun setListener(listener: (String, ChangeEvent) -> Unit) {
        this.listener = listener
    }

    override fun isValid(): Boolean {
        throw UninitializedPropertyAccessException()
    }
}
