/*
 * Definition that ignores scope and parameters and returns a new NetworkTypeActionBarController on
 * each call.
 */
package o

internal object QueueFileLogStoreLogBytesClosure1x10 : (Scope, ParametersHolder) -> NetworkTypeActionBarController {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkTypeActionBarController =
        NetworkTypeActionBarController()
}
