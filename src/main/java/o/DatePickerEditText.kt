/*
 * Shows a date as text in a field that cannot be typed into, and lets the user pick the date
 * through one of two dialogs. The constructor reads an optional datePattern attribute and calls
 * setDatePattern, which builds the formatter that setSelectedDate uses to render the text.
 * setupPicker opens a day picker limited by minDate and maxDate, and show opens a month and year
 * picker. Both dialogs send the chosen date to setDate, which stores it, updates the text and
 * notifies onDateChangedCallback.
 */
package o

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet

class DatePickerEditText : _findKeySerializer {
    private var onDateChangedCallback: ((itfNativeGet) -> Unit)? = null
    private var selectedDate: itfNativeGet? = null
    private var minDate: itfNativeGet? = null
    private var maxDate: itfNativeGet? = null
    private var datePattern: String = "dd.MM.yyyy"
    private var formatter: firstNameNativeGet? = null

    fun setOnDateChangedCallback(listener: ((itfNativeGet) -> Unit)?) {
        onDateChangedCallback = listener
    }

    fun setMinDate(date: itfNativeGet?) {
        minDate = date
    }

    fun setMaxDate(date: itfNativeGet?) {
        maxDate = date
    }

    fun setSelectedDate(date: itfNativeGet?) {
        selectedDate = date
        // The field is cleared when the date is null; otherwise the date is cast to upceNativeSet
        // and formatted by the formatter built in setDatePattern.
        val dateText = if (date != null && formatter != null) {
            val typedDate = date as upceNativeSet

            formatter!!.IconCompatParcelizer(typedDate)
        } else {
            null
        }
        setText(dateText)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // TYPE_NULL and turning off focus in touch mode keep the keyboard from editing the text,
        // so it changes only through setSelectedDate.
        this.inputType = InputType.TYPE_NULL
        this.isFocusableInTouchMode = false

        // The attribute array is recycled once it has been read. setDatePattern runs even without
        // the attribute, so a formatter is always built, using "dd.MM.yyyy" by default.
        val attributeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePickerEditText, 0, 0)
        val pickerDatePattern = attributeArray.getString(R.styleable.DatePickerEditText_datePattern)

        if (pickerDatePattern != null) {
            datePattern = pickerDatePattern
        }
        attributeArray.recycle()
        setDatePattern(datePattern)
    }

    fun setDatePattern(datePattern: String) {
        this.datePattern = datePattern

        // The formatter follows the locale that MainApplication reports, so the pattern must be
        // set again for a different locale to take effect.
        val locale = MainApplication.get(context).currentLocale()
        val baseFormatter = endorsementsNativeGet.RemoteActionCompatParcelizer(datePattern)

        // Reuses the pattern formatter unless the app locale differs from its locale
        formatter = if (locale == baseFormatter.`MediaBrowserCompat$CustomActionResultReceiver` || locale != null && locale == baseFormatter.`MediaBrowserCompat$CustomActionResultReceiver`) {
            baseFormatter
        } else {
            // Builds a new formatter that keeps every other setting of baseFormatter but uses the
            // app locale.
            firstNameNativeGet(baseFormatter.`MediaBrowserCompat$ItemReceiver`, baseFormatter.IconCompatParcelizer, locale, baseFormatter.read, baseFormatter.RemoteActionCompatParcelizer, baseFormatter.`MediaBrowserCompat$MediaItem`, baseFormatter.`MediaBrowserCompat$SearchResultReceiver`, baseFormatter.write)
        }
    }

    private fun setDate(year: Int, month: Int, day: Int) {
        val today = AppSettings.getToday()
        // The picker's month is zero-based, so month 0 is stored as 1; show() passes selectedMonth
        // - 1 for the same reason.
        setSelectedDate(itfNativeGet(year, month + 1, day, today))
        // The callback receives the stored date, or today if none is stored.
        onDateChangedCallback?.invoke(selectedDate ?: itfNativeGet.`MediaBrowserCompat$CustomActionResultReceiver`(
            AppSettings.getToday()
        ))
    }

    /**
     * When fm is null, the dialog is configured but never shown.
     */
    fun setupPicker(fm: getMaxLineLength?) {
        val min = minDate
        val max = maxDate

        // Keeps the range valid when the minimum lies after the maximum
        if (min != null && max != null && min.RemoteActionCompatParcelizer(max as upceNativeSet) > 0) {
            maxDate = minDate
        }
        val labels = resources.getStringArray(2130903053)
        val altLabels = resources.getStringArray(2130903052)
        // The dialog opens on the selected date, or on today if none is selected.
        val selected = selectedDate ?: itfNativeGet.`MediaBrowserCompat$CustomActionResultReceiver`(
            AppSettings.getToday()
        )
        val dialog = stdManglePropertyName.RemoteActionCompatParcelizer(
            { _, year, month, day -> setDate(year, month, day) },
            labels,
            altLabels,
            DateConverter.toCalendar(selected)
        )
        dialog.read = null
        dialog.RemoteActionCompatParcelizer_4 = 2131886342
        dialog.`MediaBrowserCompat$CustomActionResultReceiver` = null
        dialog.IconCompatParcelizer_4 = 2131886341
        // Only bounds that are set are applied. maxDate may already have been replaced by minDate
        // above.
        minDate?.let { dialog.`MediaBrowserCompat$CustomActionResultReceiver`(DateConverter.toCalendar(it)) }
        maxDate?.let { dialog.IconCompatParcelizer(DateConverter.toCalendar(it)) }
        (context.applicationContext as MainApplication).defaultViewModelProviderFactory
        if (fm != null) {
            dialog.write(fm, null)
        }
    }

    /**
     * Picking in this dialog stores day 1 of the chosen month and year.
     */
    fun show() {
        val datePicker = findClassAnnotations.CustomActionResultReceiver { month, year ->
            setDate(year, month, 1)
        }
        val yearDate = selectedDate ?: itfNativeGet.`MediaBrowserCompat$CustomActionResultReceiver`(
            AppSettings.getToday()
        )
        val selectedYear = yearDate.read().addContentView().write(yearDate.getMillis())
        val monthDate = selectedDate ?: itfNativeGet.`MediaBrowserCompat$CustomActionResultReceiver`(
            AppSettings.getToday()
        )
        val selectedMonth = monthDate.read().ParcelableVolumeInfo().write(monthDate.getMillis())

        // The month is passed zero-based, so March (3) opens as 2.
        val picker = findClassAnnotations.RemoteActionCompatParcelizer(this.context, datePicker, selectedYear, selectedMonth - 1)
        val min = minDate
        val max = maxDate
        // With both bounds set, the year range runs from min to max. With only min set, it runs
        // for 20 years, so 2020 gives 2020..2040. With only max set, no range is applied.
        if (min != null && max != null) {
            val minYear = min.read().addContentView().write(min.getMillis())
            val maxYear = max.read().addContentView().write(max.getMillis())

            if (minYear > maxYear) throw IllegalArgumentException("Minimum year should be less then Maximum year")

            picker.read = minYear
            picker.RemoteActionCompatParcelizer = maxYear
        } else if (min != null) {
            val minYear = min.read().addContentView().write(min.getMillis())
            val maxYear = min.read().addContentView().write(min.getMillis()) + 20

            if (minYear > maxYear) throw IllegalArgumentException("Minimum year should be less then Maximum year")

            picker.read = minYear
            picker.RemoteActionCompatParcelizer = maxYear
        }
        picker.IconCompatParcelizer().show()
    }
}
