/*
 * Shows the introduction of one major, identified by the "major_code" argument. It inflates a
 * layout once, binds its views with ButterKnife, fetches a JSON record for the code through a
 * ProgressExecutor, and fills labelled text fields plus a grid of similar majors. fetchIntro
 * writes the parsed values into fragment fields and into a list inside the executor, and showIntro
 * then reads them to render. Binding must come before loading, because loadMajorIntro uses the
 * majorList and adapter that bindViews creates. A non-200 code or an exception shows a tip bar
 * with an "empty" message instead.
 */
package com.prinetra.university.hp.major;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MajorIntroFragment extends LegacyFragment {

    private static final String TAG = "MajorIntroFragment";

    /**
     * Inflated once and kept, so a later onCreateView returns the same, already filled view
     * without fetching again.
     */
    private View rootView;
    /**
     * Guard read by bindViews; it is set just before bindViews is called, so that call always
     * proceeds.
     */
    private boolean viewBound;
    private String majorCode;

    @BindView(R.id.contentSv)
    ScrollView contentSv;
    @BindView(R.id.majorInfoCodeTv)
    TextView majorInfoCodeTv;
    @BindView(R.id.majorInfoBzTv)
    TextView majorInfoBzTv;
    @BindView(R.id.majorInfoDegreeTv)
    TextView majorInfoDegreeTv;
    @BindView(R.id.majorInfoYearTv)
    TextView majorInfoYearTv;
    @BindView(R.id.majorInfoCourseTv)
    TextView majorInfoCourseTv;
    @BindView(R.id.majorInfoGoalTv)
    TextView majorInfoGoalTv;
    @BindView(R.id.majorInfoRequireTv)
    TextView majorInfoRequireTv;
    @BindView(R.id.introKeyIv)
    ImageView introKeyIv;
    @BindView(R.id.majorGridView)
    GridView majorGridView;
    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.tipTv)
    TextView tipTv;

    /**
     * Values parsed from extraData by fetchIntro and read by showIntro; goal and require are later
     * overwritten with their formatted display text.
     */
    private String degree;
    private String schoolYear;
    private String remark;
    private String course;
    private String goal;
    private String require;
    private String similarMajorNames;
    private SimpleTextGridAdapter adapter;
    /**
     * Backing list handed to the grid adapter; it starts empty and receives the similar-major
     * entries once a load succeeds.
     */
    private List<IdAndName> majorList;
    private String emptyTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call, but it only matters the first time, because the fetch runs only when
        // the view is created.
        if (getArguments() != null) {
            majorCode = getArguments().getString("major_code");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hp_major_intro, container, false);
            viewBound = true;
            bindViews();
            loadMajorIntro();
        }

        // A View can have only one parent, so the cached view is detached from its previous
        // container before it is returned; adding a view that is still attached throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void bindViews() {
        if (!viewBound) return;
        ButterKnife.bind(this, rootView);
        // Built here, while the fragment is attached as getString requires, and reused by both
        // failure paths.
        emptyTip = getString(R.string.empty, getString(R.string.major_intro));
        majorList = new ArrayList<>();
        adapter = new SimpleTextGridAdapter(getActivity(), majorList, R.layout.scroll_text_grid_item);
        majorGridView.setAdapter(adapter);
    }

    private void loadMajorIntro() {
        // Clears earlier grid entries so a reload does not append duplicates to them.
        majorList.clear();
        adapter.notifyDataSetChanged();
        new ProgressExecutor(getActivity()) {


            // Filled by fetchIntro and copied into majorList by showIntro.
            private List<IdAndName> similarMajors = new ArrayList<>();

            @Override
            public void onSuccess(Object result) {
                // The cast requires doInBackground to return a Boolean, which fetchIntro does on
                // every path that does not throw.
                showIntro((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchIntro();
            }

            public Boolean fetchIntro() throws Exception {
                String url = "http://www.university-portal.example/yd/v3major/zyjs?code=" + majorCode;
                DialogUtils.logDebug(TAG, "major intro url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "major intro result:" + result);
                // strip a leading byte-order mark
                String newResult = result;
                if (result != null && result.startsWith("\uFEFF")) {
                    newResult = result.substring(1);
                }
                // A missing key below makes getString or getJSONObject throw JSONException, which
                // propagates out of fetchIntro and doInBackground.
                JSONObject object = new JSONObject(newResult);
                String code = object.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = object.getJSONObject("extraData");
                    degree = extraData.getString("degree");
                    schoolYear = extraData.getString("xz");
                    remark = extraData.getString("bz");
                    course = extraData.getString("course");
                    goal = extraData.getString("major_goal");
                    require = extraData.getString("major_require");
                    similarMajorNames = extraData.getString("major_similar");
                    // Turns JSON array text into plain comma-separated names. For ["A","B"],
                    // removing the brackets and quotes gives A,B, and split yields A and B, each
                    // stored as both id and name. An empty array "[]" becomes an empty string,
                    // which split returns as one empty name.
                    similarMajorNames = similarMajorNames.replaceAll("\\[|\\]|\"", "");
                    String[] names = similarMajorNames.split("\\,");
                    for (int i = 0; i < names.length; i++) {
                        similarMajors.add(new IdAndName(names[i], names[i]));
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    // Code "9001" is passed on through postProgress, and the load still counts as
                    // failed.
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = object.getString("message");
                    DialogUtils.logDebug(TAG, message);
                    return false;
                }
            }

            public void showIntro(Boolean result) {
                if (result) {
                    // getString and getActivity need an attached fragment, so rendering is skipped
                    // if the fragment was detached while the request ran.
                    if (isAdded()) {
                        contentSv.setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString(getString(R.string.major_info_code, majorCode));
                        // Colours characters 0 to 4 of the formatted string with tc_333333, so
                        // each formatted resource here must be at least five characters long or
                        // setSpan throws.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoCodeTv.setText(spannableString);
                        spannableString = new SpannableString(getString(R.string.major_info_degree, degree));
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoDegreeTv.setText(spannableString);
                        spannableString = new SpannableString(getString(R.string.major_info_bz, CommonUtils.toDisplayText(remark)));
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoBzTv.setText(spannableString);
                        spannableString = new SpannableString(getString(R.string.major_info_year, schoolYear));
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoYearTv.setText(spannableString);
                        // course is treated as HTML, so its markup is rendered as styled text
                        // rather than shown literally.
                        majorInfoCourseTv.setText(Html.fromHtml(course));
                        if (similarMajors != null) {
                            majorList.addAll(similarMajors);
                            // The grid redraws from the adapter only after this notification.
                            adapter.notifyDataSetChanged();
                        }
                        // Wraps the raw values in their format resources; the spans below then
                        // colour the first seven characters of each.
                        goal = getString(R.string.major_analyze_goal, goal);
                        require = getString(R.string.major_analyze_require, require);
                        DialogUtils.logDebug(TAG, "goal length:" + goal.length() + ", require length:" + require.length());
                        spannableString = new SpannableString(goal);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoGoalTv.setText(spannableString);
                        spannableString = new SpannableString(require);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.tc_333333)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        majorInfoRequireTv.setText(spannableString);

                    }
                } else {
                    // Reached when fetchIntro returned false, either for code "9001" or for any
                    // other non-200 code.
                    tipBar.setVisibility(View.VISIBLE);
                    tipTv.setText(emptyTip);
                }
            }

            @Override
            public void handleException(Exception e) {
                tipBar.setVisibility(View.VISIBLE);
                tipTv.setText(emptyTip);
            }

        }.executeQuietly();
    }


    /**
     * Reveals the requirement text and hides the icon that triggered it, so the reveal can happen
     * only once per view.
     */
    @OnClick(R.id.introKeyIv)
    public void onClick() {
        majorInfoRequireTv.setVisibility(View.VISIBLE);
        introKeyIv.setVisibility(View.GONE);
    }
}
