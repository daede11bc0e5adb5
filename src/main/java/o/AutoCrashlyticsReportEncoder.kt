package o

import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Helpers of the app's bottom sheets, under the names they call them by. */
object AutoCrashlyticsReportEncoder {

    /** Finds a sheet's listener: the sheet, a parent fragment, the target fragment or the activity. */
    object CrashlyticsReportSessionApplicationOrganizationEncoder {
        fun <T> read(fragment: Fragment, target: Fragment?, type: Class<T>): T? = ListenerLookup.find(fragment, target, type)
    }

    /** Puts a list of parcelables into the list type a Bundle takes. */
    object CrashlyticsReportEncoder {
        fun <T : Parcelable> IconCompatParcelizer(list: List<T>): ArrayList<T> = ArrayList(list)
    }
}
