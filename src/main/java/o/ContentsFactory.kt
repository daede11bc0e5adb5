/*
 * Returns the PushNotificationHelper object cast to Contents, ignoring scope and parameters.
 */
package o

object ContentsFactory : (ScopeOwner, ParametersHolder) -> Contents{
    override operator fun invoke(scope: ScopeOwner, parameters: ParametersHolder) = PushNotificationHelper as Contents
}
