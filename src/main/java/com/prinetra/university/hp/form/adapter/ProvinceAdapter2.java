/*
 * Shows a list of Province names in a RecyclerView and tracks at most one selected row in
 * selectedPosition. When a row is tapped, the optional interceptor is asked first and can veto the
 * tap. If it allows it, the adapter records the position, redraws every row so the highlight
 * moves, and then tells the listener. selectPosition sets the selection from code and notifies the
 * listener, but it does not redraw any rows.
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

public class ProvinceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Province> provinces;
    Context context;
    OnProvinceSelectedListener listener;
    /**
     * A value of -1 means no row is selected, so no bound position matches it and every row gets
     * the unselected style.
     */
    private int selectedPosition = -1;

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(int position, Province p);
    }

    public interface OnProvinceInterceptor {
        boolean allowSelect(int position, Province p);
    }

    OnProvinceInterceptor interceptor;

    public ProvinceAdapter2(Context context, List<Province> provinces, OnProvinceSelectedListener listener) {
        this.provinces = provinces;
        this.context = context;
        this.listener = listener;
    }

    public void setInterceptor(OnProvinceInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * A negative position reports (position, null) to the listener; for example,
     * selectPosition(-1) reports (-1, null). A position at or beyond provinces.size() throws from
     * List.get.
     */
    public void selectPosition(int position) {
        this.selectedPosition = position;
        if (listener != null) {
            listener.onProvinceSelected(position, position >= 0 ? provinces.get(position) : null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateProvinceViewHolder(parent, viewType);
    }

    public ProvinceViewHolder onCreateProvinceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_item, null);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProvinceViewHolder) {
            ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
            viewHolder.nameView.setText(provinces.get(position).getName());
            // The row is styled on every bind, including when a view is reused, so a recycled view
            // never keeps the highlight of the row it last showed.
            if (position == selectedPosition) {
                viewHolder.nameView.setBackgroundResource(R.drawable.shape_rectangle_stroke_5ba8ff);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.tc_5ba8ff));
            } else {
                viewHolder.nameView.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f5);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.tc_999999));
            }
            // A new click listener is attached on each bind and captures that bind's position, so
            // it always refers to the row currently shown by this view.
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A veto returns before selectedPosition changes or the listener fires, so the
                    // adapter's state stays as it was.
                    if (interceptor != null && !interceptor.allowSelect(position, provinces.get(position))) {
                        return;
                    }
                    selectedPosition = position;
                    // A full refresh is needed so the row that was selected before is rebound with
                    // the unselected style.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onProvinceSelected(position, provinces.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
