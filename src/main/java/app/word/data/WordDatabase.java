/*
 * Opens a prepackaged SQLite database through SQLiteAssetHelper and looks up a word's meaning.
 * open() must be called first: it fetches the readable database and picks the table from the
 * language preference, EnWords for "en" and HiWords otherwise. Both lookups read tableName and
 * database. Each runs a parameterized query on the trimmed word, reads the meaning column of the
 * first row and returns it trimmed.
 */
package app.word.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.effects.GameUtils;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

//==========================================================================

public class WordDatabase extends SQLiteAssetHelper
{
	public Context context;

	public String tableName;
	public String searchColumn;
    public SQLiteDatabase database;
	
	//----------------------------------------

	public WordDatabase(final Context context)
	{
		// The database is opened by file name at version 1, and forced upgrade is enabled on the
		// helper.
		super(context, "HWSData2.db", null, 1);
        setForcedUpgrade();

        this.context = context;
	}

	//--------------------------------------------------------------------
	
	public String getEnglishMeaning(final String hindiWord)
	{
		// The table name is concatenated into the query, but the word itself is bound as a
		// parameter.
		final String selectQuery = new StringBuilder().append("SELECT * FROM ").append(tableName).append(" WHERE HindiWord = ?").toString();
		final Cursor cursor = database.rawQuery(selectQuery, new String[] { hindiWord.trim() });

		// Only the first matching row is read, even if several rows share the word.
		cursor.moveToFirst();

		final String tv = cursor.getString(cursor.getColumnIndex("EnglishMeaning")).trim();

		cursor.close();
		return tv;
	}

	//----------------------------------------

	public String getHindiMeaning(final String englishWord)
	{
		final String selectQuery = new StringBuilder().append("SELECT * FROM ").append(tableName).append(" WHERE EnglishWord = ?").toString();
		final Cursor cursor = database.rawQuery(selectQuery, new String[] { englishWord.trim() });

		cursor.moveToFirst();

		final String tv = cursor.getString(cursor.getColumnIndex("HindiMeaning")).trim();

		cursor.close();
		return tv;
	}

	//--------------------------------------------------------------------

	public void open()
	{
		database = this.getReadableDatabase();
		final String lang = GameUtils.getStringPref(context, "language", null);

        // Any language other than "en" selects HiWords.
        tableName = lang.equals("en") ? "EnWords" : "HiWords";
        searchColumn = lang.equals("en") ? "EnglishWord" : "HindiWord";
	}
}
