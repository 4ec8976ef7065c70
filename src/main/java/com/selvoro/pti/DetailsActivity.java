/*
 * Shows one item passed in by Intent extras (name, short, details, twitter, image, folder) and
 * offers two actions. The image is decoded from assets under folder + "/imgss". Tapping twitter
 * opens the handle in the Twitter app, or in a browser if that fails. Tapping share saves the
 * image to the media store and sends it with the item's text through a chooser.
 */
package com.selvoro.pti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class DetailsActivity extends Activity {
	ImageView photo;
	View twitter;
	TextView name;
	TextView longdes, shortdes;
	DataManager dataManager;
	String foldername;
	TextView share;

	String cat = "imgss";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		this.dataManager = new DataManager(this);

		photo = (ImageView) findViewById(R.id.imageView1);
		twitter = findViewById(R.id.twitter);
		name = (TextView) findViewById(R.id.name);
		shortdes = (TextView) findViewById(R.id.description);
		longdes = (TextView) findViewById(R.id.longdescription);
		share = (TextView) findViewById(R.id.share);

		// Declared final so both click listeners can read the extras.
		final Intent intent = getIntent();
		foldername = intent.getStringExtra("folder");
		photo.setImageBitmap(this.dataManager.getPurgeableBitmapFromAssets(this,
				intent.getStringExtra("image"), foldername + "/" + cat));

		name.setText(intent.getStringExtra("name"));
		shortdes.setText(intent.getStringExtra("short"));
		longdes.setText(intent.getStringExtra("details"));
		twitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A handle containing "empty" marks an item with no account.
				if (intent.getStringExtra("twitter").contains("empty")) {
					Toast.makeText(DetailsActivity.this,
							"Twitter account could not fond.", Toast.LENGTH_LONG).show();
				} else {

					try {

						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("twitter://user?screen_name="
										+ intent.getStringExtra("twitter"))));
					} catch (Exception e) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://twitter.com/#!/"
										+ intent.getStringExtra("twitter"))));
					}

				}
			}
		});

		YoYo.with(Techniques.BounceInUp).duration(1800)
				.playOn(findViewById(R.id.name));
		YoYo.with(Techniques.BounceInUp).duration(1800)
		.playOn(findViewById(R.id.description));
		YoYo.with(Techniques.BounceInUp).duration(1800)
		.playOn(findViewById(R.id.longdescription));
		YoYo.with(Techniques.BounceInUp).duration(1800)
		.playOn(findViewById(R.id.share));
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The non-purgeable decode supplies the bitmap handed to the media store.
				Bitmap icon = dataManager.getBitmapFromAssets(
						DetailsActivity.this,
						intent.getStringExtra("image"), foldername + "/" + cat);
				// insertImage stores the bitmap in the shared image collection and returns its
				// content URI string, which gives other apps a stream they can open. Each share
				// adds a new image.
				String path = MediaStore.Images.Media.insertImage(
								getContentResolver(), icon, "title", null);
				Uri screenshotUri = Uri.parse(path);
				final Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				emailIntent
						.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				// The text is the name, then the details, then a store link built from this app's
				// package name.
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						intent.getStringExtra("name")+"\n"+intent.getStringExtra("details")+"\n\n\nFor More info\n"+"https://play.google.com/store/apps/details?id="+getPackageName());
				emailIntent.setType("image/png");
				startActivity(Intent.createChooser(emailIntent,
						"Share using"));
			}
		});

	}

}
