package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button in bound layouts.
 */
public class AppButton extends AppCompatButton {
    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
