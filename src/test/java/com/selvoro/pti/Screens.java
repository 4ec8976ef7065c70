/*
 * Each helper builds a screen with Robolectric and feeds the intent that screen started into the
 * next, so a test of DetailsActivity also runs Main and MainActivity.
 */
package com.selvoro.pti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Walks the app as a user does: Main's button, then a list row, each intent handed on as sent. */
class Screens {

	static Intent clickCategory(int buttonId) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(buttonId).performClick();
		return next(main);
	}

	static MainActivity list(int buttonId) {
		return Robolectric.buildActivity(MainActivity.class, clickCategory(buttonId)).setup().get();
	}

	static Intent clickRow(MainActivity list, int position) {
		ListView view = (ListView) list.findViewById(R.id.list);
		// The row's position is passed as both position and id, with the laid-out child as the
		// clicked view.
		view.performItemClick(view.getChildAt(position), position, position);
		return next(list);
	}

	static DetailsActivity details(int buttonId, int position) {
		return Robolectric.buildActivity(DetailsActivity.class, clickRow(list(buttonId), position))
				.setup().get();
	}

	/**
	 * Takes the oldest started intent not yet read, or null when none was started.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
