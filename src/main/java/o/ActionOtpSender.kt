/*
 * Builds a model that holds a phone key, a flag and an observable state starting at false. When an
 * action is given, it starts a load for that action's method type.
 */
package o

class ActionOtpSender(flag: Boolean?, phone: String?, action: ActionOtp?, callbacks: VerificationRepository) : BaseModel() {
    internal val action: ActionOtp?

    internal val callbacks: VerificationRepository

    private val flag: Boolean

    val phone: String

    val state: ObservableState<Boolean>


    internal lateinit var handler: EventEmitter
    init {
        this.action = action
        this.callbacks = callbacks
        this.state = ObservableState<Boolean>(false)
        this.flag = flag ?: false
        // falls back to the action's value, then to the default key
        this.phone = phone ?: action?.methodType ?: "verificationMethodType/phoneNumber"
        if (action != null) {
            launchRequest({
                this.callbacks.load(action.methodType, ModelScopes.scopeOf(this))
            }, { _: String -> }, { e ->
                this.handler.emit(ScreenEvent.Failure(e, {
                    this.handler.emit(ScreenEvent.Reload())
                }))
            })
        }
    }

    companion object {
        object SenderEvent : ScreenEvent()
    }

}
