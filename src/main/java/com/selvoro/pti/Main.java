package com.selvoro.pti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Offers the categories; each button's tag is its assets folder and its word is the list's title.
 */
public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		View.OnClickListener open = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, MainActivity.class);
				intent.putExtra("folder", (String) v.getTag());
				intent.putExtra("tit", ((Button) v).getText().toString());
				startActivity(intent);
			}
		};
		findViewById(R.id.leaders).setOnClickListener(open);
		findViewById(R.id.members).setOnClickListener(open);
	}

}
