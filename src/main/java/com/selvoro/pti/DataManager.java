/*
 * Reads app assets and stores favourites. Text files under SMS/ are read whole and split on '#',
 * and bitmaps are decoded from asset folders. A list of strings is saved to and loaded from the
 * "fav_pref" preferences. Failures in asset reads are swallowed, so callers get "", an empty list
 * or null instead of an exception. StoreFavlist writes the list, getFavList reads it back, and
 * isFav and favidex search a list case-insensitively.
 */
package com.selvoro.pti;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

public class DataManager {
	private Context mContext;
	private String TAG;

	public DataManager(Context context) {

		mContext = context;
		TAG = this.getClass().getSimpleName();

	}

	public void setImageAsWallpaper(Bitmap res) {
		WallpaperManager wallMgr = WallpaperManager.getInstance(mContext);
		try {
			// A failure is only logged; the toast shows only after setBitmap returns.
			wallMgr.setBitmap(res);
			Toast.makeText(mContext, "Wallpaper is set.", Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
			Log.d(TAG, "Wallpaper Error: " + e.toString());
		}
	}

	public String readTextFile(String txtname) {
		String str = "";
		AssetManager assetManager = mContext.getAssets();
		try {

			InputStream input = assetManager.open("SMS/" + txtname + ".txt");

			// available() is taken as the whole asset's size, so one read fills the buffer.
			int size = input.available();
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();

			// byte buffer into a string
			str = new String(buffer, "windows-1252");

		} catch (Exception e) {
			e.toString();
		}

		// Any failure, including a missing file, returns "".
		return str;
	}

	public ArrayList<String> splitMString(String textname) {
		String str = readTextFile(textname);
		ArrayList<String> temp = new ArrayList<String>();
		if (!str.equalsIgnoreCase("")) {
			// For example, "a#b#c" gives [a, b, c]. String.split drops trailing empty parts, so
			// "a#b#" gives [a, b].
			String[] stingarray = str.split("#");
			for (int i = 0; i < stingarray.length; i++) {
				temp.add(stingarray[i]);
			}
		}
		return temp;
	}

	public String[] getFileList(Context context, String fileName) {

		String[] templist = null;
		AssetManager amgr = context.getAssets();
		try {
			// Returns null if the listing fails.
			templist = amgr.list(fileName);
		} catch (Exception e) {

		}
		return templist;
	}

	public Bitmap getPurgeableBitmapFromAssets(Context context, String fileName,
			String path) {
		AssetManager assetManager = context.getAssets();

		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(path + "/" + fileName);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			// inPurgeable lets older Android releases reclaim the pixel memory and decode again
			// when it is needed. inSampleSize 1 keeps full resolution.
			options.inPurgeable = true;
			options.inScaled = true;
			bitmap = BitmapFactory.decodeStream(istr, null, options);
			istr.close();

		} catch (Exception e) {
		}
		// Null when the asset is missing or cannot be decoded.
		return bitmap;
	}

	public Bitmap getBitmapFromAssets(Context context, String fileName,
			String path) {
		AssetManager assetManager = context.getAssets();

		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(path + "/" + fileName);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inScaled = true;
			bitmap = BitmapFactory.decodeStream(istr, null, options);
			istr.close();

		} catch (Exception e) {
		}
		return bitmap;
	}

	public void StoreFavlist(ArrayList<String> favlist) {
		SharedPreferences.Editor favPref = mContext.getSharedPreferences(
				"fav_pref", Context.MODE_PRIVATE).edit();

		// Clearing first removes msgs keys left over from a longer earlier list. For example,
		// storing [x, y] writes msgs0=x, msgs1=y and fav_size=2.
		favPref.clear();

		for (int i = 0; i < favlist.size(); i++) {
			favPref.putString("msgs" + i, favlist.get(i));
		}
		favPref.putInt("fav_size", favlist.size());
		// commit writes synchronously before returning.
		favPref.commit();

	}

	public ArrayList<String> getFavList() {
		ArrayList<String> temp = new ArrayList<String>();
		SharedPreferences favPref = mContext.getSharedPreferences("fav_pref",
				Context.MODE_PRIVATE);

		// With nothing stored, size is 0 and the list is empty; a missing msgs key reads as "".
		int size = favPref.getInt("fav_size", 0);
		for (int i = 0; i < size; i++) {
			temp.add(favPref.getString("msgs" + i, ""));
		}
		return temp;
	}

	public boolean isFav(ArrayList<String> favlist, String fav_obj) {
		boolean isfav = false;
		for (int i = 0; i < favlist.size(); i++) {
			if (favlist.get(i).equalsIgnoreCase(fav_obj)) {
				isfav = true;
				break;
			}
		}
		return isfav;
	}

	public int favidex(ArrayList<String> favlist, String fav_obj) {

		// Returns the first match, or 0 when nothing matches, which is the same value as a match
		// at index 0.
		int index = 0;
		for (int i = 0; i < favlist.size(); i++) {
			if (favlist.get(i).equalsIgnoreCase(fav_obj)) {
				index = i;
				break;
			}
		}

		return index;
	}

}
