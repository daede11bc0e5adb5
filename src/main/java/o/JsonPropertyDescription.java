package o;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data-binding library's text adapter under the name the bindings call it by: sets a bound text
 * on a TextView (and leaves it alone when the text is unchanged), under both names they use.
 */
public final class JsonPropertyDescription {
    private JsonPropertyDescription() {
    }

    public static void write(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
