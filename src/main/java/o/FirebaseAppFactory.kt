/*
 * Returns the PresenterFactory object cast to FirebaseApp, ignoring scope and parameters.
 */
package o

object FirebaseAppFactory : (ScopeOwner, ParametersHolder) -> FirebaseApp{
    override operator fun invoke(scope: ScopeOwner, parameters: ParametersHolder) = PresenterFactory as FirebaseApp
}
