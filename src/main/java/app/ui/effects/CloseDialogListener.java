/*
 * Click handler for a dialog's close control: it dismisses the dialog it was given, then calls
 * GameUtils.playButtonClick with the adapter's context.
 */
package app.ui.effects;

import android.app.Dialog;
import android.view.View;

public class CloseDialogListener implements View.OnClickListener
{
	public final Dialog dialog;
	public final WordAdapter adapter;

    public CloseDialogListener(final WordAdapter adapter, final Dialog dialog)
    {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
        GameUtils.playButtonClick(v, adapter.context);
    }
}
