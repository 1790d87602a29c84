/*
 * List adapter over a vector of user profiles, where each row has an avatar, name, signature, a
 * follow button and a delete button. Tapping the avatar or name opens the user's home page by uid.
 * Follow calls UniversityHttpApi.follow, and its success callback records the profile in
 * followedProfiles. That set decides on every bind whether a row shows the followed state or the
 * layout's original follow text and icons, which the holder captured when it was created. Delete
 * removes the profile from the shared vector and refreshes the list.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.bean.Profile;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class UserAdapter extends BaseAdapter {
	private static final String TAG = "UserAdapter";
	private Context context;
	private Vector<Profile> profiles;
	/**
	 * Remembers follows made through this adapter so recycled rows show the right state.
	 * Membership uses Profile's equals and hashCode.
	 */
	private Set<Profile> followedProfiles = new HashSet<Profile>();

	public UserAdapter(Context context, Vector<Profile> profiles) {
		this.context = context;
		this.profiles = profiles;
	}

	@Override
	public int getCount() {
		return profiles.size();
	}

	@Override
	public Object getItem(int arg0) {
		return profiles.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the row root's layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.find_user_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position > profiles.size()) return null;
		final Profile profile = profiles.get(position);
		String head = profile.getHead();
		// Relative avatar paths get the image URL prefix, while values starting with "http" are
		// kept as they are.
		if (head != null && !head.startsWith("http")) {
			head = Constants.IMAGE_URL_PREFIX + head;
		}
		ImageLoaderUtil.getInstance().loadCircleImage(head, R.drawable.user_default_icon, holder.userIv);
		holder.userNameTv.setText(profile.getNickname());
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserHpActivity.class);
				intent.putExtra("uid", profile.getUid());
				context.startActivity(intent);
			}
		};
		holder.userIv.setOnClickListener(clickListener);
		holder.userNameTv.setOnClickListener(clickListener);
		holder.userSignatureTv.setText(profile.getSignature());
		// The tag records which profile the follow view currently shows; the follow callback
		// checks it later.
		holder.followTv.setTag(profile);
		if (followedProfiles.contains(profile)) {
			showFollowed(holder.followTv);
		} else {
			// Restores the layout's original text, icons and enabled state, because a recycled
			// view may still show the followed state of another profile.
			holder.followTv.setText(holder.followText);
			holder.followTv.setCompoundDrawables(holder.followDrawables[0], holder.followDrawables[1],
					holder.followDrawables[2], holder.followDrawables[3]);
			holder.followTv.setEnabled(true);
		}
		final ViewHolder holderRef = holder;
		holder.followTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UniversityHttpApi.follow(context, profile.getUid(), new SimpleCallback() {
					@Override
					public void performAction() {
						followedProfiles.add(profile);
						// Identity check against the tag: if the row was recycled for another
						// profile before the request finished, only the set is updated and the
						// visible label is left alone.
						if (holderRef.followTv.getTag() == profile) {
							showFollowed(holderRef.followTv);
						}
					}
				});
			}
		});
		holder.deleteIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by object from the vector passed to the constructor, so the caller's
				// vector changes as well.
				profiles.remove(profile);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Disabling the view stops a second follow request for the same row.
	 */
	private void showFollowed(TextView followTv) {
		followTv.setText(R.string.user_followed);
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pay_checked);
		followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		followTv.setEnabled(false);
	}

	static class ViewHolder {
		@BindView(R.id.userIv)
		ImageView userIv;
		@BindView(R.id.userNameTv)
		TextView userNameTv;
		@BindView(R.id.userSignatureTv)
		TextView userSignatureTv;
		@BindView(R.id.followTv)
		TextView followTv;
		@BindView(R.id.deleteIv)
		ImageView deleteIv;
		CharSequence followText;
		Drawable[] followDrawables;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Captured once from the freshly inflated layout, before any bind changes the view, so
			// these are the default follow text and icons to restore later.
			followText = followTv.getText();
			followDrawables = followTv.getCompoundDrawables();
		}
	}

}
