package o

import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

object EditTextLengthLimiter {

  // Maps the bound alignment code to a Gravity value; unknown codes leave the gravity as it is
  @JvmStatic
  fun setGravityFromInt(view: TextView, gravity: Int) {
    when (gravity) {
      -1 ->
        view.gravity = Gravity.START
      0 ->
        view.gravity = Gravity.CENTER
      1 ->
        view.gravity = Gravity.END
      2 ->
        view.gravity = Gravity.TOP
      3 ->
        view.gravity = Gravity.BOTTOM
    }
  }

  // Appends a length filter to the filters already set on the field
  @JvmStatic
  fun addLengthFilter(text: EditText, maxLength: Int?) {
    // A null limit leaves the existing filters untouched.
    if (maxLength != null) {
      // The filters are copied into a one-longer array so earlier filters keep working; calling
      // this again stacks another length filter, and the lowest limit wins.
      var filters = arrayOfNulls<InputFilter>(text.filters.size + 1)
      System.arraycopy(text.filters, 0, // from
          filters, 0, // to
          text.filters.size) // count
      filters[text.filters.size] = InputFilter.LengthFilter(maxLength)
      text.filters = filters
    }
  }
}
