/*
 * Lazily supplies a ScreenModel from the host screen. Invoking the provider asks the host for the
 * model and passes a parameter factory that wraps the host's modelArgument in a one-element
 * ParameterList.
 */
package o

public class ScreenModelProvider(
    private var host: HostScreen
) : Function0<BaseModel> {
    private var extra: DependencyQualifier? = null

    override fun invoke(): BaseModel {
        return createModel()
    }

    public fun createModel(): BaseModel {
        // The parameters go in as a factory, so they are built only when the factory is invoked.
        return host.getModel(extra, ScreenModel::class, ScreenModelParameters(host))
    }
}

public class ScreenModelParameters(
    private var host: HostScreen
) : Function0<ParameterList> {

    override fun invoke(): ParameterList {
        return createParameters()
    }

    // Passes the host's argument on to the model's factory.
    public fun createParameters(): ParameterList {
        return ParameterList(arrayOf<Any?>(host.modelArgument).toMutableList())
    }
}
