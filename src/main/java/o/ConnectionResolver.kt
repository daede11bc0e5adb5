package o

/** The connection resolver ConnectionResolverLambda resolves from a component's scope. */
interface ConnectionResolver
