/*
 * Supplies the rows of a word list, each bound to a WordView, and opens a meaning dialog when a
 * row's text is tapped. getView stamps each WordItem with its row position, marks it solved when
 * revealAll is set, and attaches a click handler. That handler builds the dialog, chooses a full
 * or masked title, looks up the meaning, and hands this adapter and the dialog to the two dialog
 * listeners. Both constructors cast the context to HiddenWordsCallback, so the context must
 * implement it; the hidden-words button ends up calling that callback.
 */
package app.ui.effects;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velbenia.hindiwordsearch.R;
import com.velbenia.hindiwordsearch.classes.WordView;

import java.util.List;

import app.word.data.WordDatabase;

//==========================================================================

public class WordAdapter extends BaseAdapter implements ListAdapter
{
	public List<WordItem> words;
	public Context context;
	/**
	 * Taken from the context by a cast. HiddenWordsClickListener calls its show() after dismissing
	 * the dialog.
	 */
	public HiddenWordsCallback listener;

	/**
	 * When true, every bound item is marked solved and no row is masked in the dialog.
	 */
	public boolean revealAll;
	/**
	 * The pixel size applied to every row's text. Nothing here sets it, so it stays 0 until a
	 * caller assigns it.
	 */
	public float textSize;

	//----------------------------------------

	public WordAdapter(final Context context, final List<WordItem> words)
	{
		this.context = context;
		this.words = words;
		revealAll = false;

		listener = (HiddenWordsCallback) context;
	}

	//----------------------------------------

	public WordAdapter(final Context context, final List<WordItem> words, final boolean reveal)
	{
		this.context = context;
		this.words = words;
		revealAll = reveal;
			
		listener = (HiddenWordsCallback) context;
	}

	//----------------------------------------

	@Override
	public void notifyDataSetChanged()
	{
		// An empty list skips the base notification, so observers are not told about the change.
		if (words.size() == 0)
			return;

		super.notifyDataSetChanged();
	}

	//----------------------------------------

	public interface HiddenWordsCallback
	{
	    void show();
	}

	//----------------------------------------

	public int getCount() { return words.size(); }
	public Object getItem(int position) { return words.get(position); }
	public long getItemId(int position) { return position; }
	/**
	 * Every row reports disabled, so the list gives no item clicks of its own. Taps are handled by
	 * the listener set on each WordView instead.
	 */
	public boolean areAllItemsEnabled() { return false; }
	public boolean isEnabled(int position) { return false; }

	//----------------------------------------

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		// A recycled row is reused; a new one is inflated only when none is offered.
		if(convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.item_word, null);

		// A position past the end of the list returns the row without binding it.
		if(position < words.size())
		{
			final WordItem item = words.get(position);
			final WordView tv = (WordView)convertView.findViewById(R.id.txt_word);

			if (revealAll)
				item.solved = true;
			// Overwritten with the row position on every bind. It later chooses the masked rows
			// and indexes weeklyMeanings.
			item.row = position;

			tv.setWord(item);
			convertView.setFocusable(false);
			tv.setFocusable(false);
			tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

			tv.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					GameUtils.playButtonClick(v, context);

					String lang = GameUtils.getStringPref(context, "language", null);
					final String[] letters;

					//-------------------------------------------------------

					final Dialog dialog = new Dialog(context);
					// Logs "english_meaning" when the language preference is "en", otherwise
					// "hindi_meaning".
					FirebaseAnalytics.getInstance(context).logEvent(lang.equals("en") ? "english_meaning" : "hindi_meaning", null);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_meaning);

					dialog.show();

					TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_MeaningTitle);
					TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_MeaningMessage);
					final ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_MeaningClose);
					final Button button = (Button) dialog.findViewById(R.id.btn_MeaningShowHiddenWords);

					button.setText(GameUtils.getLocalizedResources(context).getString(R.string.show_hidden_words));

					//-------------------------------------------------------

					if (lang.equals("en"))
						letters = item.word.split("(?!^)");
					else
						letters = GameUtils.splitGraphemes(item.word);

					// For "en", the (?!^) split yields one entry per character. Only rows 2, 4 and
					// 6 are masked, and only when revealAll is off and the item is not found.
					// Example: letters A,B,C,D,E give the title A?C?E, and the hidden-words button
					// is shown.
					if (!revealAll && !item.found && (item.row == 2 || item.row == 4 || item.row == 6))
					{
						String text = "";

						// Hide every second letter
						for (int i = 0; i < letters.length; i++)
						{
							// Even indexes keep their letter and odd indexes become "?".
							text = new StringBuilder().append(text).append((i % 2 == 0) ? letters[i] : "?").toString();
						}

						tvTitle.setText(text);
						button.setVisibility(View.VISIBLE);						
					}
					else
					{
						tvTitle.setText(item.word);
						button.setVisibility(View.GONE);	
					}

					String meaning;

					// The database is opened and closed on each tap, and only when weeklyGame
					// is false.
					if (GameUtils.weeklyGame)
						meaning = GameUtils.weeklyMeanings[item.row];
					else
					{
						// A new helper is made on each tap. open() must run before the lookup,
						// since it sets the database and the table name; close() follows the
						// lookup.
						final WordDatabase db = new WordDatabase(context);
						db.open();

						// For "en" it calls getHindiMeaning, which matches on the EnglishWord
						// column. Otherwise it calls getEnglishMeaning, which matches on
						// HindiWord.
						meaning = lang.equals("en") ? db.getHindiMeaning(item.word) : db.getEnglishMeaning(item.word);
						db.close();
					}

					tvMessage.setText(meaning);

					// Both listeners are wired even when the button is hidden, and each receives
					// this adapter so it can reach the context and the callback.
					button.setOnClickListener(new HiddenWordsClickListener(WordAdapter.this, dialog));
					ivClose.setOnClickListener(new CloseDialogListener(WordAdapter.this, dialog));
				}
			});
		}
		return convertView;
	}
}
