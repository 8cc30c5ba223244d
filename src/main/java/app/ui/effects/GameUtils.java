/*
 * Static helpers shared by the screens. They play sounds gated by the "sound" preference, build
 * share and store links from the package name, give typed access to the default shared
 * preferences, return resources in the chosen language, and split words into the letters that fill
 * board cells. The two static fields carry a weekly game's state between classes;
 * GameEnActivity.startGame fills weeklyMeanings.
 */
package app.ui.effects;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.velbenia.hindiwordsearch.R;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//==========================================================================

public class GameUtils
{
	/** True while a weekly game is played: its meanings then come from weeklyMeanings. */
	public static boolean weeklyGame = false;
	/** The weekly game's meanings, indexed by word-list row. */
	public static String[] weeklyMeanings;

	//----------------------------------------

	public static int getScreenWidth(final Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The preference is read on every click, so a change in settings applies to the very next
	 * sound; view is not read.
	 */
	public static void playPlayClick(final View view, final Context context)
	{
		SoundManager.soundEnabled = getBooleanPref(context, "sound", true);
		SoundManager.playSound(context, R.raw.play_click);
	}

	public static void playButtonClick(final View view, final Context context)
	{
		SoundManager.soundEnabled = getBooleanPref(context, "sound", true);
		SoundManager.playSound(context, R.raw.button_click);
	}

	//----------------------------------------

	public static void shareApp(final Context context)
	{
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The shared text is the localized share_text followed by a store link for this app's own
		// package.
		intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(context.getString(R.string.share_text))
				.append(" https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString());
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
	}

	public static void openPlayStore(final Context context)
	{
		try
		{
			// The market: scheme opens the store app; when no activity handles it, the catch opens
			// the same page over https instead.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		}
		catch (ActivityNotFoundException e)
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}

	//----------------------------------------

	public static String getStringPref(final Context context, final String key, final String defValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	public static boolean getBooleanPref(final Context context, final String key, final boolean defValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static int getIntPref(final Context context, final String key, final int defValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	public static void putStringPref(final Context context, final String key, final String value)
	{
		// apply() writes to disk in the background, and the in-memory preferences already hold the
		// value for the next get call.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static void putIntPref(final Context context, final String key, final int value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}

	public static void putBooleanPref(final Context context, final String key, final boolean value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

	//----------------------------------------

	/** The app's resources in the locale of the "language" preference. */
	public static Resources getLocalizedResources(final Context context)
	{
		// The current configuration is copied so that only the new context takes the locale, not
		// this one; "hi" is used while no language is stored.
		final Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale(getStringPref(context, "language", "hi")));
		return context.createConfigurationContext(config).getResources();
	}

	/** Splits a word into the letters a player sees (grapheme clusters), e.g. "किताब" into कि, ता, ब. */
	public static String[] splitGraphemes(final String word)
	{
		final List<String> letters = new ArrayList<>();
		final BreakIterator iterator = BreakIterator.getCharacterInstance();
		iterator.setText(word);
		// Each step takes the text between two neighbouring boundaries. On an empty word, next()
		// returns DONE at once and the result is empty. "किताब" is five chars but three letters,
		// and the board and word list work with the letter count.
		for (int start = iterator.first(), end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next())
			letters.add(word.substring(start, end));
		return letters.toArray(new String[0]);
	}
}
