/*
 * Feeds a ListView from a Vector of Control rows. It inflates hp_form_self_item when no recycled
 * view is given, and otherwise reuses the one passed in. For each row it writes the batch, the
 * score text and a background that Control.getBG chooses from the row's position.
 */
package com.prinetra.university.hp.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.control.bean.Control;

import java.util.Vector;

/**
 * ListView adapter of control lines: one row per batch with its score, rows striped by position.
 * It keeps the caller's Vector, so the caller's changes show after notifyDataSetChanged.
 */
public class ControlAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's Vector is stored directly, so size and items are read live on every call.
     */
    private final Vector<Control> controls;

    public ControlAdapter(Context context, Vector<Control> controls) {
        this.context = context;
        this.controls = controls;
    }

    @Override
    public int getCount() {
        return controls.size();
    }

    @Override
    public Object getItem(int position) {
        return controls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_form_self_item, parent, false);
        }
        Control control = controls.get(position);
        // The child views are looked up on every call because no holder is cached.
        LinearLayout contentLayout = convertView.findViewById(R.id.contentLayout);
        TextView pcTv = convertView.findViewById(R.id.pcTv);
        TextView yearTv = convertView.findViewById(R.id.yearTv);
        // The background depends on position, so it must be set on every call; otherwise a
        // recycled row would keep the stripe of its previous position.
        contentLayout.setBackgroundResource(control.getBG(position));
        pcTv.setText(control.getBatch());
        yearTv.setText(control.getScoreShow());
        return convertView;
    }
}
