package o

/** An event a screen reports, named by its tag. */
open class ScreenEvent(val tag: String?) {
    /** The screen shows a dialog. */
    class ShowDialog(val dialog: DialogPresenter.Message) : ScreenEvent(null)

    /** The screen closes, handing its opener the action to run next. */
    class FinishWithResult(val postAction: PostAction) : ScreenEvent(null)
}
