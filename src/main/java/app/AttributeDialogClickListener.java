/*
 * Dialog button listener that ignores the dialog and the button index, and sends every click to
 * AttributeDialog.handleClick with its dialog.
 */
package app;

import android.content.DialogInterface;

public final class AttributeDialogClickListener implements DialogInterface.OnClickListener
{
    private AttributeDialog builder;
    
    public AttributeDialogClickListener(final AttributeDialog builder) {
        this.builder = builder;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        AttributeDialog.handleClick(this.builder);
    }
}
