/*
 * Supplies the TextClassifier for a TextView. An explicitly set classifier is returned as is. When
 * none is set, or it was reset to null, the classifier from the system TextClassificationManager
 * is used, and TextClassifier.NO_OP is used when that service is unavailable.
 */
package o;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

final class TextViewClassifierHelper {
    private TextClassifier textClassifier;
    private TextView textView;

    TextViewClassifierHelper(TextView textView) {
        // A null TextView fails here with NullPointerException, not later in getTextClassifier.
        Objects.requireNonNull(textView);
        this.textView = textView;
    }

    public final void setTextClassifier(TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }

    public final TextClassifier getTextClassifier() {
        TextClassifier classifier = this.textClassifier;
        return classifier == null ? Api28Helper.getDefaultTextClassifier(this.textView) : classifier;
    }

    static final class Api28Helper {
        static TextClassifier getDefaultTextClassifier(TextView view) {
            TextClassificationManager textClassificationManager = view.getContext().getSystemService(TextClassificationManager.class);
            return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
        }
    }
}
