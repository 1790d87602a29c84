/*
 * Lists suggested question strings inside an answer row, highlights the current keyword in each,
 * and reports taps. The owning row clears and refills getItems(), sets the keyword, then notifies.
 * Each TipHolder binds its string by trimming it, inserting font tags around the first keyword
 * match, and parsing the result as HTML.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InteractRecommendAdapter extends BaseRecyclerAdapter<String, InteractRecommendAdapter.TipHolder> {
    /**
     * Exposed directly by getItems, so the owning row mutates it in place.
     */
    private List<String> items = new ArrayList<>();
    private final RecyclerAdapter<String> clickListener;
    /**
     * Shared by all rows; a null or empty keyword turns highlighting off.
     */
    private String keyword;

    public InteractRecommendAdapter(RecyclerAdapter<String> clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public TipHolder createHolder(ViewGroup parent, int viewType) {
        return new TipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact_recommend, parent, false));
    }

    @Override
    public void bindHolder(TipHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TipHolder extends BaseViewHolder<String> implements View.OnClickListener {

        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        private String highlightOpenTag = "<font color=#5ba8ff>";
        private String highlightCloseTag = "</font>";

        public TipHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, not just the text view.
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(String s, int position) {
            super.bindData(s, position);
            String text = s.trim();
            // wraps the first occurrence of the keyword in a colored font tag
            if (EmptyUtils.isNotEmpty(keyword)) {
                int index = text.indexOf(keyword);
                if (index != -1) {
                    StringBuilder sb = new StringBuilder(text);
                    sb.insert(index, highlightOpenTag);
                    // Example: text "how to apply" with keyword "apply" gives index 7; the open
                    // tag is 20 characters, so the close tag goes at 7 + 20 + 5 = 32, right after
                    // the keyword.
                    sb.insert(index + highlightOpenTag.length() + keyword.length(), highlightCloseTag);
                    tv_recommend.setText(Html.fromHtml(sb.toString()));
                    return;
                }
            }
            // Without a match, the trimmed text still goes through Html.fromHtml, so markup in the
            // item is rendered rather than shown literally.
            tv_recommend.setText(Html.fromHtml(text));
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(data);
            }
        }
    }
}
