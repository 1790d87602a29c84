/*
 * Feeds a list of recommended universities to a list widget. Each row shows a name, an image
 * loaded from a URL prefix plus the item's image name, and a probability line whose tail is
 * coloured. Rows are reused: a new row is inflated and its ViewHolder is stored as the view's tag,
 * and a recycled row gets its holder back from that tag. Only then are its fields overwritten.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

/**
 * Reads the Vector passed in directly, so changes to that Vector show up the next time the list
 * asks for count or rows.
 */
public class RecommendAdapter extends BaseAdapter {
	private Context context;
	private Vector<Univ> univs;

	public RecommendAdapter(Context context, Vector<Univ> univs) {
		this.context = context;
		this.univs = univs;
	}

	@Override
	public int getCount() {
		return univs.size();
	}

	@Override
	public Object getItem(int position) {
		return univs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than item identity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating only when there is no recycled view keeps the cost of building a layout to the
		// first few rows shown.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.univ_recommend_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The typeface is applied on every call, recycled rows included, across the whole row's
		// view tree.
		CommonUtils.applyTypeface((ViewGroup) convertView,
				CommonUtils.getSecondaryTypeface(context));
		if (position > univs.size()) {
			return null;
		}

		Univ univ = univs.get(position);
		holder.univNameTv.setText(univ.getName());
		String imgUrl = Constants.IMAGE_URL_PREFIX+univ.getImg();
		// The image is requested only when the item has a non-empty image name, and default_img is
		// passed to the loader alongside the URL.
		if(EmptyUtils.isNotEmpty(univ.getImg())){
			ImageLoaderUtil.getInstance().loadImage(imgUrl, R.drawable.default_img, holder.univIv);
		}

		// The probability value is formatted into the univ_probability string resource.
		SpannableString spannableString = new SpannableString(
				context.getString(R.string.univ_probability, univ.getGl()));
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
				ContextCompat.getColor(context, R.color.tc_5ba8ff));
		// The colour span covers character 4 through the end. For a formatted text of 10
		// characters, characters 4 to 9 are coloured and 0 to 3 keep the default colour.
		spannableString.setSpan(foregroundColorSpan, 4,
				spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.univProTv.setText(spannableString);
		return convertView;
	}

	/**
	 * Holds the row's views so a recycled row skips the id lookups; ButterKnife fills the
	 * annotated fields when the holder is built.
	 */
	static class ViewHolder {
		@BindView(R.id.univIv)
		ImageView univIv;
		@BindView(R.id.univNameTv)
		TextView univNameTv;
		@BindView(R.id.univProTv)
		TextView univProTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
