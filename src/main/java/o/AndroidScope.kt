package o

import android.app.Application
import android.content.Context

/**
 * Gets the Context instance from the given scope.
 * @param scope the scope to resolve from
 */
fun resolveContext(scope: DependencyScope): Context = try {
    // Any resolution failure is rethrown as MissingContextException, losing the original cause.
    scope.resolve<Context>()
} catch (e: Exception) {
    throw MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

/**
 * Gets the Application instance from the given scope.
 * @param scope the scope to resolve from
 */
fun resolveApplication(scope: DependencyScope): Application = try {
    scope.resolve<Application>()
} catch (e: Exception) {
    throw MissingContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
}
