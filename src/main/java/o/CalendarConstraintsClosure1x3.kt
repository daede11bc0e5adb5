/*
 * Handles an index and text callback by tracking the text with the analytics tracker, then
 * starting the activity from an intent built with the activity and items.
 */
package o

import java.util.ArrayList

internal class CalendarConstraintsClosure1x3(
    private val activity: BaseActivity,
    private val items: ArrayList<Item>,
) : Function2<Int, CharSequence, Unit> {
    override fun invoke(p1: Int, p2: CharSequence) {
        this@CalendarConstraintsClosure1x3.write(p1, p2)
    }

    /**
     * The index is ignored; only the text reaches tracking.
     */
    fun write(i: Int, sequence: CharSequence) {
        Analytics.tracker.track(activity, sequence.toString())
        activity.startActivity(ActivityLauncher.instance.newIntent(activity, items))
    }
}
