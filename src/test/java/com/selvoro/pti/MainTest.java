/*
 * Checks that the Members button on Main starts MainActivity with its tag as "folder" and its
 * label as "tit".
 */
package com.selvoro.pti;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void categoryButtonOpensListWithFolderAndTitle() {
		// The real button is clicked, so both extras come from the layout.
		Intent intent = Screens.clickCategory(R.id.members);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("members", intent.getStringExtra("folder"));
		assertEquals("Members", intent.getStringExtra("tit"));
	}
}
