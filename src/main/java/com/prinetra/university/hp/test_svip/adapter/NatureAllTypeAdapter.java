/*
 * RecyclerView adapter with one row per NatureTypeBean, each showing the type name with a suffix
 * and its summary text. onCreateViewHolder and onBindViewHolder just delegate to createHolder and
 * bindHolder. Holder binds its views with ButterKnife in its constructor and fills them in
 * bindData.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.bean.NatureTypeBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NatureAllTypeAdapter extends BaseRecyclerAdapter {

    /**
     * The constructor argument replaces this initial empty list. A null argument would make
     * getItemCount throw.
     */
    private List<NatureTypeBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to Holder always holds.
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NatureAllTypeAdapter(List<NatureTypeBean> items) {
        this.items = items;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row correct layout params.
        return  new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nature_type_summary,parent,false));
    }

    public void bindHolder(Holder holder, int position) {

        holder.bindData(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends BaseViewHolder<NatureTypeBean> {

        @BindView(R.id.tv_summary_name)
        TextView tv_summary_name;

        @BindView(R.id.tv_summary_content)
        TextView tv_summary_content;

        public Holder(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }

        @Override
        public void bindData(NatureTypeBean item, int poi) {
            super.bindData(item, poi);

            // The format appends 型 to the name, so a type name "X" is shown as "X型".
            tv_summary_name.setText(String.format("%s型",item.getTypeName()));
            tv_summary_content.setText(item.getSummary());
        }
    }
}
