package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import java.text.DateFormatSymbols;
import java.util.Arrays;

/** The date input's month and year picker (o.DatePickerEditText.show): a month and a year within read..RemoteActionCompatParcelizer. */
public final class findClassAnnotations {
    /** The month (0-11) and year picked. */
    public interface CustomActionResultReceiver {
        void onDateSet(int month, int year);
    }

    /** The first and last year offered: the platform date picker's own range unless set. */
    public int read = 1900;
    public int RemoteActionCompatParcelizer = 2100;

    private final Context context;
    private final CustomActionResultReceiver listener;
    private final int year;
    private final int month;

    private findClassAnnotations(Context context, CustomActionResultReceiver listener, int year, int month) {
        this.context = context;
        this.listener = listener;
        this.year = year;
        this.month = month;
    }

    public static findClassAnnotations RemoteActionCompatParcelizer(Context context, CustomActionResultReceiver listener,
            int year, int month) {
        return new findClassAnnotations(context, listener, year, month);
    }

    /** The dialog: OK reports the month and year shown. */
    public Dialog IconCompatParcelizer() {
        NumberPicker months = new NumberPicker(context);
        months.setMinValue(0);
        months.setMaxValue(11);
        months.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(context.getResources().getConfiguration().locale).getMonths(), 12));
        months.setValue(month);
        NumberPicker years = new NumberPicker(context);
        years.setMinValue(read);
        years.setMaxValue(RemoteActionCompatParcelizer);
        years.setValue(year);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(months);
        layout.addView(years);
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDateSet(months.getValue(), years.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
