/*
 * Fills university rows in a list view from a caller-owned vector of Univ entries, and lets the
 * user remove a saved entry from that list. The owner configures display through setters for
 * score, probability, saved-entry and subject-choice rows, and for year and saved state. getView
 * reads these flags on each bind. Tapping the remove control sends a server request. On success
 * the entry is dropped from the shared vector, the list refreshes, and a MineCollectActivity host
 * reloads its data.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.collect.MineCollectActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.AlwaysMarqueeTextView;

import java.util.Vector;

public class UnivAdapter extends BaseAdapter {
    /**
     * Kept by reference, so removals made in the click callback change the caller's vector too,
     * and outside changes show after notifyDataSetChanged.
     */
    private Vector<Univ> univs;
    private Context context;

    public UnivAdapter(Context context, Vector<Univ> univs) {
        this.context = context;
        this.univs = univs;
    }

    private boolean showProbability;
    private boolean showScore;
    private boolean showCollect;


    public void setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
    }

    /**
     * Unlike the other setters, this one refreshes the list at once. The rest take effect only on
     * the next getView.
     */
    public void setShowProbability(boolean showProbability) {
        this.showProbability = showProbability;
        notifyDataSetChanged();
    }

    /**
     * Passed unchanged to the remove request. The adapter does not read it anywhere else.
     */
    private boolean collected;

    public void setCollected(boolean collected) {
        this.collected = collected;
    }


    @Override
    public int getCount() {
        return univs.size();
    }

    @Override
    public Object getItem(int position) {
        return univs.get(position);
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String category;
    private String year; //年份

    /**
     * Reuses a recycled row and its tagged holder when given one. Otherwise it inflates a new row
     * and stores a new holder in its tag. It then fills the row from the entry at position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.univ_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The secondary typeface is applied to the whole row on every bind, whether the row is new
        // or recycled.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
        if (position > univs.size()) {
            return null;
        }
        // A null entry is skipped, and the row is returned as it is.
        if (univs.size() > 0 && univs.get(position) != null) {
            final Univ univ = univs.get(position);
            holder.name.setText(univ.getName());
            // Each badge is hidden as well as shown, since a recycled row may still carry another
            // university's state.
            if (univ.is985()) {
                holder.is985.setVisibility(View.VISIBLE);
            } else {
                holder.is985.setVisibility(View.GONE);
            }
            if (univ.is211()) {
                holder.is211.setVisibility(View.VISIBLE);
            } else {
                holder.is211.setVisibility(View.GONE);
            }
            if (univ.issyl()) {
                holder.issyl.setVisibility(View.VISIBLE);
            } else {
                holder.issyl.setVisibility(View.GONE);
            }
            holder.type.setText(CommonUtils.getUniversityTypeName(univ.getTypeId()));
            holder.bz.setText(CommonUtils.getStudyLevelName(univ.getLevel()));
            // The URL is built first but used only when the image name is non-empty. Otherwise the
            // default drawable is set directly, which also replaces a picture left on a recycled
            // row.
            String portraitUrl = Constants.IMAGE_URL_PREFIX + univ.getImg();
            if (EmptyUtils.isNotEmpty(univ.getImg())) {
                ImageLoaderUtil.getInstance().loadImage(portraitUrl, R.drawable.univ_default, holder.img);
            } else {
                holder.img.setImageResource(R.drawable.univ_default);
            }
            holder.prov.setText(univ.getLocation());
            // A missing or "0" lowest score is shown as "--". With no year set, the older string
            // resource with a fixed year is used. Otherwise the year is passed to the newer
            // resource.
            if (showScore) {
                String lastScore = univ.getDifen();
                //年份设置
                String str = "";
                if (year == null || year.length() == 0) {
                    str = context.getString(R.string.univ_low_score, "2015", EmptyUtils.isEmpty(lastScore) || "0".equals(lastScore) ? "--" : lastScore);
                } else {
                    str = context.getString(R.string.univ_low_score_new, year, EmptyUtils.isEmpty(lastScore) || "0".equals(lastScore) ? "--" : lastScore);
                }


                SpannableString spannableString = new SpannableString(str);
                // Characters from index 10 to the end get the red color. setSpan throws if the
                // formatted text is shorter than ten characters.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_fb4242)), 10, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.score.setText(spannableString);
                holder.score.setVisibility(View.VISIBLE);
            }
            // The probability text gets the same treatment, colored from index 4 onward, and an
            // empty value shows as "--".
            if (showProbability) {
                String pro = univ.getGl();
                String str = context.getString(R.string.univ_probability, EmptyUtils.isEmpty(pro) ? "--" : pro);
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.prob.setText(spannableString);
                holder.univProLayout.setVisibility(View.VISIBLE);
            } else {
                holder.univProLayout.setVisibility(View.GONE);
            }

            if (showCollect) {
                holder.collectTv.setVisibility(View.VISIBLE);
                //显示选科考区和年份
                if (showXgk) {
                    holder.mUnivXgkLayout.setVisibility(View.VISIBLE);
                    // The area string is parsed to an int and used as a row index into EXAM_AREAS,
                    // with column 1 giving the displayed text. The parsed value therefore has to
                    // lie within that table's rows.
                    holder.mUnivItemKqTv.setText("考区:" + Constants.EXAM_AREAS[DataUtils.str2Int(univ.getKq())][1]);
                    holder.mUnivItemYearTv.setText("年份:" + univ.getYear());
                }

                // A new listener is set on each bind, so a recycled row's button acts on the
                // university it currently shows, captured as the final univ.
                holder.collectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //取消收藏
                        UniversityHttpApi.unCollectUniv(context, univ.getCid(), collected,
                                showXgk ? univ.getKq() : "", showXgk ? univ.getYear() : "", new SimpleCallback() {
                                    @Override
                                    public void performAction() {
                                        // Removal is by object, taking the first element equal to
                                        // univ, so it does not depend on the row's position at the
                                        // time of the tap.
                                        univs.remove(univ);
                                        notifyDataSetChanged();
                                        // A MineCollectActivity host also reloads its own data,
                                        // passing true.
                                        if (context instanceof MineCollectActivity) {
                                            ((MineCollectActivity) context).initData(true);
                                        }
                                    }
                                }, null);
                    }
                });
            }

        }

        return convertView;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setYear(String year) {
        this.year = year;
    }

    private boolean showXgk;  //显示收藏的院校是不是选科院校

    public void setShowXgk(boolean showXgk) {
        this.showXgk = showXgk;
    }

    private final static String TAG = "UnivAdapter";

    static class ViewHolder {
        @BindView(R.id.univ_item_ic)
        ImageView img;
        @BindView(R.id.univ_item_name_tv)
        AlwaysMarqueeTextView name;
        @BindView(R.id.univ_item_211_tv)
        TextView is211;
        @BindView(R.id.univ_item_985_tv)
        TextView is985;
        @BindView(R.id.univ_item_syl_tv)
        TextView issyl;
        @BindView(R.id.univ_item_type_tv)
        TextView type;
        @BindView(R.id.univ_item_bz_tv)
        TextView bz;
        @BindView(R.id.univ_item_province_tv)
        TextView prov;
        @BindView(R.id.univ_item_score_tv)
        TextView score;
        @BindView(R.id.univ_item_pro_tv)
        TextView prob;
        @BindView(R.id.univProLayout)
        LinearLayout univProLayout;
        @BindView(R.id.collectTv)
        TextView collectTv;


        @BindView(R.id.univXgkLayout
        )
        LinearLayout mUnivXgkLayout;
        @BindView(R.id.univ_item_kq_tv)
        TextView mUnivItemKqTv;

        @BindView(R.id.univ_item_year_tv
        )
        TextView mUnivItemYearTv;

        /**
         * ButterKnife.bind locates UnivAdapter$ViewHolder_ViewBinding for this holder and fills
         * the annotated fields from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
