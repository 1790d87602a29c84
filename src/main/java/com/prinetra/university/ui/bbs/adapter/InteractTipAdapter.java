/*
 * Shows a list of tip strings with the current keyword highlighted and reports taps to the
 * listener given to the constructor. Callers fill getItems() and set the keyword. Each TipHolder
 * trims its string, wraps the first keyword match in font tags, and sets the result through
 * Html.fromHtml on the item_interact_tip layout.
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

public class InteractTipAdapter extends BaseRecyclerAdapter<String, InteractTipAdapter.TipHolder> {
    /**
     * Returned by getItems for in-place edits; bindHolder and getItemCount read it directly.
     */
    private List<String> items = new ArrayList<>();
    private final RecyclerAdapter<String> clickListener;
    /**
     * Read at bind time by every row; null or empty means no highlight.
     */
    private String keyword;

    public InteractTipAdapter(RecyclerAdapter<String> clickListener) {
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
        return new TipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact_tip, parent, false));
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

        @BindView(R.id.tv_tip)
        TextView tv_tip;
        private String highlightOpenTag = "<font color=#5ba8ff>";
        private String highlightCloseTag = "</font>";

        public TipHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(String s, int position) {
            super.bindData(s, position);
            // Trimming happens before the search, so the index refers to the trimmed text and
            // leading spaces are dropped.
            String text = s.trim();
            // wraps the first occurrence of the keyword in a colored font tag
            if (EmptyUtils.isNotEmpty(keyword)) {
                int index = text.indexOf(keyword);
                if (index != -1) {
                    StringBuilder sb = new StringBuilder(text);
                    sb.insert(index, highlightOpenTag);
                    // Example: text "tips on fees" with keyword "fees" gives index 8; adding the
                    // 20-character open tag and the 4-character keyword puts the close tag at 32.
                    sb.insert(index + highlightOpenTag.length() + keyword.length(), highlightCloseTag);
                    tv_tip.setText(Html.fromHtml(sb.toString()));
                    return;
                }
            }
            // Reached when the keyword is empty or not found; the text is still parsed as HTML.
            tv_tip.setText(Html.fromHtml(text));
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(data);
            }
        }
    }
}
