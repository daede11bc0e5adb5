/*
 * Returns true only when the application has a session and the items' "SECTION" value equals
 * "smartbanking" in any case; otherwise it returns false.
 */
package o

import android.content.Context
import kotlin.text.lowercase

object SectionChecker {

    @JvmStatic
    fun write(event: List<Item>, context :Context): Boolean {
        if ((context.applicationContext as MainApplication).session() != null) {
            val section = `NameTransformer$NopTransformer`.`MediaBrowserCompat$CustomActionResultReceiver`(event,"SECTION")
            // A missing section gives null, which never equals the string.
            if(section?.lowercase() == "smartbanking"){
                return true
               }

        }
        return false
    }
}
