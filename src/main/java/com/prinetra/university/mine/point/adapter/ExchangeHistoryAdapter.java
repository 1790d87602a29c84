/*
 * Shows a vector of Exchange entries as rows, each with an icon, a name, a score and a date.
 * getView inflates a row once and keeps its holder in the view's tag for reuse. It then copies the
 * entry at the position into the holder's views. Unlike the adapters that load images by URL, this
 * one takes the icon from a local resource id held by the entry.
 */
package com.prinetra.university.mine.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.mine.point.bean.Exchange;

import java.util.Vector;

public class ExchangeHistoryAdapter extends BaseAdapter {
    private Context context;
    private Vector<Exchange> exchanges;

    /**
     * Leaves context and exchanges null, so getCount, getItem and getView throw
     * NullPointerException unless the two-argument constructor was used.
     */
    public ExchangeHistoryAdapter() {
    }

    public ExchangeHistoryAdapter(Context context, Vector<Exchange> exchanges) {
        this.context = context;
        this.exchanges = exchanges;
    }

    @Override
    public int getCount() {
        return exchanges.size();
    }

    @Override
    public Object getItem(int position) {
        return exchanges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_exchange_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > exchanges.size()) {
            convertView = null;
        } else {
            Exchange exchange = exchanges.get(position);
            // Each call overwrites all four views, so a recycled row shows nothing left over from
            // its earlier entry.
            holder.hisIv.setImageResource(exchange.getResId());
            holder.hisNameTv.setText(exchange.getName());
            holder.hisPointTv.setText(exchange.getScore());
            holder.hisDateTv.setText(exchange.getDate());
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.hisIv)
        ImageView hisIv;
        @Bind(R.id.hisNameTv)
        TextView hisNameTv;
        @Bind(R.id.hisPointTv)
        TextView hisPointTv;
        @Bind(R.id.hisDateTv)
        TextView hisDateTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
