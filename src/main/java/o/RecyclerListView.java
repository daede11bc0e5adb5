package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of bound list layouts.
 */
public class RecyclerListView extends RecyclerView {
    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
