/*
 * Shows a Vector of Update objects in a list, one row each with the author's circular avatar,
 * nickname, the update's title and a role badge, recycling rows through a ViewHolder in the view's
 * tag. For each row getView picks the badge from the role string and prefixes a relative avatar
 * path into a full URL. It also installs a click listener that opens FindUpdateDetailActivity with
 * the update's id under "id".
 */
package com.prinetra.university.find.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.update.FindUpdateDetailActivity;

import java.util.Vector;

public class UpdateSearchAdapter extends BaseAdapter {
    private static final String TAG = "UpdateSearchAdapter";

    /**
     * Kept by reference; every count and lookup reads the caller's current Vector.
     */
    private Vector<Update> updates;

    private Context context;

    public UpdateSearchAdapter(Context context,Vector<Update> updates){
        this.context=context;
        this.updates=updates;
    }

    @Override
    public int getCount() {
        return updates.size();
    }

    @Override
    public Object getItem(int position) {
        return updates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // Inflated without a parent, then the holder binds the four widgets and is stored in
            // the tag for later reuse.
            convertView= LayoutInflater.from(context).inflate(R.layout.find_update_search_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        if(position>updates.size()){
            return null;
        }
        final Update update = updates.get(position);


        // Role selects the badge: a value EmptyUtils counts as empty, or "0", hides it, while "1"
        // and "2" show the two middle-size drawables; any other value sets nothing, so the badge
        // keeps whatever state the recycled row last had.
        if (EmptyUtils.isEmpty(update.getRole()) || "0".equals(update.getRole())) {
            holder.userTypeIv.setVisibility(View.GONE);
        } else if ("1".equals(update.getRole())) {
            holder.userTypeIv.setVisibility(View.VISIBLE);
            holder.userTypeIv.setImageResource(R.drawable.ic_middle_t);
        } else if ("2".equals(update.getRole())) {
            holder.userTypeIv.setVisibility(View.VISIBLE);
            holder.userTypeIv.setImageResource(R.drawable.ic_middle_s);
        }


        // A head not starting with "http" is treated as relative and gets Constants.IMAGE_URL_PREFIX in front,
        // e.g. "a.png" becomes Constants.IMAGE_URL_PREFIX + "a.png". Null is passed on unchanged.
        String head = update.getHead();
        head = (head!=null&&!head.startsWith("http"))?(Constants.IMAGE_URL_PREFIX+head):head;
        ImageLoaderUtil.getInstance().loadCircleImage(head,R.drawable.user_default_icon,holder.userIv);
        holder.userNameTv.setText(update.getNickname());
        // userSignatureTv, despite its name, receives the update's title, not a signature.
        holder.userSignatureTv.setText(update.getTitle());

        // Rebound on each call so a recycled row opens the update it now shows; the click uses the
        // final local captured from this call.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FindUpdateDetailActivity.class);
                intent.putExtra("id",update.getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.userSignatureTv)
        TextView userSignatureTv;
        @BindView(R.id.userTypeIv)
        ImageView userTypeIv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
