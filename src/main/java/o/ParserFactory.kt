/*
 * Field presenter factory that picks a presenter by the parser's type string. ValuePattern gets a
 * PatternPresenter. ValueConstraintAccountNumber first pushes the template's format into the
 * application's account number config, then gets an AccountNumberPresenter. Any other type is left
 * to the superclass. On submit, validation fails with a resource message when there are no parsers
 * and no value. Value changes are sent to every child that is a ValueApplier, and validation is
 * then published for the factory's own item.
 */
package o

import hr.telleza.android.ae.core.architecture.EventBus

class ParserFactory(
    eventBus: EventBus,
    private val parsers: List<FieldDefinition>,
    formSettings: FormSettings,
    str: String,
    private val presenter: PresenterContext,
) : FormPresenterFactory(eventBus, parsers, formSettings, str, presenter) {

    override fun createPresenter(
        parser: FieldDefinition,
        formSettings: FormSettings,
        str: String,
        presenterContext: PresenterContext,
        callback: FieldCallback?,
    ): FieldPresenter {
        val strParserType = parser.parserType()
        if (strParserType == "ValuePattern") {
            return PatternPresenter(presenterContext, parser as PatternDefinition)
        }
        if (strParserType == "ValueConstraintAccountNumber") {
            val template = parser as AccountNumberDefinition
            val activity = presenterContext.activity
            // Without an activity the config update is skipped, but the presenter is still
            // returned.
            if (activity != null) {
                (activity.applicationContext as MainApplication).accountNumberConfig?.update(template.format)
            }
            return AccountNumberPresenter(presenterContext, template, null)
        }
        return super.createPresenter(parser, formSettings, str, presenterContext, callback)
    }

    override fun validateValue(str: String?, validationType: FieldPresenter.ValidationType): ValidationResult {
        // Only a submit with an empty parser list and a null or empty value fails here; anything
        // else goes to the superclass.
        if (validationType is FieldPresenter.ValidationType.Submit && parsers.isEmpty() && str.isNullOrEmpty()) {
            return ValidationResult(false, presenter.requireContext().getString(2131886441))
        }
        return super.validateValue(str, validationType)
    }

    override fun onValueChanged(str: String, str2: String?, validationType: FieldPresenter.ValidationType) {
        for (child in children()) {
            if (child is ValueApplier) {
                child.applyValue(str, str2, validationType)
            }
        }
        // Runs after every ValueApplier child has applied the value, so the published result sees
        // the updated children.
        publishValidation(ownItem(), validationType)
    }
}
