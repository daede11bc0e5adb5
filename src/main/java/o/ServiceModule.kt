/*
 * Declares a Koin dependency graph: one shared context holder and reader, a new hint service per
 * request, an intercept client built from caller parameters, and app and validator services bound
 * under two qualifiers.
 */
package o

import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter

val serviceGraph = module {
    single<ContextHolder> {
        ContextHolderImpl(
            androidContext()
        )
    }

    single<ReaderService> { ReaderServiceImpl() }

    // factory creates a new instance on every lookup, unlike single.
    factory<HintService> { HintServiceImpl() }

    // Built from the caller's parameters: the list first, the name second.
    factory { params ->
        AEWebViewPresenter.UrlInterceptClient(
            params.elementAt(0, List::class),
            params.elementAt(1, PresenterName::class)
        )
    }

    // Both interfaces are bound twice, so lookups need a qualifier: "services" yields
    // DefaultService, "environment" yields NullService.
    single<AppServices.AppService>(named("services")) {
        DefaultService
    }
    single<ValidatorServices.ValidatorService>(named("services")) {
        DefaultService
    }
    single<AppServices.AppService>(named("environment")) {
        NullService
    }
    single<ValidatorServices.ValidatorService>(named("environment")) {
        NullService
    }
}
