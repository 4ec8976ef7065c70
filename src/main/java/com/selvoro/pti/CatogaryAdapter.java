/*
 * Binds one list row per entry: each row shows its 1-based position, an image decoded from assets
 * through DataManager, and a name that bounces in. The row count comes from name_array, while
 * image_array is read at the same position, so the image list must be at least as long as the name
 * list. Images are looked up under foldername + "/" + catt.
 */
package com.selvoro.pti;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class CatogaryAdapter extends ArrayAdapter<String> {

	Context context;
	int layoutResourceId;
	ArrayList<String> image_array = new ArrayList<String>();
	ArrayList<String> name_array = new ArrayList<String>();
	ArrayList<String> des_array = new ArrayList<String>();
	ArrayList<String> twitter_array = new ArrayList<String>();

	String foldername;
	DataManager dataManager;
	int i = 1;
	String catt;

	public CatogaryAdapter(Context context, int layoutResourceId,
			ArrayList<String> image_array, ArrayList<String> name_array,
			ArrayList<String> des_array, ArrayList<String> twitter_array,
			String cat, String folder) {
		// Handing name_array to ArrayAdapter makes its size the number of rows.
		super(context, layoutResourceId, name_array);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.image_array = image_array;
		this.name_array = name_array;
		this.des_array = des_array;
		this.twitter_array = twitter_array;
		this.foldername = folder;
		this.dataManager = new DataManager(context);
		this.catt = cat;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;

		// A null convertView means no row can be recycled, so a new one is inflated and its child
		// views are cached in a RecordHolder tag. Recycled rows reuse the tag and skip
		// findViewById.
		if (row == null) {
			// The cast requires the context passed in to be an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new RecordHolder();

			holder.photo = (ImageView) row.findViewById(R.id.imageView1);
			holder.name = (TextView) row.findViewById(R.id.name);
			holder.count = (TextView) row.findViewById(R.id.count);
			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		// Positions are 0-based, so row 0 shows "1".
		holder.count.setText((position + 1) + "");
		// A null file name leaves the ImageView unchanged, so a recycled row keeps the previous
		// row's image.
		if (image_array.get(position) != null) {
			holder.photo.setImageBitmap(this.dataManager
					.getPurgeableBitmapFromAssets(context,
							image_array.get(position), foldername + "/" + catt));
		}

		holder.name.setText(name_array.get(position));
		// The animation replays every time a row is bound, including while scrolling.
		YoYo.with(Techniques.BounceInUp).duration(1800)
				.playOn(row.findViewById(R.id.name));
		return row;

	}

	static class RecordHolder {

		ImageView photo;
		TextView name;
		TextView count;

	}
}
