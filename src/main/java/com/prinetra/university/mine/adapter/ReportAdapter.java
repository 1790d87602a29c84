/*
 * Draws report entries from a Vector it shares by reference with its owner, so entries added there
 * appear after notifyDataSetChanged. getView reuses rows through tagged ViewHolders and writes the
 * name, the formatted time, one of two labels chosen by wl, and kf.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.mine.bean.ReportTable;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class ReportAdapter extends BaseAdapter {
	private Vector<ReportTable.ExtraDataBean> reports;
	private Context context;

	public ReportAdapter(Context context, Vector<ReportTable.ExtraDataBean> reports) {
		this.context = context;
		this.reports = reports;
	}

	@Override
	public int getCount() {
		// size is called directly, so the Vector given to the constructor must be non-null.
		return reports.size();
	}

	@Override
	public Object getItem(int position) {
		return reports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_report_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		ReportTable.ExtraDataBean data = reports.get(position);

		holder.nameTv.setText(data.getName());
		// time must be a decimal long string; any other value throws NumberFormatException before
		// the row is filled.
		long time = Long.parseLong(data.getTime());
		holder.timeTv.setText(CommonUtils.formatDateTime(time));
		// A wl of "2" picks the first label; any other value, including null, picks the second.
		if ("2".equals(data.getWl())) {
			holder.kqTv.setText("理科");
		} else {
			holder.kqTv.setText("文科");
		}
		holder.scoreTv.setText(data.getKf());
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.nameTv) TextView nameTv;
		@Bind(R.id.timeTv) TextView timeTv;
		@Bind(R.id.scoreTv) TextView scoreTv;
		@Bind(R.id.kqTv) TextView kqTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
