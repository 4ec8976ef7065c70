/*
 * Checks Splash's timed hand-off: after seven seconds it starts Main and finishes, and destroying
 * it earlier starts nothing. Time moves only by idling the main looper, so the tests never wait in
 * real time.
 */
package com.selvoro.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void tellHostAboutTabdeli() {
		// ShadowMediaPlayer needs media info for each data source; this provider reports a 900 ms
		// duration and no preparation delay for any source.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {

			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(900, 0);
			}
		});
	}

	@Test
	public void opensMainAfterSevenSecondsAndFinishes() {
		Splash splash = Robolectric.buildActivity(Splash.class).create().start().resume().get();
		// At 6900 ms nothing has started; 200 ms more crosses 7000 ms, so the launch falls between
		// 6.9 and 7.1 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
		assertNull(Screens.next(splash));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(Main.class.getName(), Screens.next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void destroyedBeforeSevenSecondsOpensNothing() {
		// Created only, then destroyed after 3 seconds; idling 10 more seconds passes the
		// seven-second mark, so destroy must stop the pending launch.
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(Screens.next(controller.get()));
	}
}
