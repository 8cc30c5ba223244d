/*
 * Plays short raw sounds, each on its own MediaPlayer so that sounds can overlap. A player is
 * released when its sound ends, and nothing plays when soundEnabled is false or creation returns
 * null.
 */
package app.ui.effects;

import android.content.Context;
import android.media.MediaPlayer;

//==========================================================================

public class SoundManager
{
	/** Set from the "sound" preference before each sound. */
	public static boolean soundEnabled = true;

	public static void playSound(final Context context, final int rawId)
	{
		if (!soundEnabled)
			return;

		final MediaPlayer player = MediaPlayer.create(context, rawId);
		if (player == null)
			return;
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
	}
}
