package app

import kotlin.reflect.KClass

/**
 * Resolves a view model whose store owner is the activity hosting [fragment].
 */
fun <VM : AppViewModel> ViewModelLookup(fragment: CoreFragment, viewModel: ScopeQualifier?, kContext: KClass<VM>, paramsProducer: (() -> InjectionParams)?): VM {

    // The scope comes from the fragment, but the store owner is its activity, so fragments in one
    // activity share the instance.
    return ViewModelResolver.resolve(ComponentScopes.scopeFor(fragment), viewModel, null, { StoreOwnerWrapper.wrap(fragment.requireActivity()) }, kContext, paramsProducer)
}
