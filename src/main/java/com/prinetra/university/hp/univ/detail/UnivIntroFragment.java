/*
 * Shows a university's introduction tab. On the first view creation it inflates the layout, binds
 * the views and starts a background request for the university named by the "cid" argument. The
 * worker parses the response's extraData into the univDetail field, and the success callback
 * copies it into the text views, a 200-character intro preview and an image. A key icon swaps the
 * preview for the full text kept in introText. Taps on three layouts open other activities that
 * carry this fragment's arguments, and a bus event writes the latest collected flag into those
 * arguments so later launches pass it on.
 */
package com.prinetra.university.hp.univ.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.UnivCollectEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.univ.announcement.activity.AdmissionConstitutionActivity;
import com.prinetra.university.hp.univ.bean.UnivDetail;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 大学精选 大学详情 大学介绍
 */

public class UnivIntroFragment extends LegacyFragment {
    private static final String TAG = "UnivIntroFragment";
    /**
     * Cached inflated view, kept across onCreateView calls so that inflating, binding and loading
     * happen only once per fragment instance.
     */
    private View rootView;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.ssdTv)
    TextView ssdTv;
    @BindView(R.id.bsdTv)
    TextView bsdTv;
    @BindView(R.id.introIv)
    ImageView introIv;
    @BindView(R.id.iv_start)
    TextView introTv;
    @BindView(R.id.introKeyIv)
    ImageView introKeyIv;
    @BindView(R.id.univSsLayout)
    RelativeLayout univSsLayout;
    @BindView(R.id.univSfLayout)
    RelativeLayout univSfLayout;

    /**
     * Written by fetchIntro on a code-200 response and read by showIntro. It stays null until such
     * a response arrives.
     */
    private UnivDetail univDetail;
    private String cid;
    /**
     * Full formatted intro text. The view shows at most 200 characters of it, and the expand key
     * reads it to show everything.
     */
    private String introText;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // cid is read on every call, but only the first call uses it, because loading runs only
        // while rootView is null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getString("cid");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.univ_intro, container, false);
            initViews();
            loadIntro();
        }
        // A reused rootView can still be attached to an earlier container, and Android throws when
        // a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void loadIntro() {
        new ProgressExecutor(getActivity()) {

            @Override
            public Object doInBackground() throws Exception {
                return fetchIntro();
            }


            public Boolean fetchIntro() throws Exception {
                String requestUrl = "http://www.college-app.example/yd/v3college/dxjs?cid=" + cid;
                DialogUtils.logDebug(TAG, "univ intro url:" + requestUrl);
                String json = HttpClientProvider.getHttpClient(getContext()).get(requestUrl);
                // Drops a leading byte order mark (U+FEFF) so that JSONObject can parse the body.
                if (json != null && json.startsWith("\uFEFF")) {
                    json = json.substring(1);
                }
                DialogUtils.logDebug(TAG, "univ intro result:" + json);
                JSONObject jsonObject = new JSONObject(json);
                String resultCode = jsonObject.getString("code");
                // Code "200" parses extraData and returns true. "9001" is reported through
                // postProgress with no data and returns false. Any other code logs the server's
                // message and returns false.
                if ("200".equals(resultCode)) {
                    String dateStr = jsonObject.getString("extraData");
                    Type type = new TypeToken<UnivDetail>() {
                    }.getType();
                    Gson gs = new Gson();
                    univDetail = gs.fromJson(dateStr, type);
                    return true;
                } else if ("9001".equals(resultCode)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                    return false;
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The result of fetchIntro. On false, showIntro changes nothing, so the views keep
                // their layout defaults.
                showIntro((Boolean) object);
            }

            public void showIntro(Boolean success) {
                if (success) {
                    cityTv.setText(univDetail.getCity());

                    typeTv.setText(univDetail.getSchooltype());

                    // A zero or empty value is shown as "--". For example, "0" and "" both display
                    // "--", while "12" displays "12".
                    ssdTv.setText("0".equals(univDetail.getSsd()) || EmptyUtils.isEmpty(univDetail.getSsd()) ? "--" : univDetail.getSsd());
                    bsdTv.setText("0".equals(univDetail.getBsd()) || EmptyUtils.isEmpty(univDetail.getBsd()) ? "--" : univDetail.getBsd());
                    timeTv.setText(univDetail.getCjsj());
                    numTv.setText(univDetail.getStudents());

                    introText = "　　" + univDetail.getIntr();
                    introText = introText.replaceAll("\\n+", "\n　　");
                    introText = introText.replaceAll("\\u3000+", "　　");
                    // 默认只显示前200个字，完整内容保留在 introText 中
                    String shownText = introText.length() > 200 ? introText.substring(0, 200) : introText;
                    // A 250-character introText is cut to its first 200 characters, while a
                    // 150-character one is shown whole.
                    introTv.setText(shownText);

                    // The detail's image path is appended to the shared prefix and loaded into
                    // introIv with the common display options.
                    String imgUrl = Constants.IMAGE_URL_PREFIX + univDetail.getTupian();
                    if (EmptyUtils.isNotEmpty(imgUrl)) {
                        ImageLoader.getInstance().displayImage(imgUrl, introIv, Constants.IMAGE_DISPLAY_OPTIONS);
                    }

                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void initViews() {
        // Binding has to come first, because it assigns introKeyIv and introTv, which the listener
        // below uses.
        ButterKnife.bind(this, rootView);

        introKeyIv.setOnClickListener(new View.OnClickListener() {
            // Toggle state for this listener. It starts true, meaning the 200-character preview is
            // on screen.
            Boolean expended = true;

            @Override
            public void onClick(View v) {
                // The first tap shows the full introText and hides the key. The else branch
                // restores the 200-character preview and the drop-down icon.
                if (expended) {
                    expended = false;
                    introTv.setText(introText);
                    introKeyIv.setVisibility(View.GONE);
                } else {
                    expended = true;
                    String shownText = introText.length() > 200 ? introText.substring(0, 200) : introText;
                    introTv.setText(shownText);
                    introKeyIv.setImageResource(R.drawable.drop_down_key);
                }

            }
        });
    }

    /**
     * Runs on the main thread. It stores the flag under "collected" in the arguments Bundle, which
     * onClick copies into each Intent it starts.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(UnivCollectEvent collectEvent) {
        if(getArguments()!=null){
            getArguments().putBoolean("collected", collectEvent.isCollected());
        }

    }

    /**
     * Each branch copies the arguments, including cid and any stored collected flag, into the
     * Intent. It starts the activity from the host activity with its own request code (3003, 3004
     * or 3005), so the result goes to the host activity's onActivityResult, not to this fragment.
     */
    @OnClick({R.id.univRecruitLayout, R.id.univSsLayout, R.id.univSfLayout})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.univSsLayout:
                intent = new Intent(getActivity(), UnivSsActivity.class);
                if(getArguments()!=null){
                    intent.putExtras(getArguments());
                }
                getActivity().startActivityForResult(intent,3003);
                break;
            case R.id.univSfLayout:
                intent = new Intent(getActivity(), UnivSfActivity.class);
                if(getArguments()!=null){
                    intent.putExtras(getArguments());
                }
                getActivity().startActivityForResult(intent,3004);
                break;
            case R.id.univRecruitLayout: // 招生章程
                intent = new Intent(getActivity(), AdmissionConstitutionActivity.class);
                if(getArguments()!=null){
                    intent.putExtras(getArguments());
                }
                getActivity().startActivityForResult(intent,3005);
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
