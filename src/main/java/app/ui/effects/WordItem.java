/*
 * Holds one word's state, shared by the board, the word list and the hint and blink code;
 * placeWords sets the position fields and onWordSelected sets found.
 */
package app.ui.effects;

import android.view.View;

//==========================================================================

/** A word of the game: its place on the board and its state in play. */
public class WordItem
{
	public String word;
	/** Board column and row of the first letter, and the index of its direction in BoardLayout. */
	public int x, y, direction;
	/**
	 * Set once by onWordSelected; a found word is struck through in the list and never counted
	 * again.
	 */
	public boolean found;
	/** Shown unmasked in the word list. */
	public boolean solved;
	/** Set once a hint has marked the word; reveals then skip it. */
	public boolean hinted;
	/** While true, the cell in view keeps blinking. */
	public boolean blinking;
	public View view;
	/** The word-list row. */
	public int row;

	public WordItem(final String word)
	{
		this.word = word;
	}
}
