/*
 * Supplies Expert records as rows built from hp_expert_item. getView inflates a row only when none
 * is given to reuse, and keeps the bound ViewHolder in the row's tag so later calls skip the view
 * lookups. For each position it builds the head image URL, hands it to the shared ImageLoader with
 * a listener that sets either the loaded or a default bitmap, and fills the name, job and
 * description texts.
 */
package com.prinetra.university.hp.consult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.bean.Expert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ExpertAdapter extends BaseAdapter {
	private final static String tag = "ExpertAdapter";
	private Context context;
	/**
	 * Held by reference, so later changes to the caller's list show after the widget redraws; a
	 * null list makes getCount throw NullPointerException.
	 */
	private ArrayList<Expert> experts;
	public ExpertAdapter(Context context, ArrayList<Expert> list) {
		this.context = context;
		experts = list;
	}

	public int getCount() {
		return experts.size();
	}

	public Object getItem(int position) {
		return experts.get(position);
	}

	/**
	 * The position doubles as the id, so an entry's id changes when items before it are added or
	 * removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag; only a new row needs inflating and
		// binding.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.hp_expert_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if(position>experts.size()){
			return null;
		}

		Expert expert = experts.get(position);

		String head = expert.getHead();
		String headUrl = null;

		// Values starting with "http" (which also covers "https") are used as is; any other path
		// gets the prefix, so "a/b.png" becomes IMAGE_URL_PREFIX + "a/b.png". A null head leaves
		// headUrl null for the loader.
		if(head!=null){
			headUrl = head.startsWith("http")?head:
				Constants.IMAGE_URL_PREFIX+head;
		}

		ImageLoader.getInstance().displayImage(headUrl
				, holder.expertIv, Constants.HEAD_IMAGE_OPTIONS
				, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
												  Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						ImageView ivImageRequest = (ImageView) view;
						ivImageRequest.setImageBitmap(loadedImage);
					}

					// On failure the application's default bitmap is shown; any exception from
					// that is printed and not rethrown.
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						try {
							Bitmap result = IBaseApplication.getDefaultBitmap();
							ImageView ivImageRequest = (ImageView) view;
							ivImageRequest.setImageBitmap(result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		// All three texts are set on every call because a reused row still shows the previous
		// entry's values.
		holder.expertNameTv.setText(expert.getName());
		holder.expertJobTv.setText(expert.getZhiwu());
		holder.expertDescTv.setText(expert.getContent());

		return convertView;
	}

	/**
	 * Its fields are filled by ButterKnife.bind through ExpertAdapter$ViewHolder_ViewBinding, so
	 * each annotated id must exist in hp_expert_item.
	 */
	static class ViewHolder {
		@BindView(R.id.expertIv)
		ImageView expertIv;
		@BindView(R.id.expertNameTv)
		TextView expertNameTv;
		@BindView(R.id.expertJobTv)
		TextView expertJobTv;
		@BindView(R.id.expertDescTv)
		TextView expertDescTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
