/*
 * Lists key/value pairs as name/content rows, followed by exactly one trailing footer row.
 * getItemCount reports one more than the number of entries, and getItemViewType marks that extra
 * last position as the footer. createHolder picks the layout by view type. bindHolder fills only
 * item rows, so the footer shows its layout unchanged.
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
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NatureResultDetailAdapter extends BaseRecyclerAdapter {

    /**
     * Each entry's key becomes the row's name and its value the content; list order is row order.
     */
    private List<Map.Entry<String, String>> entries = new ArrayList<>();
    private static final int VIEW_TYPE_ITEM   = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cast to the common base type because this adapter creates both Holder and FooterHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NatureResultDetailAdapter(List<Map.Entry<String, String>> entries) {
        this.entries = entries;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

        // Any view type other than VIEW_TYPE_ITEM gets the footer layout.
        if (viewType==VIEW_TYPE_ITEM) {

            return  new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nature_detail,parent,false));
        }else{

            return  new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nature_detail_footer,parent,false));
        }
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Footer rows are skipped, because the footer sits at position entries.size() and
        // entries.get would throw IndexOutOfBoundsException there.
        if (holder.getItemViewType()==VIEW_TYPE_ITEM) {

            ((Holder)holder).bindData(entries.get(position),position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 entries, positions 0 to 2 satisfy position <= 2 and are items, while position 3
        // is the footer. With an empty list the bound is -1, so position 0 is the footer.
        return position<=entries.size()-1?VIEW_TYPE_ITEM:VIEW_TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so even an empty entry list shows one row.
        return entries.size()+1;
    }

    class Holder extends BaseViewHolder<Map.Entry<String, String>> {

        @BindView(R.id.tv_detail_name)
        TextView tv_detail_name;
        @BindView(R.id.tv_detail_content)
        TextView tv_detail_content;
        public Holder(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }

        @Override
        public void bindData(Map.Entry<String, String> item, int poi) {
            super.bindData(item, poi);

            tv_detail_name.setText(item.getKey());
            tv_detail_content.setText(item.getValue());
        }
    }

    class FooterHolder extends BaseViewHolder<String> {

        public FooterHolder(View view) {
            super(view);

            ButterKnife.bind(this,view);

        }

        @Override
        public void bindData(String item, int poi) {
            // The footer carries no data; its content is whatever item_nature_detail_footer
            // defines.
            super.bindData(item, poi);
        }
    }
}
