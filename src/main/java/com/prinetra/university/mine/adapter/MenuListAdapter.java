package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.ToDo;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class MenuListAdapter extends BaseAdapter {

    private Vector<ToDo> items;

    private Context context;

    private static final String TAG = "MenuListAdapter";

    public MenuListAdapter(Context context, Vector<ToDo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a key taken from the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row keeps its ViewHolder as the tag; recycled rows read it back instead of looking
        // up views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_list_item, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The typeface is applied on every bind, including reused rows.
        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));
        ToDo info = items.get(position);
        viewHolder.mIvMenu.setImageResource(info.getImg());
        viewHolder.mTvMenu.setText(info.getTitle());
        // An empty more text hides the tip, so a reused row does not keep the previous item's tip.
        if (EmptyUtils.isEmpty(info.getMore())) {
            viewHolder.mTvTip.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTip.setVisibility(View.VISIBLE);
            viewHolder.mTvTip.setText(info.getMore());
        }

        // Either flag swaps the jump arrow for the new marker; only when both are false is the
        // arrow shown.
        if (info.isHide_jump() || info.isShowNew()) {
            viewHolder.mIvJump.setVisibility(View.GONE);
            viewHolder.mIvNew.setVisibility(View.VISIBLE);

        } else {
            viewHolder.mIvNew.setVisibility(View.GONE);
            viewHolder.mIvJump.setVisibility(View.VISIBLE);
        }


        return convertView;
    }


    /**
     * Keeps the five views of a row so that reused rows skip the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv_menu)
        ImageView   mIvMenu;
        @BindView(R.id.tv_menu)
        TextView    mTvMenu;
        @BindView(R.id.tv_tip)
        TextView    mTvTip;
        @BindView(R.id.iv_new)
        ImageView   mIvNew;
        @BindView(R.id.iv_jump)
        ImageView   mIvJump;

        ViewHolder(View view) {
            // Fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
