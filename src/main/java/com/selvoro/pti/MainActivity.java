/*
 * Builds the item list for one asset folder, named by the "folder" extra, with "tit" as the screen
 * title. Image file names come from listing folder/imgss. Names, short descriptions, long
 * descriptions and twitter handles come one per line from four text files in that folder. The five
 * lists are matched by index, so line n of each file and the nth listed image describe the same
 * item. A tap packs that item's values into extras for DetailsActivity.
 */
package com.selvoro.pti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends Activity {

	ListView listView;

	TextView title;
	String cat = "imgss";
	String foldername = "imgss";



	private String[] images_name_array;
	DataManager dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Intent intent = getIntent();
		// This replaces the "imgss" default, so the folder always comes from the launching intent.
		foldername = intent.getStringExtra("folder");
		title = (TextView) findViewById(R.id.titlee);

		title.setText(intent.getStringExtra("tit"));

		listView = (ListView) findViewById(R.id.list);

		final ArrayList<String> image_array = new ArrayList<String>();

		this.dataManager = new DataManager(getApplicationContext());

		// The asset path is folder/imgss, the same path the adapter and DetailsActivity decode
		// images from.
		images_name_array = this.dataManager.getFileList(this, foldername + "/"
				+ cat);

		for (int i = 0; i < images_name_array.length; i++) {
			image_array.add(images_name_array[i]);
		}

		final ArrayList<String> name_array = new ArrayList<String>();

		try {
			// Each text file is read line by line. If a file is missing, the catch hides the error
			// and its list stays empty.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open(foldername + "/names.txt")));

			// do reading, usually loop until end of file reading
			String mLine = reader.readLine();
			while (mLine != null) {
				// process line
				name_array.add(mLine);
				mLine = reader.readLine();
			}

			reader.close();
		} catch (Exception e) {
		}

		final ArrayList<String> shortdescription_array = new ArrayList<String>();

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open(foldername + "/shortdescription.txt")));

			// do reading, usually loop until end of file reading
			String mLine = reader.readLine();
			while (mLine != null) {
				// process line
				shortdescription_array.add(mLine);
				mLine = reader.readLine();
			}

			reader.close();
		} catch (Exception e) {
		}

		final ArrayList<String> longdescription_array = new ArrayList<String>();

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets()
							.open(foldername + "/longdescription.txt")));

			// do reading, usually loop until end of file reading
			String mLine = reader.readLine();
			while (mLine != null) {
				// process line
				longdescription_array.add(mLine);
				mLine = reader.readLine();
			}

			reader.close();
		} catch (Exception e) {
		}

		final ArrayList<String> twitter_array = new ArrayList<String>();

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open(foldername + "/twitter.txt")));

			// do reading, usually loop until end of file reading
			String mLine = reader.readLine();
			while (mLine != null) {
				// process line
				twitter_array.add(mLine);
				mLine = reader.readLine();
			}

			reader.close();
		} catch (Exception e) {
		}

		// cat is passed so the adapter builds the same image path.
		CatogaryAdapter adapter = new CatogaryAdapter(this,
				R.layout.gridimageitem, image_array, name_array,
				shortdescription_array, twitter_array, cat, foldername);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Every list is read at the tapped position, so each text file and the image
				// listing need at least as many entries as names.txt has lines. A shorter list
				// throws IndexOutOfBoundsException on tap.
				Intent intent = new Intent(MainActivity.this,
						DetailsActivity.class);
				intent.putExtra("name", name_array.get(position));
				intent.putExtra("short", shortdescription_array.get(position));
				intent.putExtra("details", longdescription_array.get(position));
				intent.putExtra("twitter", twitter_array.get(position));
				intent.putExtra("image", image_array.get(position));
				// foldername lets DetailsActivity rebuild the image path.
				intent.putExtra("folder", foldername);
				startActivity(intent);

			}
		});

	}

}
