/*
 * Dialog fragment that builds an AlertDialog on its host activity and keeps its instance across
 * configuration changes. onCreate marks the fragment retained, and onDestroyView relies on that
 * mark to detach the dialog's dismiss message before the view goes away. DialogArguments groups
 * the settings a dialog can take, from texts and resource ids to cursors, adapters, views and
 * listeners.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class ConfirmDialogFragment extends BaseDialogFragment {
    private DialogArguments arguments;

    /**
     * Holder of optional dialog settings; each field is a boxed or reference type, so null stands
     * for a setting that was not given.
     */
    public static final class DialogArguments {
        Boolean checked;
        Cursor cursor;
        ListAdapter adapter;
        Cursor cursor2;
        Cursor cursor3;
        Drawable icon;
        Integer iconRes;
        Integer titleRes;
        CharSequence title;
        Integer messageRes;
        CharSequence message;
        Integer positiveRes;
        CharSequence positiveText;
        Integer negativeRes;
        Integer neutralRes;
        CharSequence[] items;
        CharSequence[] choices;
        CharSequence[] entries;
        Integer viewRes;
        View customView;
        ListAdapter listAdapter;
        Boolean cancelable;
        Integer widthRes;
        DialogInterface.OnCancelListener cancelListener;
        AdapterView.OnItemSelectedListener selectedListener;
        DialogInterface.OnKeyListener keyListener;
        Integer gravityRes;
        Integer themeRes;
        CharSequence hint;
        CharSequence subtitle;
        View contentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogArguments args = null;
        // The builder takes the host activity as its context, and the dialog returned is the one
        // created from it at the end.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ListAdapter listAdapter = args.adapter;
        Boolean bool = args.checked;
        Cursor cursor = args.cursor;
        View view = args.customView;
        Drawable drawable = args.icon;
        Integer num = args.iconRes;
        Integer num2 = args.titleRes;
        Boolean bool2 = args.cancelable;
        CharSequence[] charSequenceArr = args.items;
        Integer num3 = args.messageRes;
        CharSequence charSequence = args.title;
        Integer num4 = args.themeRes;
        CharSequence[] charSequenceArr2 = args.choices;
        Cursor cursor2 = args.cursor2;
        Integer num5 = args.widthRes;
        CharSequence charSequence2 = args.message;
        Integer num6 = args.negativeRes;
        DialogInterface.OnCancelListener onCancelListener = args.cancelListener;
        AdapterView.OnItemSelectedListener onItemSelectedListener = args.selectedListener;
        DialogInterface.OnKeyListener onKeyListener = args.keyListener;
        CharSequence charSequence3 = args.hint;
        Integer num7 = args.neutralRes;
        CharSequence[] charSequenceArr3 = args.entries;
        Cursor cursor3 = args.cursor3;
        Integer num8 = args.viewRes;
        ListAdapter listAdapter2 = args.listAdapter;
        CharSequence charSequence4 = args.subtitle;
        Integer num9 = args.gravityRes;
        Integer num10 = args.positiveRes;
        CharSequence charSequence5 = args.positiveText;
        View view2 = args.contentView;
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object alive when the activity is recreated,
        // which onDestroyView checks for.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // When the view is destroyed but the instance is retained, clearing the dismiss message
        // keeps the teardown from delivering a dismiss through it; getDialog() is checked first
        // because it can return null.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
