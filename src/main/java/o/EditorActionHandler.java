/*
 * Passes editor actions to FormController.handleEditorAction with the stored owner, ignoring the
 * KeyEvent and returning its result.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    private FormController owner;

    public EditorActionHandler(FormController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return FormController.handleEditorAction(this.owner, textView, actionId);
    }
}
