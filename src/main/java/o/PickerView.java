package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the icon picker's items (element_ae_icon_picker); its presenter sets its layout and adapter.
 */
public class PickerView extends RecyclerView {
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
