/*
 * Fills a list with one row per university from a Vector. Each row shows its position, the name, a
 * flag from isTj() shown as text and color, and a score line. Depending on
 * CommonUtils.isAttendanceType3, the row then shows either a probability or a college code with
 * subject icons, followed by a grid of majors. Rows are recycled through convertView and its
 * tagged ViewHolder, so anything one branch sets must be reset in the other. The score text
 * combines the adapter-wide score from setScore with each university's own value. Subject matching
 * uses the report when one was given and a stored preference otherwise.
 */
package com.prinetra.university.component_form.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.majorlist.MajorIconHolder;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.R2;
import com.prinetra.university.hp.form.adapter.MajorGridAdapter;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class FormCommonDetailAdapter extends BaseAdapter {
    private static final String TAG = "VolunteerFormAdapter";
    private Context context;
    /**
     * The same Vector the caller passed in and getUnivs() returns. Edits made through either are
     * seen by getCount and getView.
     */
    private Vector<Univ> univs;
    private ReportBean report;
    private String subjectType;
    private String batchName;
    private String areaName;
    /**
     * The adapter-wide score placed in every row's score text. It is null until setScore is
     * called.
     */
    private String score;

    public FormCommonDetailAdapter(Context context, Vector<Univ> univs, ReportBean report) {
        this.context = context;
        this.univs = univs;
        this.report = report;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Vector<Univ> getUnivs() {
        return univs;
    }

    @Override
    public int getCount() {
        return univs.size();
    }

    @Override
    public Object getItem(int arg0) {
        return univs.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids do not stay stable when the Vector changes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A null convertView means there is no row to recycle. The code inflates a row, binds a
        // new ViewHolder and keeps it in the view tag so later calls skip the id lookups.
        // Inflating with a null parent means the root's XML layout params are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.form_item_common_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CommonUtils.applyTypeface((ViewGroup) view, CommonUtils.getSecondaryTypeface(context));
        Univ univ = univs.get(position);
        holder.indexTv.setText("" + (position + 1));
        holder.univItemNameTv.setText(univ.getName());
        holder.univTjTv.setText(univ.isTj() ? R.string.form_info_tj : R.string.form_info_no_tj);
        holder.univTjTv.setTextColor(ContextCompat.getColor(context, univ.isTj() ? R.color.tc_5ba8ff : R.color.tc_fb4242));

        String urank = univ.getDifen();
        // Both branches set the visibility of the code, probability and subject views, because a
        // recycled row may come from the other branch.
        if (CommonUtils.isAttendanceType3(context)) {
            holder.univItemProTv.setVisibility(View.GONE);
            holder.univItemCodeTv.setVisibility(View.VISIBLE);
            holder.mRvSubject.setVisibility(View.VISIBLE);
            //分数
            String score_str = context.getString(R.string.univ_low_score, score, EmptyUtils.isEmpty(urank) || "0".equals(urank) ? "--" : urank);
            SpannableString spanScore = new SpannableString(score_str);
            // The span colors from character 9 to the end, so the formatted text must be at least
            // 9 characters long or setSpan throws.
            spanScore.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_fb4242)), 9, score_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemScoreTv.setText(spanScore);

            //院校代码
            String collegeCode = univ.getCollege_code();
            // A college code that is empty or "0" also shows as "--". Its coloring starts at
            // character 4.
            String codeStr = context.getString(R.string.form_code, EmptyUtils.isEmpty(collegeCode) || "0".equals(collegeCode) ? "--" : collegeCode);
            SpannableString spanCode = new SpannableString(codeStr);
            spanCode.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 4, codeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemCodeTv.setText(spanCode);

            //选科
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.setDefaultLayout(R.layout.common_item_major_icon);
            multiTypeAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MajorIconHolder();
                }
            });

            // major_mark is a space-separated subject list. The literal "不限" becomes one
            // unhighlighted icon, and an empty value leaves the list empty.
            String selectedSub = univ.getMajor_mark();
            List<Pair<String, Boolean>> subDatas = new ArrayList<>();
            if (!TextUtils.isEmpty(selectedSub)) {
                //不限
                if (TextUtils.equals(selectedSub, "不限")) {
                    subDatas.add(new Pair<>("不限", false));
                } else {
                    //可选
                    String selected;
                    // The selected subjects come from the report when one was passed. Otherwise
                    // they come from the "subject" preference, with "未选科" as the default.
                    if (report != null) {
                        //从report中取已选科目
                        selected = CommonUtils.getSelectedSubjectNames(report, false);
                    } else {
                        ConfigPrefs prefs = ConfigPrefs.getInstance(context);
                        selected = prefs.getString("subject", "未选科");
                    }
                    List<String> strings = Arrays.asList(univ.getMajor_mark().split(" "));
                    for (int i = 0; i < strings.size(); i++) {
                        String str = String.valueOf(strings.get(i));
                        // Matching is by substring. With major_mark "A B" and selected "A,C", the
                        // pairs are (A, true) and (B, false).
                        subDatas.add(new Pair<>(str, selected.contains(str)));
                    }
                }
            }

            multiTypeAdapter.setItems(ListItem.wrapAll(subDatas));
            // The span count equals the number of subjects, so all icons sit in one row. This is
            // skipped when the list is empty because GridLayoutManager rejects a span count below
            // 1, which leaves any earlier layout manager in place.
            if (subDatas.size() > 0) {
                holder.mRvSubject.setLayoutManager(new GridLayoutManager(context, subDatas.size()));
            }
            // The decoration is added once per holder. The RecyclerView is reused along with the
            // row, so adding it on every call would stack the spacing.
            if (!holder.subjectDecorated) {
                int divider = SizeUtils.sizeOfPixel(R.dimen.spacing_2);
                holder.mRvSubject.addItemDecoration(
                        new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2(divider, 0, divider, 0,
                                new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider(0))
                );
                holder.subjectDecorated = true;
            }
            holder.mRvSubject.setAdapter(multiTypeAdapter);
        } else {
            holder.univItemProTv.setVisibility(View.VISIBLE);
            holder.univItemCodeTv.setVisibility(View.GONE);
            holder.mRvSubject.setVisibility(View.GONE);

            //分数
            String score_str = context.getString(R.string.univ_low_score_new, score, EmptyUtils.isEmpty(urank) || "0".equals(urank) ? "--" : urank);
            SpannableString spanScore = new SpannableString(score_str);
            spanScore.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_fb4242)), 11, score_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemScoreTv.setText(spanScore);

            //概率
            String grank = univ.getGl();
            // The probability falls back to "--" only when empty. Unlike the score, a value of "0"
            // is shown as is.
            String proStr = context.getString(R.string.univ_probability, EmptyUtils.isEmpty(grank) ? "--" : grank);
            SpannableString spanPro = new SpannableString(proStr);
            spanPro.setSpan(new ForegroundColorSpan((ContextCompat.getColor(context, R.color.colorPrimary))), 4, proStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemProTv.setText(spanPro);
        }

        Vector<Major> major;
        // The majors grid is hidden for a null or empty list, so a recycled row does not keep
        // showing the previous university's grid.
        if (univ.getMajor() != null
                && !univ.getMajor().isEmpty()) {
            major = univ.getMajor();
            MajorGridAdapter adapter = new MajorGridAdapter(context, major);
            holder.majorGridView.setAdapter(adapter);
            holder.majorGridView.setVisibility(View.VISIBLE);
        } else {
            holder.majorGridView.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.indexTv)
        TextView indexTv;
        @BindView(R2.id.univ_item_name_tv)
        AlwaysMarqueeTextView univItemNameTv;
        @BindView(R2.id.univ_tj_tv)
        TextView univTjTv;
        @BindView(R2.id.univ_item_code_tv)
        TextView univItemCodeTv;
        @BindView(R2.id.univ_item_score_tv)
        TextView univItemScoreTv;
        @BindView(R2.id.univ_item_pro_tv)
        TextView univItemProTv;
        @BindView(R2.id.rv_subject)
        RecyclerView mRvSubject;
        @BindView(R2.id.majorGridView)
        MyGridView majorGridView;
        /**
         * A per-holder flag, false on creation. It is set once the subject RecyclerView has its
         * spacing decoration.
         */
        boolean subjectDecorated;

        ViewHolder(View view) {
            // Fills the @BindView fields through FormCommonDetailAdapter$ViewHolder_ViewBinding,
            // whose lookups throw if any id is missing from the row.
            ButterKnife.bind(this, view);
        }
    }
}
