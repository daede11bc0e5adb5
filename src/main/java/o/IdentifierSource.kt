package o

/** The identifier source IdentifierSourceLambda resolves from a component's scope. */
interface IdentifierSource
