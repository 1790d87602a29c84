/*
 * Feeds a ListView with Ss records, one row per record, and reuses recycled rows through a
 * ViewHolder that ButterKnife binds and the row keeps in its tag. Consecutive records with equal
 * names form a group: when headers are on, the name header and divider appear only on the group's
 * first row. setShowHeaders switches that mode and asks the list to redraw.
 */
package com.prinetra.university.hp.ss.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.hp.ss.bean.Ss;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class SsAdapter extends BaseAdapter {
	private Context context;
	private Vector<Ss> items;
	private boolean showHeaders = true;
	
	public SsAdapter(Context context, Vector<Ss> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			// The row is inflated without a parent and its holder is stored in the view tag, so
			// recycled rows skip the view lookup and reuse that holder.
			convertView = LayoutInflater.from(context).inflate(R.layout.hp_ss_result_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
		
		Ss item = items.get(position);
		
		// The name header is shown only for the first item of each group
		if(showHeaders) {
			if(position > 0) {
				Ss preItem = items.get(position - 1);
				// Example: names A, A, B give positions 0 and 2 a visible header and position 1
				// none. getName() must not return null here, because equals is called on it.
				holder.schTv.setVisibility(item.getName().equals(preItem.getName()) ? View.GONE : View.VISIBLE);
				holder.line.setVisibility(item.getName().equals(preItem.getName()) ? View.GONE : View.VISIBLE);
			} else {
				holder.schTv.setVisibility(View.VISIBLE);
				holder.line.setVisibility(View.VISIBLE);
			}
		} else {
			holder.schTv.setVisibility(View.GONE);
		}
		
		holder.schTv.setText(item.getName());
		holder.nameTv.setText(context.getString(R.string.ss_name, item.getMing()));
		holder.amountTv.setText(context.getString(R.string.ss_amount, item.getEdu()));

		// When EmptyUtils reports the condition empty, "--" is formatted in its place.
		String condition = context.getString(
				R.string.ss_condition,
				EmptyUtils.isEmpty(item.getBiaozhun()) ? "--" : item
						.getBiaozhun());
		SpannableString ss = new SpannableString(condition);
		// Colors characters 0 to 4 of the formatted text, so the formatted ss_condition string
		// must be at least five characters long or setSpan throws.
		ss.setSpan(
				new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_333333)),
				0, 5,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		holder.conditionTv.setText(ss);
		
		return convertView;
	}

	static class ViewHolder {

        @BindView(R2.id.schTv)
		TextView schTv;
        @BindView(R2.id.nameTv)
		TextView nameTv;
        @BindView(R2.id.amountTv)
		TextView amountTv;
        @BindView(R2.id.conditionTv)
		TextView conditionTv;
        @BindView(R2.id.line)
		View line;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public void setShowHeaders(boolean showHeaders) {
		this.showHeaders = showHeaders;
		notifyDataSetChanged();
	}
	
}
