/*
 * Shows provinces as selectable text tiles in a RecyclerView, with at most one selected at a time,
 * tracked by position. A tap asks the optional filter first. If the filter agrees, the tap records
 * the new position, reports it to the listener and redraws every item so the old highlight goes
 * away. Only this adapter holds the selected position. select can also be called from outside, but
 * then the caller must refresh the items itself.
 */
package com.prinetra.university.hp.form.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.form.bean.Province;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<Province> provinces;

    Context context;

    OnProvinceSelectedListener listener;

    /**
     * -1 means nothing is selected; any other value is an index into provinces.
     */
    private int selectedPosition = -1;

    /**
     * Optional; when null, every tap selects.
     */
    OnProvinceSelectFilter filter;


    public ProvinceAdapter(Context context, List<Province> datas, OnProvinceSelectedListener listener) {

        this.provinces = datas;
        this.context = context;
        this.listener = listener;
    }


    public void setFilter(OnProvinceSelectFilter filter) {
        this.filter = filter;
    }


    /**
     * Records the position and tells the listener but does not redraw. A negative position clears
     * the selection, and the listener gets a null province. A position past the end of the list
     * makes provinces.get throw.
     */
    public void select(int position) {
        selectedPosition = position;
        if (listener != null) {
            listener.onProvinceSelected(position, position >= 0 ? provinces.get(position) : null);
        }
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tvName);
        }

        private TextView nameTv;

    }


    public ProvinceViewHolder createProvinceViewHolder(ViewGroup parent, int pos) {
        // Inflated without a parent, so the item root's XML layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_item, null);
        ProvinceViewHolder holder = new ProvinceViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one item type, so viewType is passed on but does not choose a layout.
        return createProvinceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProvinceViewHolder) {

            final ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;

            viewHolder.nameTv.setText(provinces.get(position).getName());
            // Each bind sets both background and text color, so a recycled tile never keeps a
            // previous highlight.
            if (position == selectedPosition) {
                viewHolder.nameTv.setBackgroundResource(R.drawable.shape_rectangle_stroke_5ba8ff);
                viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.tc_5ba8ff));
            } else {
                viewHolder.nameTv.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f5);
                viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.tc_999999));
            }
            viewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the filter returns false, the selection and the listener stay
                    // unchanged.
                    if (filter == null || filter.shouldSelect(position, provinces.get(position))) {
                        select(position);
                        // A full refresh is used because both the old and the new tile change
                        // appearance.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public interface OnProvinceSelectFilter {
        boolean shouldSelect(int position, Province t);
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(int position, Province date);
    }

}
