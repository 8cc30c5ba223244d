/*
 * Shows the Hindi mode menu, records "hi" as the language preference, and routes clicks from five
 * views through one onClick that switches on the view id. The three game entries set the static
 * GameUtils.weeklyGame flag, build an intent with a "time_mode" extra and start it. Share and rate
 * play a button sound and act in place without starting an activity.
 */
package com.velbenia.hindiwordsearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.effects.GameUtils;

public class ModeHiActivity extends AppCompatActivity implements View.OnClickListener {
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_mode_hi );
		// This is the Hindi mode menu: the games it opens are played in Hindi.
		GameUtils.putStringPref( this, "language", "hi" );
		
		TextView timerChallengeTxtHi = (TextView) findViewById( R.id.tv_TimerChallengeHi );
		
		Button playHi = (Button) findViewById( R.id.btn_PlayHi );
		RelativeLayout timerChallengeHi = (RelativeLayout) findViewById( R.id.btn_TimerChallengeHi);
		RelativeLayout weeklyGameHi = (RelativeLayout) findViewById( R.id.btn_WeeklyGameHi);
		ImageView shareHi = (ImageView) findViewById( R.id.iv_ModeHiShare );
		ImageView rateHi = (ImageView) findViewById( R.id.iv_ModeHiRate );
		// The width comes from GameUtils and is compared against 1080, so it is treated as pixels.
		int width =  GameUtils.getScreenWidth(this);
		// Screens narrower than 1080 px get extra right padding on the timer label
		if ( width < 1080 ) {
			timerChallengeTxtHi.setPadding(0, 0,20,0);
		}
		
		playHi.setOnClickListener( this );
        timerChallengeHi.setOnClickListener( this );
        weeklyGameHi.setOnClickListener( this );
		shareHi.setOnClickListener( this );
		rateHi.setOnClickListener( this );
	}
	
	@Override
	public void onClick( View v ) {
		// Only the three game cases assign this and end with break; every other case returns, so
		// the intent is always set when startActivity is reached.
		Intent intent;
		switch ( v.getId() ) {
		case R.id.btn_PlayHi:
			    GameUtils.playPlayClick( v, ModeHiActivity.this );
			    // Both plain play and the timer challenge clear weeklyGame, while the weekly
			    // game sets it true.
			    GameUtils.weeklyGame= false;
			    intent = new Intent( ModeHiActivity.this, GameEnActivity.class );
			    // Plain play and the timer challenge open the same activity and differ only in
			    // this extra, "no_timer" versus "timer".
			    intent.putExtra("time_mode", "no_timer");
			break;

		case R.id.btn_TimerChallengeHi:
			    GameUtils.playPlayClick( v, ModeHiActivity.this );
			    GameUtils.weeklyGame= false;
			    intent = new Intent( ModeHiActivity.this, GameEnActivity.class );
			    intent.putExtra("time_mode", "timer");

			break;

		case R.id.btn_WeeklyGameHi:
				GameUtils.playPlayClick( v, ModeHiActivity.this );
				GameUtils.weeklyGame= true;
				intent = new Intent( ModeHiActivity.this, WeeklyGameActivity.class );
				// The weekly game opens its own activity but still passes "no_timer", so it runs
				// untimed.
				intent.putExtra("time_mode", "no_timer");
			break;
			
		case R.id.iv_ModeHiShare:
			GameUtils.playButtonClick( v, ModeHiActivity.this );
			GameUtils.shareApp( this );
			return;
			
		case R.id.iv_ModeHiRate:
			GameUtils.playButtonClick( v, ModeHiActivity.this );
			GameUtils.openPlayStore( this );
			return;
			
		default:
			return;
		}
		// Reached only through a break from one of the three game cases.
		startActivity( intent );
	}

}
