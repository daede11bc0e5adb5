package o

internal object EndIconVisibleLambda : Function2<DefinitionScope, ParamsHolder, TextInputSetup> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): TextInputSetup {
        // The Android context itself must be a MainApplication, not just any Context.
        return IconClickListener(ContextLookup.androidContext(scope) as MainApplication)
    }
}
