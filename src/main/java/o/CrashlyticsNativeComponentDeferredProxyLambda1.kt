/*
 * Builds numeric and pattern validators for a field with rules, choosing the class by typeName,
 * and relays field changes to the listening validators before calling read with its own itemName.
 * bestDecimal exposes the first numeric upper bound found among those validators.
 */
package o

import hr.telleza.android.ae.core.architecture.EventBus
import java.math.BigDecimal

class CrashlyticsNativeComponentDeferredProxyLambda1(
    bus: EventBus,
    list: List<SerbiaReferenceParser>,
    settings: ValidatorSettings,
    name: String,
    presenterContext: PresenterContext,
    rules: FieldRules
): ReportCollectorBase(bus, list, settings, name, presenterContext, rules) {

    override fun write(parser: SerbiaReferenceParser, settings: ValidatorSettings, name: String, presenterContext: PresenterContext, rules: FieldRules?): FirebaseCrashlytics {
        return when (parser.typeName) {
            "ValueBoundKey" -> {
                // rules!! throws NullPointerException if this is reached with null rules, since
                // DeferredProxyWithParser needs them for its required check.
                DeferredProxyWithParser(presenterContext, parser as SerbiaAccountParserTemplate.Result, rules!!)
            }
            "ValuePattern" -> {
                CrashlyticsNativeComponent(presenterContext, parser as PatternDefinition)
            }
            "ValueRounding" -> {
                RoundingValidator(presenterContext, parser as SerbiaReferenceParserDecimal)
            }
            "ValueBoundNumber" -> {
                NumberBoundValidator(presenterContext, parser as SerbiaAccountParser.Result)
            }
            else -> {
                super.write(parser, settings, name, presenterContext, rules)
            }
        }
    }

    override fun write(key: String, value: String?, parcelizer: FirebaseCrashlytics.RemoteActionCompatParcelizer) {
        for (validator in pages) {
            if (validator is DeferredProxyListener) {
                validator.write(key, value, parcelizer)
            }
        }
        // Called only after all listeners have been updated with the new value.
        read(itemName, parcelizer)
    }

    // First numeric upper bound, if any
    val bestDecimal: BigDecimal?
        get() {
            // Takes the first match in list order, not the smallest; MAX comes from isDecimal
            // being false, and the result is null when nothing matches or the match has no
            // minValue.
            return pages
                .filterIsInstance<DeferredProxyWithParserBase>()
                .find { it.pages.isDecimal.let { isDecimal -> if (isDecimal) BoundType.MIN else BoundType.MAX } == BoundType.MAX && (it is NumberBoundValidator || it is DeferredProxyWithParser)}
                ?.minValue
        }

}
