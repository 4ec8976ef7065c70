/*
 * Checks the list screen opened from a category: its title, one row per entry numbered from 1 with
 * its name and image, and that a row click hands that entry's fields to DetailsActivity as extras.
 */
package com.selvoro.pti;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The pixel at (0,0) tells which sample image was loaded; a drawable that is not a
	 * BitmapDrawable fails the cast.
	 */
	static int pixel(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void showsTitleAndOneNumberedRowPerNameWithItsImage() {
		MainActivity list = Screens.list(R.id.leaders);
		assertEquals("Leaders", ((TextView) list.findViewById(R.id.titlee)).getText().toString());

		ListView view = (ListView) list.findViewById(R.id.list);
		String[] names = { "Avery Stone", "Blake Rivers", "Casey Morgan" };
		int[] colours = { Color.rgb(200, 40, 40), Color.rgb(40, 160, 60), Color.rgb(40, 70, 200) };
		// The adapter must hold exactly one item per expected name.
		assertEquals(names.length, view.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// getChildAt returns only rows that were laid out, so this loop needs all three rows
			// on screen.
			View row = view.getChildAt(i);
			// The count column shows position plus one: row 0 shows "1".
			assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.count)).getText().toString());
			assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
			assertEquals(colours[i], pixel((ImageView) row.findViewById(R.id.imageView1)));
		}
	}

	@Test
	public void rowClickOpensDetailsWithThatRowsEntry() {
		// Clicks the second members row, position 1.
		Intent intent = Screens.clickRow(Screens.list(R.id.members), 1);
		assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Emery Lane", intent.getStringExtra("name"));
		assertEquals("Member of the sample garden group.", intent.getStringExtra("short"));
		assertEquals("Emery Lane is a made-up member who looks after the sample garden.",
				intent.getStringExtra("details"));
		assertEquals("pti_emery", intent.getStringExtra("twitter"));
		// Position 1 maps to the image file "2.png", and the folder is passed on from the list's
		// own intent.
		assertEquals("2.png", intent.getStringExtra("image"));
		assertEquals("members", intent.getStringExtra("folder"));
	}
}
