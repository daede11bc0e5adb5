/*
 * Builds one validator per parser definition, choosing the class by typeName, and forwards field
 * changes to those that listen for them. The bound proxies created here keep their own entered
 * bound, so bestMax and worstMin read the current state of those proxies each time they are
 * evaluated.
 */
package o

import hr.telleza.android.ae.core.architecture.EventBus

class CrashlyticsNativeComponentDeferredProxyLambda0(
    bus: EventBus,
    list: List<SerbiaReferenceParser>,
    settings: ValidatorSettings,
    name: String,
    presenterContext: PresenterContext
): ReportCollectorBase(bus, list, settings, name, presenterContext) {

    override fun write(parser: SerbiaReferenceParser, settings: ValidatorSettings, name: String, presenterContext: PresenterContext, rules: FieldRules?): FirebaseCrashlytics {
        // A typeName that matches but whose parser has another class makes the cast throw
        // ClassCastException; unknown names fall back to the base factory.
        return when (parser.typeName) {
            "ValueBoundKey" -> {
                CrashlyticsNativeComponentDeferredProxy(presenterContext, parser as SerbiaAccountParserTemplate.Result)
            }
            "ValuePattern" -> {
                CrashlyticsNativeComponent(presenterContext, parser as PatternDefinition)
            }
            "ValueBoundDate" -> {
                DateBoundValidator(presenterContext, parser as DateValueResponse)
            }
            "ValueBoundCompareValue" -> {
                CompareValueValidator(presenterContext, parser as MontenegroReferenceParserTemplate)
            }
            else -> {
                super.write(parser, settings, name, presenterContext, rules)
            }
        }
    }

    override fun write(key: String, value: String?, parcelizer: FirebaseCrashlytics.RemoteActionCompatParcelizer) {
        // Validators that do not implement DeferredProxyListener never see the change.
        for (validator in pages) {
            if (validator is DeferredProxyListener) {
                validator.write(key, value, parcelizer)
            }
        }
    }

    // The smallest value among the upper bounds
    val bestMax: BoundValue?
        get() {
            // Among proxies with an upper bound and a non-null result, the smallest is chosen by
            // the proxies' own ordering; with none, the result is null.
            return pages
                .filterIsInstance<ProxyBase>()
                .filter { it.pages.isDecimal.let { isDecimal -> if (isDecimal) BoundType.MIN else BoundType.MAX } == BoundType.MAX && it.result != null }.minOrNull()
                ?.result
        }

    // The largest value among the lower bounds
    val worstMin: BoundValue?
        get() {
            return pages
                .filterIsInstance<ProxyBase>()
                .filter { it.pages.isDecimal.let { isDecimal -> if (isDecimal) BoundType.MIN else BoundType.MAX } == BoundType.MIN && it.result != null }.maxOrNull()
                ?.result
        }

}
