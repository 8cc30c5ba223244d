/*
 * Loads more weekly games when the list comes to rest at its last row. It shows the activity's
 * loadingDialog, calls loadGames with the current pageNumber on a new thread and then refreshes
 * gameAdapter on the UI thread when pageNumber is above 2. It reads pageNumber, loadingDialog,
 * gameListView and gameAdapter from the activity and changes none of them but the dialog.
 */
package app.ui;

import android.widget.AbsListView;

import com.velbenia.hindiwordsearch.WeeklyGameActivity;

public class WeeklyGamesScrollListener implements AbsListView.OnScrollListener {
    public final WeeklyGameActivity activity;

    public WeeklyGamesScrollListener(WeeklyGameActivity weeklyGameActivity) {
        this.activity = weeklyGameActivity;
    }

    /**
     * Loading starts only after scrolling stops, never while the list is moving.
     */
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Index of the last row: with 20 rows this is 19, and a last visible position of 19 or
        // more passes the check.
        int count = this.activity.gameListView.getCount() - 1;
        // Scrolling stopped at the last row: load the next page of games
        if (scrollState == SCROLL_STATE_IDLE && this.activity.gameListView.getLastVisiblePosition() >= count) {
            WeeklyGameActivity weeklyGameActivity = this.activity;
            // From pageNumber 6 on, reaching the end of the list does nothing.
            if (weeklyGameActivity.pageNumber < 6) {
                weeklyGameActivity.loadingDialog.setMessage("Loading more games...");
                // Touches outside the loading dialog do not close it while games load.
                this.activity.loadingDialog.setCanceledOnTouchOutside(false);
                this.activity.loadingDialog.show();
                new Thread(new Runnable() {
                    public void run() {
                        WeeklyGameActivity weeklyGameActivity = WeeklyGamesScrollListener.this.activity;
                        // loadGames runs off the UI thread, with pageNumber as read when the
                        // thread starts.
                        WeeklyGameActivity.loadGames(weeklyGameActivity, weeklyGameActivity.pageNumber);
                        WeeklyGamesScrollListener.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                WeeklyGameActivity weeklyGameActivity = WeeklyGamesScrollListener.this.activity;
                                // pageNumber is read again after loadGames returns, so any change
                                // loadGames made to it decides whether the adapter is refreshed.
                                if (weeklyGameActivity.pageNumber > 2) {
                                    weeklyGameActivity.gameAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
