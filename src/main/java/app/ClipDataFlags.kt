package app

import android.content.ClipData
import android.os.PersistableBundle

object ClipDataFlags {
    private const val EXTRA_IS_SENSITIVE = "android.content.extra.IS_SENSITIVE"

    /**
     * Marks the clip as sensitive or not, so the system does not preview sensitive copied text
     * (Android 13 and later read the flag).
     */
    @JvmStatic
    fun withFlag(clip: ClipData, sensitive: Boolean): ClipData {
        clip.description.extras = PersistableBundle().apply { putBoolean(EXTRA_IS_SENSITIVE, sensitive) }
        return clip
    }
}
