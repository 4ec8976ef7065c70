/*
 * Shows a splash screen: it plays a raw sound, flashes four background images for 6.5 seconds, and
 * after a 7-second countdown starts Main and finishes itself. onDestroy stops the timer and frees
 * the player, so leaving early does not open Main.
 */
package com.selvoro.pti;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Splash extends Activity {
	protected boolean _active = true;
	protected int _splashTime = 4200;
	// UI element
	private ImageView mUiBackground3 = null;
	private ImageView mUiBackground1 = null;
	private ImageView mUiBackground2 = null;
	private ImageView mUiBackground4 = null;

	CountDownTimer cdt;
	
	private MediaPlayer mPlyer;


	public static boolean splashflag = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		mPlyer = MediaPlayer.create(this, R.raw.tabdeli);
		mPlyer.start();
		
		// Initalize UI element
		mUiBackground1 = (ImageView) findViewById(R.id.uiBackground1);
		mUiBackground2 = (ImageView) findViewById(R.id.uiBackground2);
		mUiBackground3 = (ImageView) findViewById(R.id.uiBackground3);
		mUiBackground4 = (ImageView) findViewById(R.id.uiBackground4);

		YoYo.with(Techniques.Flash).duration(6500)
				.playOn(findViewById(R.id.uiBackground4));
		YoYo.with(Techniques.Flash).duration(6500)
				.playOn(findViewById(R.id.uiBackground1));
		YoYo.with(Techniques.Flash).duration(6500)
				.playOn(findViewById(R.id.uiBackground2));
		YoYo.with(Techniques.Flash).duration(6500)
				.playOn(findViewById(R.id.uiBackground3));

		// The countdown runs 7000 ms with 10 ms ticks; only onFinish does any work.
		cdt = new CountDownTimer(7000, 10) {

			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {

				Intent i = new Intent(getApplicationContext(), Main.class);
				startActivity(i);
				// finish removes the splash, so pressing Back from Main does not return here.
				finish();
			}
		};
		cdt.start();

	}
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from starting Main after this activity is gone.
		cdt.cancel();
		// release frees the player even if the sound is still playing.
		mPlyer.release();
	};

}
