package o

/** What ComponentCallbacksEndIconLambda looks up in a component's scope. */
interface EndIconDependency
