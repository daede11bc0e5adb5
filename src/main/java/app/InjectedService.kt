package app

/** The service InjectServiceLambda looks up in a component's scope. */
interface InjectedService
