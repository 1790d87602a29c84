/*
 * Drives a grid of picked media for a publish screen, with a trailing "add" tile shown while the
 * item count is below maxCount. setItems stores the list it is given and snapshots a copy. Later,
 * getAddedMedia and getRemovedPaths compare the live list against that snapshot. Tapping a tile's
 * delete icon removes it from the live list. Tapping the add tile calls OnAddClickListener, and
 * new picks come back through addMedia. Thumbnails load with Glide from the cropped, compressed or
 * original path, whichever applies.
 */
package com.prinetra.university.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prinetra.university.common_work.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter {
	public static final int TYPE_ADD = 1;
	public static final int TYPE_ITEM = 2;
	
	/**
	 * Live list of items shown in the grid; delete taps change it in place.
	 */
	private List<MediaItem> items = new ArrayList<>();
	/**
	 * Copy taken in setItems, used as the baseline for the added and removed diffs.
	 */
	private List<MediaItem> initialItems = new ArrayList<>();
	
	/**
	 * Once the item count reaches this value, the add tile is no longer counted.
	 */
	private int maxCount = 9;
	private OnAddClickListener addListener;
	
	public PublishImageAdapter(OnAddClickListener listener) {
		super();
		this.addListener = listener;
	}
	
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	
	public List<LocalMedia> getSelectedMedia() {
		List<LocalMedia> result = new ArrayList<>();
		for (MediaItem item : items) {
			result.add(item.getMedia());
		}
		return result;
	}
	
	/**
	 * Each new item gets an empty path and is never in initialItems, so it always counts as added.
	 * This method does not notify the RecyclerView, so the caller has to refresh it.
	 */
	public void addMedia(List<LocalMedia> medias) {
		for (LocalMedia media : medias) {
			items.add(new MediaItem(media, ""));
		}
	}
	
	/**
	 * contains relies on MediaItem.equals, which is not overridden, so a match means the very same
	 * MediaItem object from the snapshot.
	 */
	public List<LocalMedia> getAddedMedia() {
		List<LocalMedia> result = new ArrayList<>();
		for (MediaItem item : items) {
			if (!initialItems.contains(item)) {
				result.add(item.getMedia());
			}
		}
		return result;
	}
	
	/**
	 * Returns the path stored with each snapshot item that is no longer in the live list, matched
	 * by object identity.
	 */
	public List<String> getRemovedPaths() {
		List<String> result = new ArrayList<>();
		for (MediaItem item : initialItems) {
			if (!items.contains(item)) {
				result.add(item.getPath());
			}
		}
		
		return result;
	}
	
	public List<MediaItem> getItems() {
		return items;
	}
	
	/**
	 * The adapter keeps the caller's list object itself, so later deletes show up in that list.
	 * The snapshot is a separate copy.
	 */
	public void setItems(List<MediaItem> items) {
		this.items = items;
		this.initialItems = new ArrayList<>(items);
	}
	
	@Override
	public int getItemCount() {
		// With maxCount 9 and 3 items this returns 4, and position 3 is the add tile. With 9 items
		// it returns 9 and there is no add tile.
		if (items.size() < maxCount) {
			return items.size() + 1;
		} else {
			return items.size();
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		if (isAddPosition(position)) {
			return TYPE_ADD;
		}
		
		return TYPE_ITEM;
	}
	
	public PhotoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_publish_grid_item, parent, false);
		return new PhotoViewHolder(view);
	}
	
	
	private boolean isAddPosition(int position) {
		int numItems = items.size();
		// Both branches give numItems, so the add tile is the position just past the last item;
		// with no items that is position 0.
		return position == (numItems == 0 ? 0 : numItems);
	}
	
	public void bindItemViewHolder(final PhotoViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_ADD) {
			holder.imageView.setImageResource(R.drawable.interact_addpic);
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addListener.onAddClick();
				}
			});
			holder.deleteView.setVisibility(View.INVISIBLE);
		} else {
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time, not captured at bind time, because
					// earlier deletes shift rows. NO_POSITION means the holder is no longer laid
					// out.
					int adapterPosition = holder.getAdapterPosition();
					if (adapterPosition != RecyclerView.NO_POSITION) {
						items.remove(adapterPosition);
						notifyItemRemoved(adapterPosition);
						// Rebinds from the removed position onward, so the remaining holders show
						// the shifted items.
						notifyItemRangeChanged(adapterPosition, items.size());
					}
				}
			});
			
			LocalMedia media = items.get(position).getMedia();
			int mimeType = media.getMimeType();
			String path = "";
			// Cropped but not compressed uses the crop path. Any compressed result uses the
			// compress path. Otherwise the original path is used.
			if (media.isCut() && !media.isCompressed()) {
				// 裁剪过
				path = media.getCutPath();
			} else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
				// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
				path = media.getCompressPath();
			} else {
				// 原图
				path = media.getPath();
			}
			
			if (media.isCompressed()) {
				Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
				Log.i("压缩地址::", media.getCompressPath());
			}
			
			Log.i("原图地址::", media.getPath());
			
			if (media.isCut()) {
				Log.i("裁剪地址::", media.getCutPath());
			}
			
			// Audio items get a fixed placeholder instead of a Glide thumbnail.
			if (mimeType == PictureMimeType.ofAudio()) {
				holder.imageView.setImageResource(R.drawable.audio_placeholder);
			} else {
				RequestOptions options = new RequestOptions()
						.centerCrop()
						.placeholder(R.color.white)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				Glide.with(holder.itemView.getContext())
						.load(path)
						.apply(options)
						.into(holder.imageView);
			}
			
			// The click listener is attached only if one is set at bind time. Setting it later
			// affects only rows bound afterwards.
			if (itemClickListener != null) {
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int adapterPosition = holder.getAdapterPosition();
						itemClickListener.onItemClick(adapterPosition, v);
					}
				});
			}
		}
		
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemViewHolder((PhotoViewHolder) holder, position);
	}
	
	public static class MediaItem {
		private LocalMedia media;
		private String path;
		
		public MediaItem(LocalMedia media, String path) {this.media = media;this.path = path;}
		
		public LocalMedia getMedia() {
			return media;
		}
		
		public String getPath() {
			return path;
		}
		
		/**
		 * Linear search using LocalMedia.equals; returns -1 when no item matches or the list is
		 * empty.
		 */
		public static int indexOfMedia(List<MediaItem> items, LocalMedia target) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getMedia().equals(target)) {
					return i;
				}
			}
			
			return -1;
		}
	}
	
	protected PublishImageAdapter.OnItemClickListener itemClickListener;
	
	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}
	
	public void setOnItemClickListener(PublishImageAdapter.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public class PhotoViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		ImageView deleteView;
		
		public PhotoViewHolder(View view) {
			super(view);
			imageView = view.findViewById(R.id.imageView);
			deleteView = view.findViewById(R.id.deleteIv);
		}
	}
	
	public interface OnAddClickListener {
		void onAddClick();
	}
}
