/*
 * OnInitializationCompleteListener whose constructor ignores its activity and whose
 * onInitializationComplete does nothing, so the initialization status is never inspected.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velbenia.hindiwordsearch.WeeklyGameActivity;

public class WeeklyGameAdListener implements OnInitializationCompleteListener {
    public void onInitializationComplete(InitializationStatus status) {
    }

    public WeeklyGameAdListener(WeeklyGameActivity weeklyGameActivity) {
    }
}
