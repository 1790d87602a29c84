/*
 * Screen for composing a post from text, up to nine images, @mentions and topics. Picked images
 * come back from the gallery into pictureAdapter, while mentions and topics chosen in other
 * screens are appended to the text as highlighted spans, with id-to-text pairs kept in atUserMap
 * and topicMap. Tapping the send icon runs uploadPublish, which Base64-encodes the compressed
 * images on an io thread and hands the JSON pair to doPublish on the main thread. doPublish builds
 * the request, keeping only the mentions and topics whose text still appears, posts it, and
 * finishes with RESULT_OK on success. Leaving with unsaved input asks for confirmation through
 * cancelPopup, and onDestroy resets the static BitmapScaler state.
 */
package com.prinetra.university.find.update;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.FileIOUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.SpaceItemDecoration;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.PublishImageAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.picture.BitmapScaler;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.bean.Ff;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FindPublishActivity extends MyActivity implements View.OnClickListener {
    private static final String TAG = "FindPublishActivity";
    @BindView(2131494159)
    TextView mMoreTv;
    private Button confirmBtn;
    private Button cancelBtn;
    private PopupWindow cancelPopup;
    private PopupWindow expressionPopup;
    @BindView(2131493062)
    EditText contentEt;
    @BindView(2131493351)
    ImageView mMenuIv;
    @BindView(2131494166)
    TextView mTitleTv;
    @BindView(2131493941)
    RecyclerView recyclerView;
    @BindView(2131492992)
    RelativeLayout bottomLayout;
    @BindView(2131493659)
    LinearLayout menuLayout;

    private PublishImageAdapter pictureAdapter;
    /**
     * Image cap shared with the adapter. The gallery request only offers the remaining slots, e.g.
     * with 4 images already added it asks for at most 9 - 4 = 5.
     */
    private int maxSelectNum = 9;
    /**
     * Used by both the adapter's add tile and the picture icon, and its result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private PublishImageAdapter.OnAddClickListener pictureCallback = new PublishImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // compress(true) is required here because encodeImages later reads each item's
            // compressed path rather than the original file.
            PictureSelector.create(FindPublishActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(maxSelectNum - pictureAdapter.getItems().size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(true)
                    .isGif(true)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    private TextView popupTitleTv;

    //@联系人
    private Map<String, String> atUserMap;
    /**
     * Comma-joined uid list rebuilt from atUserMap on every publish attempt; its leading comma is
     * stripped before sending.
     */
    private String attentionIds = "";

    //话题
    private Map<String, String> topicMap;
    /**
     * Comma-joined topic id list, built the same way as attentionIds from topicMap.
     */
    private String topicIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.find_publish;
    }

    /**
     * Order matters: bindListeners uses confirmBtn, cancelBtn and cancelPopup, which initViews
     * creates.
     */
    @Override
    public void myInit() {
        initViews();
        bindListeners();
    }

    private void initViews() {
        // Fills the @BindView fields, so it must run before any of them is touched below.
        ButterKnife.bind(this);

        atUserMap = new HashMap<>();
        topicMap = new HashMap<>();

        mTitleTv.setText(R.string.publish);
        mMoreTv.setText(R.string.release);
        mMoreTv.setBackgroundResource(R.drawable.save_menu_selector);

        Topic topic = (Topic) getIntent().getSerializableExtra("topic");

        // The text menu is hidden and the send action uses the image menu instead, which onClick
        // handles under R.id.ivMenu.
        mMoreTv.setVisibility(View.GONE);
        mMenuIv.setVisibility(View.VISIBLE);
        mMenuIv.setImageResource(R.drawable.find_publish_send);

        // When opened with a topic extra, the text starts with the highlighted title plus a space,
        // and the topic is recorded so doPublish can send its id.
        if (topic != null) {
            SpannableString spanStr = new SpannableString(topic.getTitle() + " ");
            spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 0, topic.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The stored value is the bare title, whereas topics picked later are stored with a
            // trailing space; doPublish matches either form by substring.
            topicMap.put(topic.getId(), topic.getTitle());
            contentEt.setText(spanStr);
            // Puts the cursor after the trailing space so typing continues past the topic.
            contentEt.setSelection(spanStr.length());
        }

        initRecyclerView();

        // The confirmation popup is built once here and then only shown and dismissed by
        // onBackPressed and onClick.
        View contentView = getLayoutInflater().inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) contentView, CommonUtils.getSecondaryTypeface(this));
        popupTitleTv = (TextView) contentView.findViewById(R.id.titleTv);
        popupTitleTv.setText(R.string.publish_cancel);

        confirmBtn = (Button) contentView.findViewById(R.id.confirmBtn);
        cancelBtn = (Button) contentView.findViewById(R.id.mCancelBtn);

        cancelPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        cancelPopup.setFocusable(true);
        // Gives the focusable popup a background so touches outside it and the back key can
        // dismiss it.
        cancelPopup.setBackgroundDrawable(new ColorDrawable());
    }

    private void initRecyclerView() {
        // Three-column grid with equal spacing between cells, matching the span count of the
        // layout manager.
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.sizeOfPixel(R.dimen.spacing_6), SizeUtils.sizeOfPixel(R.dimen.spacing_6), false));
        recyclerView.setLayoutManager(new GridLayoutManager(FindPublishActivity.this, 3));
        pictureAdapter = new PublishImageAdapter(pictureCallback);
        pictureAdapter.setMaxCount(maxSelectNum);
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new PublishImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                //点击预览
                if (pictureAdapter.getItems().size() > 0) {
                    LocalMedia media = pictureAdapter.getItems().get(position).getMedia();
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // pictureToVideo yields 1, 2 or 3 for image, video or audio. Images open a
                    // preview of all selected media starting at the tapped position; any other
                    // value does nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FindPublishActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, pictureAdapter.getSelectedMedia());
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FindPublishActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FindPublishActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private void bindListeners() {
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        cancelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup is shown, whichever way it is
                // dismissed.
                CommonUtils.setWindowAlpha(FindPublishActivity.this, 1f);
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the text menu and colours it only while the editor holds at least one
                // character.
                if (editable.length() > 0) {
                    mMoreTv.setEnabled(true);
                    mMoreTv.setTextColor(ContextCompat.getColor(FindPublishActivity.this, R.color.tc_5ba8ff));
                } else {
                    mMoreTv.setEnabled(false);
                    mMoreTv.setTextColor(ContextCompat.getColor(FindPublishActivity.this, R.color.white));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only if the text is empty and BitmapScaler's static bitmap list is empty;
        // otherwise dims the window and shows the confirmation 75 dp below the top.
        if (EmptyUtils.isEmpty(contentEt.getText().toString()) && BitmapScaler.bitmapList.size() <= 0) {
            finish();
        } else {
            CommonUtils.setWindowAlpha(FindPublishActivity.this, 0.5f);
            cancelPopup.showAtLocation(popupTitleTv, Gravity.TOP, 0, CommonUtils.dp2px(FindPublishActivity.this, 75));
        }
    }

    @SuppressWarnings("unchecked")
    private void uploadPublish() {
        // The subscribeOn(io) nearest the source takes effect, so this emission and the encoding
        // in map run on an io thread, and observeOn(mainThread) returns the result to the main
        // thread for doPublish.
        Observable<List<LocalMedia>> observable = Observable.create(new ObservableOnSubscribe<List<LocalMedia>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMedia>> emitter) throws Exception {
                emitter.onNext(pictureAdapter.getSelectedMedia());
            }
        });
        observable.map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return encodeImages((List<LocalMedia>) o);
            }

            // Base64-encodes each compressed image, keyed by its 1-based position
            public Pair<String, String> encodeImages(List<LocalMedia> selectMedias) throws Exception {
                JSONObject imgJson = new JSONObject();
                JSONObject typeJson = new JSONObject();

                // For two images the pair is ({"1":"…","2":"…"}, {"1":"jpg","2":"jpg"}); with no
                // images both strings are "{}", which doPublish treats as having no pictures.
                for (int i = 0; i < selectMedias.size(); i++) {
                    // Reads the whole compressed file into memory. An exception here ends the
                    // stream in the error consumer, so nothing is published.
                    imgJson.put(String.valueOf(i + 1), Base64.encodeToString(FileIOUtils.readFile2BytesByStream(selectMedias.get(i).getCompressPath()), Base64.DEFAULT));
                    typeJson.put(String.valueOf(i + 1), "jpg");
                }
                return new Pair<>(imgJson.toString(), typeJson.toString());
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onSubscribed((Disposable) o);
            }

            public void onSubscribed(Disposable d) throws Exception {

            }

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onPairReady((Pair<String, String>) o);
            }

            public void onPairReady(Pair<String, String> pair) throws Exception {
                doPublish(pair);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Encoding failures are only logged, so the user sees no message and the screen
                // stays open.
                DialogUtils.logDebug(TAG, "encode images error:" + throwable);
            }
        });
    }

    private void doPublish(final Pair<String, String> pair) {
        final Map<String, String> params = new HashMap<>();
        // Both id strings are reset so that ids from an earlier failed attempt do not pile up.
        attentionIds = "";
        topicIds = "";

        final String content = contentEt.getText().toString().trim();
        // Blank or whitespace-only text shows a prompt and focuses the editor, and nothing is sent
        // even when images were encoded.
        if (EmptyUtils.isEmpty(content)) {
            DialogUtils.showFocusedInput(this, R.string.publish_content_tip, contentEt);
            return;
        }
        params.put("title", content);
        if (!atUserMap.isEmpty()) {
            for (Map.Entry<String, String> entry : atUserMap.entrySet()) {
                // A mention counts only while its recorded "@nickname " text is still in the
                // content, so mentions the user deleted are dropped.
                if (content.contains(entry.getValue())) {
                    attentionIds += ("," + entry.getKey());
                }
            }
        }
        // E.g. uids 12 and 34 still present give ",12,34", and gz_id is sent as "12,34", in
        // HashMap iteration order.
        if (EmptyUtils.isNotEmpty(attentionIds))
            params.put("gz_id", attentionIds.substring(1));

        if (!topicMap.isEmpty()) {
            for (Map.Entry<String, String> entry : topicMap.entrySet()) {
                // Same substring rule as for mentions, applied to each topic's recorded title.
                if (content.contains(entry.getValue())) {
                    topicIds += ("," + entry.getKey());
                }
            }
        }

        if (EmptyUtils.isNotEmpty(topicIds))
            params.put("ht_id", topicIds.substring(1));
        // Image fields are sent only when at least one image was encoded.
        if (pair != null && EmptyUtils.isNotEmpty(pair.first) && !pair.first.equals("{}")) {
            params.put("imgarr", pair.first);
            params.put("typearr", pair.second);
        }

        // requestPublish runs in doInBackground, and its ExeResult is passed to onSuccess for
        // handleResult.
        new ProgressExecutor(this) {

            @Override
            public Object doInBackground() throws Exception {
                return requestPublish();
            }

            @Override
            public void onSuccess(Object data) {
                handleResult((ExeResult) data);
            }

            public ExeResult requestPublish() throws Exception {
                String url = "http://www.app-server.example/yd/Bkdx_V4dongtai/fb";
                DialogUtils.logDebug("FindPublishActivity", "url:" + url + ",params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "str:" + str);
                // The response body is parsed straight into ExeResult, and its message is toasted
                // whether or not the publish succeeded.
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult result) {
                if (result != null) {
                    DialogUtils.showToast(getContext(), result.getMessage());
                    // Only a successful result closes the screen with RESULT_OK, so the caller can
                    // tell that a post was created.
                    if (result.isSuccess()) {
                        FindPublishActivity.this.setResult(RESULT_OK);
                        FindPublishActivity.this.finish();
                    }
                }
            }
        }.executeQuietly();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Reset the shared static picture state
        BitmapScaler.bitmapList.clear();
        BitmapScaler.pathList.clear();
        // Resetting the count alongside the lists keeps the next opening of this screen from
        // starting with stale picture numbers.
        BitmapScaler.count = 0;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug("FindPublishActivity", "resultCode:" + resultCode + ",requestCode" + requestCode);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Ensures the grid is shown once images are chosen.
                    recyclerView.setVisibility(View.VISIBLE);
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Adds the new picks to those already held; the gallery was limited to the
                    // remaining slots, so the total stays within maxSelectNum.
                    pictureAdapter.addMedia(selectList);
                    pictureAdapter.notifyDataSetChanged();
                    break;
                // Result of FindAddAtActivity, started with code 2001 from the user icon.
                case 2001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        Ff followUser = (Ff) bundle.getSerializable("ff");

                        String originalText = contentEt.getText().toString();

                        // The trailing space is included in both the highlight and the stored
                        // value, so doPublish must find "@nickname " with that space still in the
                        // text.
                        String str = "@" + followUser.getNickname() + " ";

                        atUserMap.put(followUser.getUid(), str);

                        SpannableString sSpan = new SpannableString(str);
                        sSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The mention is appended at the end of the text, not at the cursor.
                        contentEt.append(sSpan);
                    }
                    break;
                // Result of FindAddTopicActivity, started with code 2002 from the topic icon.
                case 2002:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        Topic topic = (Topic) bundle.getSerializable("topic");

                        String originalText = contentEt.getText().toString();
                        String str = topic.getTitle() + " ";

                        // Picking the same topic again overwrites its entry instead of adding a
                        // second one, though the text is appended again.
                        topicMap.put(topic.getId(), str);

                        SpannableString sSpan = new SpannableString(str);
                        sSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentEt.append(sSpan);
                    }
                    break;
            }
        }
    }

    private void highlightText(String content) {
        SpannableString spannableString = new SpannableString(content);
        Pattern pattern1 = Pattern.compile("#[^@#]+?# ", Pattern.CASE_INSENSITIVE);

        Pattern pattern2 = Pattern.compile("@[-_a-zA-Z0-9一-龥]+ ", Pattern.CASE_INSENSITIVE);
        Matcher matcher1 = pattern1.matcher(content);
        Matcher matcher2 = pattern2.matcher(content);

        while (matcher1.find()) {
            int start = matcher1.start(0);
            int end = matcher1.end(0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        while (matcher2.find()) {
            int start = matcher2.start(0);
            int end = matcher2.end(0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Replacing the text fires the TextWatcher again, and the selection moves the cursor to
        // the end.
        contentEt.setText(spannableString);
        contentEt.setSelection(spannableString.length());
    }

    @Override
    @OnClick({2131494156,
            2131494159,
            2131493351,
            2131493754,
            2131493161,
            2131494559,
            2131494140})
    public void onClick(View view) {
        // Receives the @OnClick ids plus confirmBtn and cancelBtn, which bindListeners registers
        // directly.
        int id = view.getId();
        if (id == R.id.tvBack) {
            // Same exit rule as onBackPressed, but the popup is anchored on the clicked back view.
            if (EmptyUtils.isEmpty(contentEt.getText().toString()) && BitmapScaler.bitmapList.size() <= 0) {
                finish();
            } else {
                CommonUtils.setWindowAlpha(FindPublishActivity.this, 0.5f);
                cancelPopup.showAtLocation(view, Gravity.TOP, 0, CommonUtils.dp2px(FindPublishActivity.this, 75));
            }
        } else if (id == R.id.ivMenu) {
            // The send icon is disabled briefly before the upload starts.
            CommonUtils.disableViewBriefly(mMenuIv);
            uploadPublish();
        } else if (id == R.id.confirmBtn) {
            // Confirming discards the draft, hiding the keyboard before the screen closes.
            cancelPopup.dismiss();
            CommonUtils.hideKeyboard(FindPublishActivity.this, view);
            finish();
        } else if (id == R.id.mCancelBtn) {
            cancelPopup.dismiss();
        } else if (id == R.id.expressionIv) {
            // A second tap closes the emotion popup and gives focus and the keyboard back to the
            // editor.
            if (expressionPopup != null && expressionPopup.isShowing()) {
                expressionPopup.dismiss();
                contentEt.setFocusable(true);
                contentEt.setFocusableInTouchMode(true);
                contentEt.requestFocus();
                CommonUtils.toggleKeyboard(FindPublishActivity.this);
            } else {
                expressionPopup = DialogUtils.showEmotionPopup(this, contentEt, view);
                expressionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
                        // Drops the menu back to the bottom once the emotion popup is gone.
                        ll.setMargins(0, 0, 0, 0);
                        menuLayout.setLayoutParams(ll);
                    }
                });
                // Lift the menu above the emotion popup once its height is known
                expressionPopup.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on first call so the margin is set once per popup, after its
                        // height is known.
                        expressionPopup.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
                        ll.setMargins(0, 0, 0, expressionPopup.getContentView().getHeight());
                        // Skips the margin change while the menu is not visible.
                        if (menuLayout.getVisibility() == View.VISIBLE)
                            menuLayout.setLayoutParams(ll);
                    }
                });
            }
        } else if (id == R.id.pictureIv) {
            // Opens the same gallery request as the adapter's add tile.
            pictureCallback.onAddClick();
        } else if (id == R.id.userIv) {
            Intent intent = new Intent(FindPublishActivity.this, FindAddAtActivity.class);
            // Passes the current user's uid to the picker; the choice returns under request code
            // 2001.
            intent.putExtra("uid", UserUtils.getUid(FindPublishActivity.this));
            startActivityForResult(intent, 2001);
        } else if (id == R.id.topicIv) {
            // The chosen topic returns under request code 2002.
            startActivityForResult(new Intent(FindPublishActivity.this, FindAddTopicActivity.class), 2002);
        }
    }
}
