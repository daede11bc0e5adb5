package o

import java.util.Calendar

/** The date input's base: the material text field's edit text. */
typealias _findKeySerializer = com.google.android.material.textfield.TextInputEditText

/** The fragment manager a dialog is shown in. */
typealias getMaxLineLength = androidx.fragment.app.FragmentManager

/** Dates of the date input as the platform's calendars. */
object DateConverter {
    /** Midnight of the date in the default zone. */
    @JvmStatic
    fun toCalendar(date: itfNativeGet): Calendar = date.date.toDateTimeAtStartOfDay().toGregorianCalendar()
}

/** The app's settings the date input reads. */
object AppSettings {
    /** The calendar of today: ISO in the device's zone. */
    @JvmStatic
    fun getToday(): CalendarSystem = CalendarSystem.getInstance(null)

    /** Whether hints are shown upper-cased: nothing in the app turns that on, so they stay as written. */
    @JvmStatic
    fun isAllCaps(): Boolean = false
}
