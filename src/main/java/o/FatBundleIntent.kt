/*
 * An Intent that, when parceled, packs all of its extras into one ExtrasParcelable under a single
 * key. The static unpack reverses this on the receiving side. A backup of the original extras lets
 * later writes repack from the originals instead of wrapping the packed entry again.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import java.util.TreeSet

class FatBundleIntent : Intent {
    
    private var extrasBackup: Bundle? = null
    
    constructor() : super()
    constructor(context: Context, cls: Class<*>) : super(context, cls)
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // pack all Bundle extras into a single parcelable extra
        var extras = super.getExtras()
        if (extras != null) {
            // Example: extras {a, b} are backed up and packed into {FAT}. A second write then sees
            // only {FAT} and repacks from the {a, b} backup.
            if (extras.containsKey(FAT_BUNDLE_KEY) && extras.size() == 1) {
                // extras were already packed, repack them from the backup
                extras = extrasBackup
            }
            else {
                extrasBackup = Bundle(extras)
            }
            // The keys are copied before any extras are removed.
            val extraKeys = TreeSet<String>(extras?.keySet())
            val fbp = ExtrasParcelable(extras)
            extraKeys.forEach { removeExtra(it) }
            putExtra(FAT_BUNDLE_KEY, fbp)
        }
        // invoke the superclass method
        super.writeToParcel(dest, flags)
    }
    
    companion object {
        
        private const val FAT_BUNDLE_KEY = "\$\$FAT_BUNDLE"
        
        @JvmStatic
        fun unpack(intent: Intent?) {
            if (intent != null) {
                val bundle = intent.extras
                if (bundle != null) {
                    // restore the packed extras
                    val fbp = bundle.getParcelable<ExtrasParcelable>(FAT_BUNDLE_KEY)
                    if (fbp != null) {
                        // This does nothing when the intent, its extras or the packed entry is
                        // missing.
                        intent.removeExtra(FAT_BUNDLE_KEY)
                        bundle.remove(FAT_BUNDLE_KEY)
                        fbp.restore(bundle)
                        intent.putExtras(bundle)
                    }
                }
            }
        }
    }
}
