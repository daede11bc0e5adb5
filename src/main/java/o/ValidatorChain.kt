/*
 * Composite validator that builds one validator per definition and reports the first failing
 * result in list order. During construction the keys named by key-bound definitions are subscribed
 * on the bus's MAIN channel, and MAIN events later trigger validation through onEvent. Async
 * validators created here also feed their results to onResult.
 */
package o

import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.muci.ui.adaptive.infrastructure.validator.ValueAsyncValidator

abstract class ValidatorChain(
    validatorName: EventBus,
    uiSchema: List<ValidatorDefinition>,
    opaScope: ValidationScope,
    updatePath: String,
    data: ElementContext,
    parentPath: ValueRequester? = null
) : ValueValidator(data, false, null), BusEventListener, ValidatorGroup {

    // Async validators are moved to the end so that they run after the synchronous ones
    protected val validatorList: List<ValueValidator> =
        uiSchema.asSequence()
            .filter(ParserTypeFilter::check)
            .map(ParserNameSelector::select)
            .toList()
            .toTypedArray()
            .let { validatorName.channel("MAIN").subscribe(data, this, *it) }
            .let {
                // The subscribe result is not kept; this step builds the list from every
                // definition, not just the filtered ones.
                uiSchema.asSequence()
                    .map { serializer -> createValidator(serializer, opaScope, updatePath, data, parentPath) }
                    .toMutableList()
                    .apply {
                        // Only the first async validator moves: [A, async1, B, async2] becomes [A,
                        // B, async2, async1].
                        firstOrNull { item -> item is ValueAsyncValidator }.also { item ->
                            item?.let { async ->
                                remove(async)
                                add(async)
                            }
                        }
                    }
                    .toList()
            }

    /**
     * Unrecognised type names fall back to DefaultValidator; the two async kinds differ only in
     * the final flag, false for ValueAsyncCheck and true for ValueAsyncCheckPublic.
     */
    open fun createValidator(
        serializer: ValidatorDefinition,
        opaScope: ValidationScope,
        updatePath: String,
        data: ElementContext,
        parentPath: ValueRequester?
    ): ValueValidator =
        when (serializer.typeName()) {
            "ValueBoundCompareValue" ->
                BoundCompareValueValidator(data, serializer as BoundCompareValueDefinition)
            "ValueBoundCompareKey" ->
                CustomKeyLiveData(data, serializer as BoundCompareKeyDefinition)
            "ValueAsyncCheck" ->
                (serializer as AsyncCheckDefinition).let {
                    ValueAsyncValidator(
                        serializer,
                        opaScope,
                        updatePath,
                        data,
                        it.endpoint,
                        it.timeout,
                        it.strict,
                        false
                    )
                }.also { it.observe(data) { result -> onResult(result) } }
            "ValueAsyncCheckPublic" ->
                (serializer as PublicAsyncCheckDefinition).let {
                    ValueAsyncValidator(
                        serializer,
                        opaScope,
                        updatePath,
                        data,
                        it.endpoint,
                        it.timeout,
                        it.strict,
                        true
                    )
                }.also { it.observe(data) { result -> onResult(result) } }
            else ->
                DefaultValidator(data)
        }

    /**
     * The sequence is lazy, so validators after the first invalid one are not evaluated; an empty
     * list or all-valid results give ValidationResult(true, null).
     */
    override fun evaluate(
        updatePath: String?,
        data: ValueValidator.Trigger
    ): ValidationResult =
        validatorList.asSequence()
            .map(ResultKeyMapper(updatePath, data))
            .firstOrNull { !it.isValid }
            .let { it ?: ValidationResult(true, null) }

    /**
     * Other event types are ignored; MAIN events validate the new value with Trigger.Event(1).
     */
    final override fun onEvent(type: String, newValue: String, source: String?) {
        when (type) {
            "MAIN" ->
                validate(newValue, source, ValueValidator.Trigger.Event(1))
        }
    }

}
