/*
 * Reaches DetailsActivity through Screens as a user would, then checks what it shows for an entry
 * and the intents its share and twitter buttons send. Entries are chosen by category button and
 * list position, so the expected texts come from the sample data behind each list.
 */
package com.selvoro.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	/**
	 * Reads a TextView's text as a plain String for comparison.
	 */
	static String text(DetailsActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	@Test
	public void showsImageNameAndBothDescriptions() {
		DetailsActivity details = Screens.details(R.id.leaders, 2);
		// The top-left pixel identifies which entry's image loaded; the third leaders entry is the
		// blue one, as in MainActivityTest.
		assertEquals(Color.rgb(40, 70, 200), MainActivityTest.pixel((ImageView) details.findViewById(R.id.imageView1)));
		assertEquals("Casey Morgan", text(details, R.id.name));
		assertEquals("Speaker for the sample members.", text(details, R.id.description));
		assertEquals("Casey Morgan is a made-up speaker who tells the sample members the news.",
				text(details, R.id.longdescription));
	}

	@Test
	public void shareSendsTheEntrysImageAndTextThroughAChooser() {
		DetailsActivity details = Screens.details(R.id.members, 0);
		details.findViewById(R.id.share).performClick();

		// Share wraps an ACTION_SEND in a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = Screens.next(details);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text is the name, a newline, the long description and a newline, ending with a link
		// that carries the package id.
		assertTrue(text.startsWith("Dana Brooks\nDana Brooks is a made-up member who helps at every sample event.\n"));
		assertTrue(text.endsWith("details?id=com.selvoro.pti"));
	}

	@Test
	public void twitterToastsForEmptyOpensTheAppElseTheWeb() {
		// Leaders entry 1 has no handle, so the click only shows a toast and starts no activity.
		DetailsActivity details = Screens.details(R.id.leaders, 1);
		details.findViewById(R.id.twitter).performClick();
		assertEquals("Twitter account could not fond.", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.next(details));

		details = Screens.details(R.id.leaders, 0);
		details.findViewById(R.id.twitter).performClick();
		Intent app = Screens.next(details);
		assertEquals(Intent.ACTION_VIEW, app.getAction());
		assertEquals(Uri.parse("twitter://user?screen_name=pti_avery"), app.getData());

		// Nothing handles twitter://, a browser handles the https link.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/pti_casey"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		details = Screens.details(R.id.leaders, 2);
		details.findViewById(R.id.twitter).performClick();
		// The intent actually started is the fallback, so its URI must equal the entry's https
		// profile link.
		assertEquals(web.getData(), Screens.next(details).getData());
	}
}
