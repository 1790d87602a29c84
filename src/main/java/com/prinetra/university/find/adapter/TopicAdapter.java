/*
 * List adapter over a vector of topics. Each row loads the topic image from the image URL prefix
 * plus the topic's img value, and shows the title, subtitle and a discussion count. Tapping a row
 * runs a login check through SingleCall and then opens the topic detail screen for a result, so
 * the context must be an Activity.
 */
package com.prinetra.university.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.topic.FindTopicDetailActivity;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;

import java.util.Vector;

public class TopicAdapter extends BaseAdapter {

	private Context context;
	private Vector<Topic> topics;
	private boolean editable;

	public TopicAdapter( Context context, Vector<Topic> topics){
		this.context=context;
		this.topics=topics;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int arg0) {
		return topics.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the row root's layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.find_topic_item,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		if(position>topics.size())return null;
		final Topic topic=topics.get(position);
		// A new listener is attached on every bind, so a recycled view always opens the topic it
		// currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Registers the callback, adds a LoginValidator, and advance() starts the check.
				// onFinish then starts the detail screen with the topic id under request code
				// 2006, which the Activity's onActivityResult receives.
				SingleCall.getInstance().addCallback(new ValidCallback() {
					@Override
					public void onFinish() {
						Intent intent=new Intent(TopicAdapter.this.context,FindTopicDetailActivity.class);
						intent.putExtra("id",topic.getId());
						((Activity)TopicAdapter.this.context).startActivityForResult(intent,2006);
					}
				}).addValidator(new LoginValidator((Activity) TopicAdapter.this.context)).advance();
			}
		});
		// The prefix is always prepended here, unlike the avatar code elsewhere that skips values
		// already starting with "http".
		String img_path= Constants.IMAGE_URL_PREFIX+topic.getImg();
		ImageLoaderUtil.getInstance().loadImage(img_path,R.drawable.default_img,holder.iv);
		holder.titleTv.setText(topic.getTitle());
		holder.subTitleTv.setText(topic.getSubtitle());
		// A count over 999 is capped in the label, for example "1200" shows "讨论:999+". "35", or a
		// null dt, goes through the find_topic_count2 string resource instead.
		if (topic.getDt()!=null && DataUtils.str2Int(topic.getDt())>999){
			holder.numTv.setText("讨论:999+");
		}else {
			holder.numTv.setText(context.getString(R.string.find_topic_count2,topic.getDt()));
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv)
		ImageView iv;
		@BindView(R.id.titleTv)
		TextView titleTv;
		@BindView(R.id.subTitleTv)
		TextView subTitleTv;
		@BindView(R.id.numTv)
		TextView numTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
