/*
 * Builds and plays the letter grid. placeWords fills a square String array with the words and
 * filler letters, and setLetters turns it into rows of cells. markWord and paint keep the found
 * and selected cells coloured. A touch maps to a cell by splitting the view into equal parts. A
 * straight drag's start and end cells are kept in startX, startY, endX and endY, with startX -1
 * meaning no drag, and handed to callback on ACTION_UP; spans checks a selection against a word's
 * ends.
 */
package com.velbenia.hindiwordsearch.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

import com.velbenia.hindiwordsearch.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The square letter grid: rows are LinearLayouts of letter cells, so the cell at (x, y) is
 * getChildAt(y).getChildAt(x). The player drags across cells in a straight line, and the
 * selection goes to the Callback when the finger lifts.
 */
public class BoardLayout extends LinearLayout {
    /** Column and row steps of the directions a word is placed in: right, down, down-right, up-right. */
    public static final int[] DX = {1, 0, 1, 1};
    /**
     * Index d pairs DX[d] with DY[d]; DY -1 means up, because row 0 is the top row.
     */
    public static final int[] DY = {0, 1, 1, -1};

    public interface Callback {
        /** The player selected the cells from (x1, y1) to (x2, y2). */
        void onSelected(int x1, int y1, int x2, int y2);
    }

    public Callback callback;
    /**
     * One flag per cell, true once the cell belongs to a found word; setLetters resets it to the
     * grid's size.
     */
    private boolean[][] found = new boolean[0][0];
    /**
     * startX -1 means no selection; the other three are read only while startX is 0 or more.
     */
    private int startX = -1, startY, endX, endY;

    public BoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is vertical so the row layouts stack, which makes getChildAt(y) row y.
        setOrientation(VERTICAL);
    }

    /**
     * Places each word that fits in a straight line (setting its x, y and direction) on the grid,
     * where words cross only on the same letter, then fills the empty cells with letters of the
     * placed words. Returns the placed words, in order.
     */
    public static List<WordItem> placeWords(List<WordItem> words, String[][] grid, Random random) {
        List<WordItem> placed = new ArrayList<>();
        // Collects the letters of every placed word, and filler is drawn from it, so the board
        // holds only letters that appear in the words. At least one word must be placed, or
        // nextInt(0) throws.
        List<String> pool = new ArrayList<>();
        int size = grid.length;
        for (WordItem item : words) {
            String[] letters = GameUtils.splitGraphemes(item.word);
            // Each word gets up to 500 random tries, and the loop stops at the first fit; a word
            // with no fit after 500 tries is left out.
            for (int attempt = 0; attempt < 500 && !placed.contains(item); attempt++) {
                int d = random.nextInt(DX.length), x = random.nextInt(size), y = random.nextInt(size);
                if (fits(grid, letters, x, y, d)) {
                    for (int i = 0; i < letters.length; i++) {
                        // Letter i goes DX[d]·i columns and DY[d]·i rows from the start; for
                        // example, starting at (1, 5) going up-right (d 3) puts letter 2 at (3,
                        // 3).
                        grid[y + DY[d] * i][x + DX[d] * i] = letters[i];
                    }
                    item.x = x;
                    item.y = y;
                    item.direction = d;
                    placed.add(item);
                    // Repeated letters are added each time they occur, so common letters are
                    // likelier as filler.
                    pool.addAll(List.of(letters));
                }
            }
        }
        for (String[] row : grid) {
            for (int x = 0; x < size; x++) {
                if (row[x] == null) {
                    // Example: placed words of 3 and 4 letters give a 7-entry pool, and each entry
                    // is equally likely for every empty cell.
                    row[x] = pool.get(random.nextInt(pool.size()));
                }
            }
        }
        return placed;
    }

    private static boolean fits(String[][] grid, String[] letters, int x, int y, int d) {
        for (int i = 0; i < letters.length; i++) {
            int cx = x + DX[d] * i, cy = y + DY[d] * i;
            // A spot is rejected if any letter falls outside the grid or on a cell that holds
            // another letter; a cell holding the same letter may be shared, which is how words
            // cross.
            if (cx < 0 || cy < 0 || cx >= grid.length || cy >= grid.length
                    || (grid[cy][cx] != null && !grid[cy][cx].equals(letters[i]))) {
                return false;
            }
        }
        return true;
    }

    /** True when the cells from (x1, y1) to (x2, y2), either way round, are the word's. */
    public static boolean spans(WordItem item, int x1, int y1, int x2, int y2) {
        // Only the two end cells are compared, and the far end is computed from the letter count.
        // A 3-letter word at (1, 2) going up-right ends at (3, 0), so a drag from (1,2) to (3,0)
        // and one from (3,0) to (1,2) both match.
        int last = GameUtils.splitGraphemes(item.word).length - 1;
        int ex = item.x + DX[item.direction] * last, ey = item.y + DY[item.direction] * last;
        return (x1 == item.x && y1 == item.y && x2 == ex && y2 == ey)
                || (x2 == item.x && y2 == item.y && x1 == ex && y1 == ey);
    }

    public void setLetters(String[][] grid) {
        removeAllViews();
        // found is resized to the new grid, which clears earlier marks.
        found = new boolean[grid.length][grid.length];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String[] letters : grid) {
            LinearLayout row = new LinearLayout(getContext());
            // Height 0 with weight 1 gives every row an equal share of the board's height.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (String letter : letters) {
                TextView cell = (TextView) inflater.inflate(R.layout.item_letter, row, false);
                cell.setText(letter);
                row.addView(cell);
            }
        }
    }

    /** Marks a found word: its cells stay highlighted. */
    public void markWord(WordItem item) {
        int length = GameUtils.splitGraphemes(item.word).length;
        for (int i = 0; i < length; i++) {
            // Marks the same cells that placeWords wrote, so only the word's own cells are
            // coloured.
            found[item.y + DY[item.direction] * i][item.x + DX[item.direction] * i] = true;
        }
        paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height too, so the board is measured square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = getChildCount();
        // Example: with 8 rows, a width of 400 px and a touch at x 130, the column is 130 * 8 /
        // 400 = 2 (the int cast truncates). A zero size before layout gives -1, which is off the
        // board.
        int x = getWidth() > 0 ? (int) (event.getX() * size / getWidth()) : -1;
        int y = getHeight() > 0 ? (int) (event.getY() * size / getHeight()) : -1;
        boolean onBoard = x >= 0 && y >= 0 && x < size && y < size;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onBoard) {
                    // Returning false on a down outside the grid means this view receives no
                    // further events of that gesture.
                    return false;
                }
                startX = endX = x;
                startY = endY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only cells in a straight line from the first one extend the selection.
                if (onBoard && startX >= 0 && (x == startX || y == startY
                        || Math.abs(x - startX) == Math.abs(y - startY))) {
                    // A cell off the line leaves the last valid end in place: starting from (2,
                    // 3), a move to (5, 6) is accepted but (5, 5) is not.
                    endX = x;
                    endY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (startX >= 0 && callback != null) {
                    callback.onSelected(startX, startY, endX, endY);
                }
                // startX is reset after the callback, so the next paint clears the selection.
                startX = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                startX = -1;
                break;
        }
        // Painting on every event keeps the highlighted line in step with the finger.
        paint();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Colours the selection, then the found words' cells; the other cells are clear. */
    private void paint() {
        boolean[][] selected = new boolean[found.length][found.length];
        // The step count is the longer side, and each axis moves by its signum. From (2, 3) to (5,
        // 0), that is 3 steps of (+1, -1), covering (2,3), (3,2), (4,1) and (5,0).
        int steps = Math.max(Math.abs(endX - startX), Math.abs(endY - startY));
        // With startX at -1 the loop is skipped, so no cell is selected.
        for (int i = 0; startX >= 0 && i <= steps; i++) {
            selected[startY + Integer.signum(endY - startY) * i][startX + Integer.signum(endX - startX) * i] = true;
        }
        int selectColor = ContextCompat.getColor(getContext(), R.color.colorSelect);
        int foundColor = ContextCompat.getColor(getContext(), R.color.colorFound);
        for (int y = 0; y < found.length; y++) {
            LinearLayout row = (LinearLayout) getChildAt(y);
            for (int x = 0; x < found.length; x++) {
                // The selection colour wins over the found colour; 0 is transparent.
                row.getChildAt(x).setBackgroundColor(selected[y][x] ? selectColor : found[y][x] ? foundColor : 0);
            }
        }
    }
}
