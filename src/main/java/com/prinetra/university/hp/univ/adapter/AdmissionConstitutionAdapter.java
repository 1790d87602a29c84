/*
 * Shows a list of plain strings in a RecyclerView, one tv_title row per string with a fixed suffix
 * appended, and reports taps to a listener. The caller supplies the list through setItems.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to createHolder
 * and bindHolder. bindData hands the string and position to the base holder before setting the
 * text, and the click handler reads them back from there.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AdmissionConstitutionAdapter extends BaseRecyclerAdapter {
    private List<String> items;
    private OnItemClickListener<String> listener;

    public List<String> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself, not a copy, and tells the RecyclerView nothing, so the
     * caller has to request a refresh after changing it.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }
    public AdmissionConstitutionAdapter(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AnnouncementHolder) holder, position);
    }

    public AnnouncementHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admission_constitution_list, parent, false);

        return new AnnouncementHolder(view);
    }

    public void bindHolder(AnnouncementHolder holder, int position) {
        holder.bindData(items.get(position), position);

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be attached before setItems without
        // bindHolder ever reading a null list.
        return  items == null ? 0 : items.size() ;
    }


    public class AnnouncementHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public AnnouncementHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data and position are read when the tap happens, not when the listener is
                    // made, so a reused holder reports the row it shows now. A null listener
                    // throws here.
                    listener.onItemClick(data, position);
                }
            });
        }

        @Override
        public void bindData(String data, int position) {
            super.bindData(data, position);
            mTvTitle.setText(data + "招生章程");
        }
    }
}
