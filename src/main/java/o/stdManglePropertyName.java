package o;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import java.util.Calendar;

/**
 * The date input's day picker (o.DatePickerEditText.setupPicker): a dialog fragment over the
 * platform's date picker, within its minimum and maximum date, with its own button texts.
 */
public class stdManglePropertyName extends DialogFragment {
    /** The date set: year, month (0-11) and day of the month. */
    public interface OnDateSetListener {
        void onDateSet(stdManglePropertyName dialog, int year, int month, int day);
    }

    /** The OK button's text; null takes RemoteActionCompatParcelizer_4. */
    public String read;
    public int RemoteActionCompatParcelizer_4;
    /** The cancel button's text; null takes IconCompatParcelizer_4. */
    public String MediaBrowserCompat$CustomActionResultReceiver;
    public int IconCompatParcelizer_4;

    private OnDateSetListener listener;
    private Calendar selected;
    private Calendar minDate;
    private Calendar maxDate;

    /** The labels are not shown: the platform picker names months and days in its locale. */
    public static stdManglePropertyName RemoteActionCompatParcelizer(OnDateSetListener listener, String[] labels,
            String[] altLabels, Calendar selected) {
        stdManglePropertyName dialog = new stdManglePropertyName();
        dialog.listener = listener;
        dialog.selected = selected;
        return dialog;
    }

    public void MediaBrowserCompat$CustomActionResultReceiver(Calendar minDate) {
        this.minDate = minDate;
    }

    public void IconCompatParcelizer(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public void write(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                (view, year, month, day) -> { if (listener != null) listener.onDateSet(this, year, month, day); },
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                read != null ? read : getString(RemoteActionCompatParcelizer_4), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                MediaBrowserCompat$CustomActionResultReceiver != null ? MediaBrowserCompat$CustomActionResultReceiver
                        : getString(IconCompatParcelizer_4), dialog);
        return dialog;
    }
}
