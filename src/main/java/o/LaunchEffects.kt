package o

import androidx.fragment.app.DialogFragment

/** What the public screen's options ask the screen to do (o.BaseLaunchActivity.handleEffect). */
sealed class Effect {
    /** Opens the page of the URL string resource in the app's web view. */
    class OpenWebPage(val url: Int) : Effect()

    /** Opens the URL string resource outside the app. */
    class OpenUrl(val url: Int) : Effect()

    class ShowDialog(val dialog: DialogFragment) : Effect()

    class RunAction(val action: RequestAction) : Effect()

    /** Sets whether the next steps run in the banking session (true) or the token one. */
    class SetSession(val active: Boolean = true) : Effect()

    class Batch(val effects: List<Effect>) : Effect()
}

object LoginWithBanking : Effect()

object LoginWithToken : Effect()

object StartActivation : Effect()

object OpenSupport : Effect()

object OpenLocations : Effect()
