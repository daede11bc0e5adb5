/*
 * Registers eight factory definitions into the given Module, one block per type, each in the same
 * shape. A block reads a qualifier from GlobalHolder.holder, wraps a factory object in a
 * Kind.Factory Definition, derives the index key from the primary type and that qualifier, and
 * saves a FactoryInstanceFactory under that key. The factory objects in this package then build
 * instances at lookup time from the Scope and the ParametersHolder they receive. AppModule applies
 * this once to its Module.
 */
package o

// Each factory is indexed by its primary type under the root scope qualifier.
object RegistryInitializer : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each block fetches the qualifier again instead of sharing one, so each definition takes
        // whatever the holder returns at that point.
        val indicatorQualifier = GlobalHolder.holder.get()
        val indicatorDefinition = Definition(indicatorQualifier, ItemActiveIndicatorShapeAppearance::class, null,
            ItemIndicatorFactory, Kind.Factory, listOf())
        // The null middle argument gives the key no type-specific qualifier, so a lookup matches
        // on the class and the qualifier alone.
        val indicatorMapping = indexKey(indicatorDefinition.primaryType, null, indicatorQualifier)
        // A factory-kind instance holder runs the definition on every resolution, so each lookup
        // yields a fresh object.
        val indicatorFactory = FactoryInstanceFactory(indicatorDefinition)
        module.saveMapping(indicatorMapping, indicatorFactory)
        Pair(module, indicatorFactory)

        // This factory takes its indicator from parameter 0 instead of resolving the definition
        // above, so callers must supply the indicator themselves.
        val textAppearanceQualifier = GlobalHolder.holder.get()
        val textAppearanceDefinition = Definition(textAppearanceQualifier, ItemTextAppearanceActive::class, null,
            ActiveTextAppearanceFactory, Kind.Factory, listOf())
        val textAppearanceMapping = indexKey(textAppearanceDefinition.primaryType, null, textAppearanceQualifier)
        val textAppearanceFactory = FactoryInstanceFactory(textAppearanceDefinition)
        module.saveMapping(textAppearanceMapping, textAppearanceFactory)
        Pair(module, textAppearanceFactory)

        val counterMaxLengthQualifier = GlobalHolder.holder.get()
        val counterMaxLengthDefinition = Definition(counterMaxLengthQualifier, CounterMaxLength::class, null,
            CounterMaxLengthFactory, Kind.Factory, listOf())
        val counterMaxLengthMapping = indexKey(counterMaxLengthDefinition.primaryType, null, counterMaxLengthQualifier)
        val counterMaxLengthFactory = FactoryInstanceFactory(counterMaxLengthDefinition)
        module.saveMapping(counterMaxLengthMapping, counterMaxLengthFactory)
        Pair(module, counterMaxLengthFactory)

        val counterEnabledQualifier = GlobalHolder.holder.get()
        val counterEnabledDefinition = Definition(counterEnabledQualifier, CounterEnabled::class, null,
            CounterEnabledFactory, Kind.Factory, listOf())
        val counterEnabledMapping = indexKey(counterEnabledDefinition.primaryType, null, counterEnabledQualifier)
        val counterEnabledFactory = FactoryInstanceFactory(counterEnabledDefinition)
        module.saveMapping(counterEnabledMapping, counterEnabledFactory)
        Pair(module, counterEnabledFactory)

        // Its factory reads Booleans at indices 0, 1 and 2; for example, parameters (true, false,
        // true) give imageOnly true, title false and description true.
        val rippleColorQualifier = GlobalHolder.holder.get()
        val rippleColorDefinition = Definition(rippleColorQualifier, ItemRippleColor::class, null,
            RippleColorFactory, Kind.Factory, listOf())
        val rippleColorMapping = indexKey(rippleColorDefinition.primaryType, null, rippleColorQualifier)
        val rippleColorFactory = FactoryInstanceFactory(rippleColorDefinition)
        module.saveMapping(rippleColorMapping, rippleColorFactory)
        Pair(module, rippleColorFactory)

        // Callers must supply a Boolean, a String and an ActionOtp at indices 0, 1 and 2.
        val viewPagerQualifier = GlobalHolder.holder.get()
        val viewPagerDefinition = Definition(viewPagerQualifier, SetupWithViewPager::class, null,
            SetupViewPagerFactory, Kind.Factory, listOf())
        val viewPagerMapping = indexKey(viewPagerDefinition.primaryType, null, viewPagerQualifier)
        val viewPagerFactory = FactoryInstanceFactory(viewPagerDefinition)
        module.saveMapping(viewPagerMapping, viewPagerFactory)
        Pair(module, viewPagerFactory)

        // BoxStrokeColor and SetupWithViewPager both take an ActionOtp parameter and a
        // BoxErrorColor resolved from the scope.
        val boxStrokeQualifier = GlobalHolder.holder.get()
        val boxStrokeDefinition = Definition(boxStrokeQualifier, BoxStrokeColor::class, null,
            BoxStrokeColorFactory, Kind.Factory, listOf())
        val boxStrokeMapping = indexKey(boxStrokeDefinition.primaryType, null, boxStrokeQualifier)
        val boxStrokeFactory = FactoryInstanceFactory(boxStrokeDefinition)
        module.saveMapping(boxStrokeMapping, boxStrokeFactory)
        Pair(module, boxStrokeFactory)

        val tabRippleQualifier = GlobalHolder.holder.get()
        val tabRippleDefinition = Definition(tabRippleQualifier, TabRippleColorResource::class, null,
            TabRippleColorFactory, Kind.Factory, listOf())
        val tabRippleMapping = indexKey(tabRippleDefinition.primaryType, null, tabRippleQualifier)
        val tabRippleFactory = FactoryInstanceFactory(tabRippleDefinition)
        module.saveMapping(tabRippleMapping, tabRippleFactory)
        Pair(module, tabRippleFactory)
    }
}
