package o

import android.content.Context

/**
 * Helper for section notifications.
 */
object SectionSync {
    /**
     * Notifies the ids registered for the "pushSection" value, or all sections when there is none.
     */
    fun sync(data: DocumentDetection, context: Context) {
        val app = context.applicationContext as AppHost
        val notifier = app.sectionStore()
        // Only the first item keyed pushSection is used; a null item list is treated the same as
        // no match.
        val pushSection = data.items
            ?.firstOrNull { it.key == "pushSection" }
            ?.value

        if (pushSection != null) {
            for (label in notifier.resolveIds(pushSection)) {
                // Each resolved id must parse as an integer, otherwise toInt throws.
                SectionNotifier.get(context).notifySection(label.toInt())
            }
        } else {
            SectionNotifier.get(context).notifyAllSections()
        }

        // release is reached on both branches, and receives null when no pushSection was found.
        notifier.release(pushSection)
    }
}
