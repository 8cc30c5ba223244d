/*
 * Click handler for the meaning dialog's hidden-words button: it dismisses the dialog, calls
 * GameUtils.playButtonClick, then calls show() on the adapter's HiddenWordsCallback.
 */
package app.ui.effects;

import android.app.Dialog;
import android.view.View;

public class HiddenWordsClickListener implements View.OnClickListener
{
	public final Dialog dialog;
	public final WordAdapter adapter;

    public HiddenWordsClickListener(final WordAdapter adapter, final Dialog dialog)
    {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
        GameUtils.playButtonClick(v, adapter.context);

        adapter.listener.show();
    }
}
