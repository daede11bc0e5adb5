/*
 * A plain AppCompatImageView subclass, inflated from layout XML through its two-argument
 * constructor.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the queue binding.
 */
public class QueueImageView extends AppCompatImageView {
    public QueueImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
