/*
 * Adapts a Vector of Control items to a RecyclerView through the BaseRecyclerAdapter base class.
 * Each row is inflated from hp_form_self_item, and the ViewHolder binds its views with
 * ButterKnife. onBindViewHolder stripes the rows and shows each item's batch and score.
 */
package com.prinetra.university.hp.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.control.bean.Control;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.Vector;

public class AutoFormAdapter extends BaseRecyclerAdapter<Control, AutoFormAdapter.ViewHolder> {

    private Context context;
    /**
     * Only the reference is stored, so the count and rows follow whatever the caller later does to
     * the same vector.
     */
    private Vector<Control> controls;

    public AutoFormAdapter(Context context, Vector<Control> controls) {
        this.context = context;
        this.controls = controls;
    }

    @Override
    public int getItemCount() {
        return controls.size();
    }

    @Override
    public AutoFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hp_form_self_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Control control = controls.get(position);

        // Even positions (0, 2, …) take the first drawable and odd ones take the second, which
        // stripes the rows.
        holder.contentLayout.setBackgroundResource(position % 2 == 0 ? R.drawable.shape_solid_ffffff_stroke_lrb_dddddd : R.drawable.shape_solid_f7f7f7_stroke_lrb_dddddd);

        holder.pcTv.setText(control.getBatch());
        // The score is shown unless it is "0" or empty, in which case "--" is shown; for example,
        // "0" gives "--" and "512" gives "512".
        holder.yearTv.setText((!"0".equals(control.getScore())&&!EmptyUtils.isEmpty(control.getScore())) ?   control.getScore(): "--");
    }


    static class ViewHolder extends BaseViewHolder<Control> {

        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;
        @BindView(R.id.pcTv)
        TextView pcTv;
        @BindView(R.id.yearTv)
        TextView yearTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills contentLayout, pcTv and yearTv before any call to
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
