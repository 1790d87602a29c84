/*
 * Feeds a ListView from a Vector of Ff items that is shared with the caller. getView inflates or
 * reuses a row, shows a role badge, loads the head image and the nickname, and sets up a follow
 * button. The button's style depends on followMode and the item's wdgz and isgz values. A click
 * calls UniversityHttpApi.follow or unFollow. When the call succeeds, the callback flips wdgz,
 * writes the item back, redraws the list and asks the context to reload if it implements
 * DataInitListener.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.bean.Ff;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.view.CircleImageView;

import java.util.Vector;

public class FfAdapter extends BaseAdapter {

    /**
     * Defaults to true; when false, every row hides the follow button whatever followMode is.
     */
    private boolean showFollow  = true;

    private Context context;

    private Vector<Ff> items;

    /**
     * Picks which of the two styling branches in getView runs; a change shows only on rows drawn
     * after it.
     */
    private boolean followMode;

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
    }

    /**
     * The Vector is kept by reference, so changes made by the caller and the set calls in the
     * click callbacks act on the same list.
     */
    public FfAdapter(Context context, Vector<Ff> items) {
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
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Rows are reused: a new row gets a ViewHolder stored as its tag, and a recycled row reads
        // it back instead of looking up its views again.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.find_ff_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The typeface is applied on every bind, reused rows included.
        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));
        Ff user = items.get(position);
        // An empty role or "0" hides the badge, "1" shows ic_small_t and "2" shows ic_small_s.
        if (EmptyUtils.isEmpty(user.getRole()) || "0".equals(user.getRole())) {
            vh.userTypeIv.setVisibility(View.GONE);
        } else if ("1".equals(user.getRole())) {
            vh.userTypeIv.setVisibility(View.VISIBLE);
            vh.userTypeIv.setImageResource(R.drawable.ic_small_t);
        } else if ("2".equals(user.getRole())) {
            vh.userTypeIv.setVisibility(View.VISIBLE);
            vh.userTypeIv.setImageResource(R.drawable.ic_small_s);
        }
        String imgUrl = user.getHead();
        // Relative paths get Constants.IMAGE_URL_PREFIX prepended. For example, "a/b.png" becomes Constants.IMAGE_URL_PREFIX +
        // "a/b.png". Both http and https URLs pass unchanged, and so does null.
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            imgUrl = Constants.IMAGE_URL_PREFIX + imgUrl;
        }
        ImageLoaderUtil.getInstance().loadImage(imgUrl, R.drawable.user_default_icon, vh.userIv);
        vh.userNameTv.setText(user.getNickname());
        // The button appears only when showFollow is on and the item's uid differs from
        // UserUtils.getUid(context), so a row for that uid never gets one; the item's uid must not
        // be null, since equals is called on it.
        if (showFollow && !user.getUid().equals(UserUtils.getUid(context))) {
            vh.ffTv.setVisibility(View.VISIBLE);
            // In followMode the outlined text colour and background are set before wdgz is
            // checked, and the not-followed branch below overrides them.
            if (followMode) {
                vh.ffTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                vh.ffTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
                // A wdgz of "1" gives the outlined button whose click unfollows; any other value,
                // null included, gives the filled button whose click follows.
                if ("1".equals(user.getWdgz())) {
                    // An isgz of "1" shows the find_friends label with no icon; otherwise the
                    // label is user_followed with the pay_checked icon on the left.
                    if ("1".equals(user.getIsgz())) {
                        vh.ffTv.setText(R.string.find_friends);
                        vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        vh.ffTv.setText(R.string.user_followed);
                        Drawable img_on = ContextCompat.getDrawable(context, R.drawable.pay_checked);
                        vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                    }
                    // A new listener is set on every bind, replacing the one left from the row's
                    // previous item; it captures this bind's position and item.
                    vh.ffTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.unFollow(context, user.getUid(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Example: the item at position 3 has wdgz "1"; a tap calls
                                    // unFollow, and on success wdgz becomes "0", so the redraw
                                    // shows row 3 with the filled follow button.
                                    user.setWdgz("0");
                                    // The same object is written back at the position captured
                                    // when the row was bound.
                                    items.set(position, user);
                                    notifyDataSetChanged();
                                    // Only a context that implements DataInitListener is asked to
                                    // reload, with initData(true); any other context just gets the
                                    // local redraw.
                                    if (context instanceof DataInitListener) {
                                        ((DataInitListener) context).initData(true);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Filled style for an item whose wdgz is not "1"; the compound drawable is
                    // cleared because a reused row may still show the checked icon.
                    vh.ffTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
                    vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vh.ffTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    vh.ffTv.setText(R.string.user_follow);
                    vh.ffTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.follow(context, user.getUid(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // This mirrors the unfollow callback: wdgz becomes "1", so the
                                    // next bind shows the outlined button.
                                    user.setWdgz("1");
                                    items.set(position, user);
                                    notifyDataSetChanged();
                                    if (context instanceof DataInitListener) {
                                        ((DataInitListener) context).initData(true);
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                // Outside followMode the compound drawable is cleared first, so the filled branch
                // below does not need to clear it.
                vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if ("1".equals(user.getWdgz())) {
                    vh.ffTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
                    vh.ffTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                    if ("1".equals(user.getIsgz())) {
                        vh.ffTv.setText(R.string.find_friends);
                        vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        vh.ffTv.setText(R.string.user_followed);
                        Drawable img_on = ContextCompat.getDrawable(context, R.drawable.pay_checked);
                        vh.ffTv.setCompoundDrawablesWithIntrinsicBounds(img_on, null, null, null);
                    }
                    vh.ffTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.unFollow(context, user.getUid(),  new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    user.setWdgz("0");
                                    items.set(position, user);
                                    notifyDataSetChanged();
                                    if (context instanceof DataInitListener) {
                                        ((DataInitListener) context).initData(true);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    vh.ffTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
                    vh.ffTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    vh.ffTv.setText(R.string.user_follow);
                    vh.ffTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.follow(context, user.getUid(),  new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    user.setWdgz("1");
                                    items.set(position, user);
                                    notifyDataSetChanged();
                                    if (context instanceof DataInitListener) {
                                        ((DataInitListener) context).initData(true);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        } else {
            // The button is hidden for the current uid's own row or when showFollow is off.
            vh.ffTv.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Keeps a row's four views so that reused rows skip the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.userIv)
        CircleImageView userIv;
        @BindView(R.id.userTypeIv)
        ImageView userTypeIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.ffTv)
        TextView ffTv;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }

}
