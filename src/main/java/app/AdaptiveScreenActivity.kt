package app

/**
 * The activity the app opens server screens in (o.TagLauncher; the manifest): the action activity,
 * app.BaseActionActivity, whose subclasses are not in the first commit, made concrete.
 */
class AdaptiveScreenActivity : BaseActionActivity() {

    // The contacts selector waits for the contacts permission as the activity's queued action.
    override fun openContactsSelector(action: ActionContactsSelectorDialog) {
        queueItem = action
        super.openContactsSelector(action)
    }
}
