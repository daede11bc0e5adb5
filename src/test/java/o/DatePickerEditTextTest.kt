/*
 * Checks DatePickerEditText, which shows its selected date in a text pattern and opens a date
 * picker dialog limited by optional minimum and maximum dates. The pick helper sets a date, the
 * bounds and a callback, then opens the picker through the fragment manager. It hands the dialog
 * to the test and runs the main looper afterwards. The default time zone is changed in one test
 * and restored after each.
 */
package o

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatePickerEditTextTest {
    /**
     * Read when the instance is built, before any test changes it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        // Joda-Time keeps its own default zone, so it is reset along with the JVM's.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    private fun pick(min: itfNativeGet?, max: itfNativeGet?, onDate: ((itfNativeGet) -> Unit)? = null,
                     picked: (DatePickerDialog) -> Unit): DatePickerEditText {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val input = DatePickerEditText(activity)
        // Months count from 1 here. The picker's months count from 0, so this 12 appears there as
        // 11.
        input.setSelectedDate(itfNativeGet(2026, 12, 21, AppSettings.getToday()))
        input.setMinDate(min)
        input.setMaxDate(max)
        input.setOnDateChangedCallback(onDate)
        input.setupPicker(activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        // The picker opens as the fragment manager's one fragment, which holds the dialog.
        picked((activity.supportFragmentManager.fragments.single() as stdManglePropertyName).dialog as DatePickerDialog)
        // Runs the work posted by the dialog's button click, so the text and callback are updated
        // on return.
        shadowOf(Looper.getMainLooper()).idle()
        return input
    }

    @Test
    fun theDayPickedInThePickerIsShownInThePatternAndReported() {
        // Far from UTC the picker still opens on the selected day.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        DateTimeZone.setDefault(DateTimeZone.forID("Pacific/Kiritimati"))
        var reported: itfNativeGet? = null
        val input = pick(null, null, { reported = it }) { dialog ->
            assertEquals(listOf(2026, 11, 21), dialog.datePicker.run { listOf(year, month, dayOfMonth) })
            assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            dialog.updateDate(2027, 0, 5)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The default pattern shows day, month and year with dots.
        assertEquals("05.01.2027", input.text.toString())
        assertEquals("2027-01-05", reported.toString())
        // Only a date set after the pattern change is shown in the new pattern.
        input.setDatePattern("yyyy-MM-dd")
        input.setSelectedDate(itfNativeGet(2027, 2, 1, AppSettings.getToday()))
        assertEquals("2027-02-01", input.text.toString())
    }

    @Test
    fun aMinimumAfterTheMaximumNarrowsThePickerToThatDay() {
        val min = itfNativeGet(2027, 3, 10, AppSettings.getToday())
        // The minimum lies after the maximum, so both picker bounds become the minimum's day.
        pick(min, itfNativeGet(2027, 1, 1, AppSettings.getToday())) { dialog ->
            assertEquals(dialog.datePicker.minDate, dialog.datePicker.maxDate)
            assertEquals(DateConverter.toCalendar(min).timeInMillis, dialog.datePicker.minDate)
        }
    }
}
