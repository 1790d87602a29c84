/*
 * Feeds a grid of picture tiles whose first cell is a fixed camera tile and whose later cells show
 * ImageItems, each with a mark for its selected state. getView fills a recycled Holder, tags the
 * image view with the item's path and asks an AsyncImageLoader for the bitmap. The shared callback
 * then applies the bitmap only if the view still carries that path.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.find.picture.AsyncImageLoader;
import com.prinetra.university.find.picture.ImageItem;
import com.prinetra.university.util.DialogUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	private static final String TAG = "ImageGridAdapter";
	private Context context;
	private List<ImageItem> items;
	private AsyncImageLoader imageLoader;
	/**
	 * Loaded bitmaps arrive here, with args[0] read as the item's path and args[1] as its selected
	 * flag. If the view has meanwhile been recycled for another item, its tag differs and the
	 * result is dropped.
	 */
	AsyncImageLoader.ImageLoadCallback callback = new AsyncImageLoader.ImageLoadCallback() {
		@Override
		public void onImageLoaded(ImageView image, ImageView selected, Bitmap bmp, Object... args) {
			if (null == image || null == bmp) {
				DialogUtils.logDebug(TAG, "callback, bmp null");
				return;
			}

			String path = (String) args[0];
			Boolean checked = (Boolean)args[1];

			if (null != path && path.equals(image.getTag())) {
				image.setImageBitmap(bmp);
				if (null != selected) {
					selected.setImageResource(checked?R.drawable.interact_item_selected:R.drawable.interact_item_normal);
				}
			} else {
				DialogUtils.logDebug(TAG, "callback, bmp not match");
			}
		}
	};

	public ImageGridAdapter(Context context, List<ImageItem> items) {
		this.context = context;
		this.items = items;
		imageLoader = new AsyncImageLoader();
	}

	@Override
	public int getCount() {
		// Adds one cell for the camera tile: a null or empty list still yields 1, and 3 items
		// yield 4.
		int count = (items != null) ? items.size() : 0;
		return count + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		Holder holder;
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_image_grid, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (position == 0) {
			holder.image.setImageResource(R.drawable.interact_camera);
			holder.selected.setVisibility(View.GONE);
		} else {
			// Cells after the first map to items shifted by one, so position 1 shows items.get(0).
			ImageItem item = items.get(position - 1);

			// The tag must be set before loadImage so that the callback can check the result
			// against it.
			holder.image.setTag(item.path);
			holder.selected.setVisibility(View.VISIBLE);
			if (item.selected) {
				holder.selected.setImageResource(R.drawable.interact_item_selected);
			} else if (!item.selected) {
				holder.selected.setImageResource(R.drawable.interact_item_normal);
			}

			imageLoader.loadImage(holder.image, holder.selected, item, callback);
		}

		return convertView;
	}

	static class Holder {
		@BindView(R.id.image) ImageView image;
		@BindView(R.id.selected) ImageView selected;

		Holder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
