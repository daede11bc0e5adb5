/*
 * Forwards a view click to LayoutHolder.handleClick together with the layout and dialog given at
 * construction; it keeps no other state.
 */
package o;

import android.app.AlertDialog;
import android.view.View;

public final class LayoutDialogClickListener implements View.OnClickListener
{

	private LayoutHolder layout;
	private AlertDialog dialog;

	/**
	 * 
	 * Constructs the click listener.
	 */
	public LayoutDialogClickListener(LayoutHolder layout, AlertDialog dialog)
	{
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		LayoutHolder.handleClick(layout, dialog);
	}

}
