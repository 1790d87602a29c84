/*
 * Lists a Vector of Profile objects, one row per user with a circular avatar, nickname and a small
 * role badge, reusing row views through a ViewHolder in each view's tag. A tap opens
 * UserHpActivity with the profile's uid under the extra key "uid", where the other search adapters
 * pass "id".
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
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.mine.bean.Profile;

import java.util.Vector;

public class UserSearchAdapter extends BaseAdapter {
    private static final String TAG = "UserSearchAdapter";

    /**
     * Held by reference; getCount, getItem and getView all read the caller's current contents.
     */
    private Vector<Profile> profiles;

    private Context context;

    public UserSearchAdapter(Context context,Vector<Profile> profiles){
        this.context=context;
        this.profiles=profiles;
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row id, so ids shift if the Vector changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView is inflated; a passed-in view is assumed to carry a ViewHolder
        // in its tag from an earlier call.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.find_user_search_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        if(position>profiles.size()){
            return null;
        }
        final Profile profile = profiles.get(position);

        // Same role rule as the update list but with the small drawables: empty or "0" hides the
        // badge, "1" and "2" show ic_small_t and ic_small_s, and any other value leaves the
        // recycled row's badge untouched.
        if (EmptyUtils.isEmpty(profile.getRole()) || "0".equals(profile.getRole())) {
            holder.userTypeIv.setVisibility(View.GONE);
        } else if ("1".equals(profile.getRole())) {
            holder.userTypeIv.setVisibility(View.VISIBLE);
            holder.userTypeIv.setImageResource(R.drawable.ic_small_t);
        } else if ("2".equals(profile.getRole())) {
            holder.userTypeIv.setVisibility(View.VISIBLE);
            holder.userTypeIv.setImageResource(R.drawable.ic_small_s);
        }

        // A head not starting with "http" gets Constants.IMAGE_URL_PREFIX in front, e.g. "a.png" becomes
        // Constants.IMAGE_URL_PREFIX + "a.png". Null is passed on unchanged.
        String head = profile.getHead();
        head = (head!=null&&!head.startsWith("http"))?(Constants.IMAGE_URL_PREFIX+head):head;
        ImageLoaderUtil.getInstance().loadCircleImage(head,R.drawable.user_default_icon,holder.userIv);
        holder.userNameTv.setText(profile.getNickname());

        // Rebinding the listener per call ties the tap to the profile now shown; on a recycled row
        // the old listener is replaced.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, UserHpActivity.class);
                intent.putExtra("uid",profile.getUid());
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
        @BindView(R.id.userTypeIv)
        ImageView userTypeIv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
