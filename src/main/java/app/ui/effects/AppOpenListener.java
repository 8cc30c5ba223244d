/*
 * Tracks the app-open ad through AppOpenManager's shared state: isShowingAd is raised when the ad
 * shows, and on dismissal the spent appOpenAd is cleared, isShowingAd is lowered and loadAd
 * fetches the next ad.
 */
package app.ui.effects;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.velbenia.hindiwordsearch.classes.AppOpenManager;

/** The app-open ad's full-screen callback: once it is dismissed, the next ad is loaded. */
public class AppOpenListener extends FullScreenContentCallback
{
	public final AppOpenManager manager;

	public AppOpenListener(final AppOpenManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onAdDismissedFullScreenContent()
	{
		manager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		manager.loadAd();
	}

	@Override
	public void onAdShowedFullScreenContent()
	{
		AppOpenManager.isShowingAd = true;
	}
}
