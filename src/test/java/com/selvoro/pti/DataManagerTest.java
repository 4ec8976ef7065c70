/*
 * Checks DataManager against the running application's SharedPreferences and files under
 * Robolectric. Favourites must round-trip through storage and match regardless of case, a named
 * file's text must split on '#', and a wallpaper bitmap must reach WallpaperManager with a
 * confirming toast. The wallpaper call is intercepted by the nested shadow class registered in
 * @Config, so the test can read back exactly what was passed.
 */
package com.selvoro.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DataManagerTest.HostWallpaper.class)
public class DataManagerTest {

	/** Stands in for the host's wallpaper service: Robolectric 4.18.1's own shadow fails on SDK 35. */
	@Implements(WallpaperManager.class)
	public static class HostWallpaper {
		/**
		 * Static so the test method can read what the shadow recorded; nothing here resets it
		 * between tests.
		 */
		static Bitmap wallpaper;

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			wallpaper = bitmap;
		}
	}

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own DataManager
	 * over the application context.
	 */
	Context context = RuntimeEnvironment.getApplication();
	DataManager dataManager = new DataManager(context);

	@Test
	public void favouritesAreStoredWholeAndMatchedIgnoringCase() {
		// Storing three items and reading them back checks that order is kept.
		dataManager.StoreFavlist(new ArrayList<String>(Arrays.asList("One", "Two", "Three")));
		ArrayList<String> favs = dataManager.getFavList();
		assertEquals(Arrays.asList("One", "Two", "Three"), favs);
		// "three" matches "Three" ignoring case, and favidex gives the zero-based position, 2 for
		// the third item.
		assertTrue(dataManager.isFav(favs, "three"));
		assertFalse(dataManager.isFav(favs, "four"));
		assertEquals(2, dataManager.favidex(favs, "THREE"));

		// Storing a shorter list must replace the longer one, and no "msgs1" key may linger in
		// "fav_pref" past the new single-item end.
		dataManager.StoreFavlist(new ArrayList<String>(Arrays.asList("Four")));
		assertEquals(Arrays.asList("Four"), dataManager.getFavList());
		assertFalse(context.getSharedPreferences("fav_pref", Context.MODE_PRIVATE).contains("msgs1"));
	}

	@Test
	public void splitsSmsTextOnHashAndGivesNothingForAMissingFile() {
		// The file "test" splits into "a" and "b", and a file that does not exist gives an empty
		// list instead of an exception.
		assertEquals(Arrays.asList("a", "b"), dataManager.splitMString("test"));
		assertTrue(dataManager.splitMString("missing").isEmpty());
	}

	@Test
	public void setsTheWallpaperAndSaysSo() {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		dataManager.setImageAsWallpaper(bitmap);
		// assertSame proves the very bitmap object was handed on.
		assertSame(bitmap, HostWallpaper.wallpaper);
		assertEquals("Wallpaper is set.", ShadowToast.getTextOfLatestToast());
	}
}
