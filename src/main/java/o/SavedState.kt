package o

import android.os.Bundle

/**
 * The values a view keeps across its recreation.
 */
open class SavedState(val values: Bundle = Bundle())
