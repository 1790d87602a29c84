/*
 * Runs a one-to-one chat screen on top of an IM conversation, where the user sends text, emoji and
 * one picked or captured image. myInit reads the intent extras, then opens or creates the
 * conversation, loads the latest 20 messages into ChatAdapter and registers a listener whose
 * updates trigger a delayed list refresh. Two popups, the emoji panel and the camera/gallery
 * panel, share the input bar, which is lifted by the popup height while one is open. Outside
 * expert mode, a static flag and a main-thread Handler pair a server call that adds an assistant
 * chat entry with one that deletes it. The delete is rescheduled five minutes after each send and
 * posted again when the screen is left.
 */
package com.prinetra.university.hp.consult;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.login.YWLoginState;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.FileUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.IMEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.adapter.ChatAdapter;
import com.prinetra.university.okGo.a.NetworkChecker;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.CommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HpConsultActivity extends MyActivity implements View.OnClickListener {
    private static final String TAG = "HpConsultActivity";

    /**
     * Runs on the main thread; IM error code -3 switches the refresh layout to its empty tip, the
     * same state initConversation shows when the IM login is disconnected.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(IMEvent event) {
        if (event.getErrCode() == -3) {
            refresh_view.showEmptyTip(true, true);
        }
    }

    /**
     * Handles the three views bound through ButterKnife and also cameraBtn and galleryBtn, which
     * live in morePopup and get this listener in initListeners.
     */
    @Override
    @OnClick({R.id.tvBack, R.id.expressionIv, R.id.sendTv})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                // Outside expert mode, leaving deletes the assistant entry right away instead of
                // waiting for the five-minute timer.
                if (!ChannelFlags.isExpert()) {
                    handler.post(delRunnable);
                }
                finish();
                break;
            case R.id.expressionIv:
                // The flag is false when the same tap already dismissed the open panel through the
                // touch interceptor below; the click then only re-arms the flag, so tapping the
                // icon closes the panel instead of reopening it.
                if (expressionPopupEnabled) {
                    // 展示表情面板
                    expressionPopup = DialogUtils.showEmotionPopup(HpConsultActivity.this, commentEt, v);
                    // Lifts the input bar by the panel height so it stays visible above the panel.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) commentLayout.getLayoutParams();
                    marginLayoutParams.bottomMargin = expressionPopup.getHeight();
                    commentLayout.setLayoutParams(marginLayoutParams);

                    // 表情面板触摸外部
                    expressionPopup.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                // Only an outside touch that lands on the emoji icon disarms the
                                // flag; any other outside touch just dismisses the panel.
                                if (CommonUtils.isPointInView(expressionIv, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                                    expressionPopupEnabled = false;
                                }
                                expressionPopup.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });

                    // 表情面板dismiss监听
                    expressionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Drops the bar back to the bottom, undoing the lift made when the
                            // panel opened.
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) commentLayout
                                    .getLayoutParams();
                            marginLayoutParams.bottomMargin = 0;
                            commentLayout.setLayoutParams(marginLayoutParams);
                            CommonUtils.toggleKeyboard(HpConsultActivity.this);
                        }
                    });
                } else {
                    expressionPopupEnabled = true;
                }
                break;
            case R.id.sendTv:
                // Empty input means sendTv shows the round "more" icon (see afterTextChanged), so
                // the tap opens the camera/gallery popup; with text, sendTv acts as the send
                // button.
                if (EmptyUtils.isEmpty(commentEt.getText().toString())) {
                    // 展示拍照/相册面板
                    CommonUtils.hideKeyboard(HpConsultActivity.this, v);
                    // Keeps one popup on screen at a time: the emoji panel is closed before the
                    // more popup appears.
                    if (expressionPopup != null && expressionPopup.isShowing()) {
                        expressionPopup.dismiss();
                    }
                    // This uses the same arming trick as the emoji panel; morePopup's interceptor
                    // clears sendPopupEnabled when the outside tap hits sendTv, so that click only
                    // re-arms it.
                    if (sendPopupEnabled) {
                        sendTv.setBackgroundResource(R.drawable.hp_consult_close);
                        morePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        // 设置软键盘遮挡
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) commentLayout.getLayoutParams();
                        // The bar is lifted only when it is not already raised.
                        if (marginLayoutParams.bottomMargin == 0) {
                            marginLayoutParams.bottomMargin = morePopup.getHeight();
                        }
                        commentLayout.setLayoutParams(marginLayoutParams);
                    } else {
                        sendPopupEnabled = true;
                    }
                } else {
                    sendText();
                }
                break;
            // Launches the picker first and then closes the popup; the chosen image comes back
            // through onActivityResult.
            case R.id.cameraBtn:
                openPicker(2);
                morePopup.dismiss();
                break;
            case R.id.galleryBtn:
                openPicker(1);
                morePopup.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * flag 1 opens the gallery and any other value opens the camera (onClick passes 2). Both ask
     * for exactly one compressed square image, returned under CHOOSE_REQUEST; only the Glide
     * override size differs, 210 against 160.
     */
    private void openPicker(final int flag) {
        if (flag == 1) {
            // 进入相册
            PictureSelector.create(HpConsultActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .glideOverride(210, 210)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // 进入相机
            PictureSelector.create(HpConsultActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // morePopup's dismiss listener leaves the bar's margin raised, so it is cleared here on
        // every return, whatever the request code.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) commentLayout.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        commentLayout.setLayoutParams(marginLayoutParams);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 结果回调
            if (data != null) {
                // Selection is single, so only the first item is used. Its compressed path serves
                // as both the image and the thumbnail, and the file length is cast to int for the
                // size argument.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (EmptyUtils.isNotEmpty(localMedias)) {
                    LocalMedia image = localMedias.get(0);
                    String path = image.getCompressPath();
                    sendImage(path, path, image.getWidth(), image.getHeight(), (int) FileUtils.getFileLength(path));
                }
            } else {
                // A null result intent only shows a failure toast; nothing is sent.
                ToastUtils.showShortToast("选择图片失败");
            }
        }
    }

    /**
     * Sends the current input as a text message with TIMEOUT. The input is cleared only on
     * success, so text that fails to send stays in the box. The assistant timer is handled before
     * the network check, so it is reset even when the send is skipped.
     */
    private void sendText() {
        if (!ChannelFlags.isExpert()) {
            // 发送文字后删除和添加助教消息
            DialogUtils.logDebug(TAG, "remove and postDelay");
            if (addEnabled) {
                DialogUtils.logDebug(TAG, "add");
                // Posts the add only while addEnabled says no entry has been added; addRunnable's
                // success clears the flag.
                handler.post(addRunnable);
            }
            // Removing before posting keeps a single pending delete, pushed back to 5 × 60 × 1000
            // = 300000 ms after the latest send.
            handler.removeCallbacks(delRunnable);
            handler.postDelayed(delRunnable, 5 * 60 * 1000);
        }
        if (!NetworkChecker.checkNetwork(HpConsultActivity.this)) {
            return;
        }
        // Depends on conversation having been set by initConversation.
        YWMessage message = YWMessageChannel.createTextMessage(commentEt.getText().toString());
        DialogUtils.logDebug(TAG, "conversation id :" + conversation.getConversationId());
        conversation.getMessageSender().sendMessage(message, TIMEOUT, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                DialogUtils.logDebug(TAG, "text onSuccess");
                // View changes are posted to the main thread because they are made from the IM
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commentEt.setText("");
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showToast(HpConsultActivity.this, s);
                    }
                });
            }

            @Override
            public void onProgress(int i) {
                DialogUtils.logDebug(TAG, "text onProgress");
            }
        });
    }


    /**
     * Builds a jpg image message at BIG_IMAGE resolution from the picked file and sends it with
     * 2000 as the timeout. The assistant-entry timer is handled exactly as in sendText, again
     * before the network check.
     */
    private void sendImage(String imagePath, String imageThumbPath, int imageWidth, int imageHeight, int imageSize) {
        if (!ChannelFlags.isExpert()) {
            // 发送图片后删除和添加助教消息
            DialogUtils.logDebug(TAG, "remove and postDelay");
            if (addEnabled) {
                DialogUtils.logDebug(TAG, "add");
                handler.post(addRunnable);
            }
            handler.removeCallbacks(delRunnable);
            handler.postDelayed(delRunnable, 5 * 60 * 1000);
        }
        if (!NetworkChecker.checkNetwork(HpConsultActivity.this)) {
            return;
        }
        DialogUtils.logDebug(TAG, "path:" + imageThumbPath + "，width:" + imageWidth + "，height:" + imageHeight + "，size:" + imageSize);
        YWMessage fileMessage = YWMessageChannel.createImageMessage(imagePath, imageThumbPath, imageWidth, imageHeight, imageSize, "jpg",
                YWEnum.SendImageResolutionType.BIG_IMAGE);
        conversation.getMessageSender().sendMessage(fileMessage, 2000l, new IWxCallback() {
            // This dialog is created lazily on the first progress report and kept in the callback
            // object so that success or error can close it. When no progress is reported, no
            // dialog ever appears.
            private Dialog progressDialog;

            @Override
            public void onSuccess(Object... objects) {
                DialogUtils.logDebug(TAG, "img onSuccess");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        DialogUtils.showToast(HpConsultActivity.this, s);
                    }
                });
            }

            @Override
            public void onProgress(int i) {
                DialogUtils.logDebug(TAG, "img onProgress");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Later progress reports reuse the same dialog and show it only if it is
                        // hidden.
                        if (progressDialog == null) {
                            progressDialog = new DialogUtils.SpinnerDialog(HpConsultActivity.this);
                        }
                        if (progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Timeout argument passed with each text message.
     */
    public static final long TIMEOUT = 2000;

    /**
     * morePopup is built once in initViews. expressionPopup is null until the emoji icon is first
     * tapped and is replaced by a new popup on each opening.
     */
    private PopupWindow morePopup, expressionPopup;

    @BindView(R.id.chatList)
    ListView chatList;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.expressionIv)
    ImageView expressionIv;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.commentLayout)
    RelativeLayout commentLayout;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout refresh_view;

    /* 拍照按钮 */
    private TextView cameraBtn;
    /* 相册按钮 */
    private TextView galleryBtn;
    /**
     * Starts as the adapter's empty list; loadMessages reassigns it to the list returned by
     * loadMessage and hands that list to the adapter on success.
     */
    private List<YWMessage> messages;
    private ChatAdapter chatAdapter;
    private String userId;
    private String headUrl;
    /**
     * Taken from the is_new extra: true creates the conversation if missing, false looks up an
     * existing one by userId.
     */
    private boolean isNew;
    /**
     * Created together with the activity, so the add, delete and refresh runnables run on the main
     * thread; onDestroy drops all pending posts.
     */
    private Handler handler = new Handler();
    /**
     * Static, so every instance of this screen shares it. addRunnable's success sets it false and
     * delRunnable's success sets it true, so no second add is posted until a delete succeeds.
     */
    private static boolean addEnabled = true;   // 是否需要添加助教消息

    // 添加助教消息
    private Runnable addRunnable = new Runnable() {
        @Override
        public void run() {
            // Server call keyed by Constants.uid; addEnabled changes only when it succeeds.
            UniversityHttpApi.addChat(HpConsultActivity.this, Constants.uid, new SimpleCallback() {
                @Override
                public void performAction() {
                    DialogUtils.logDebug(TAG, "add succeed");
                    addEnabled = false;
                }
            });
        }
    };
    // 删除助教消息
    private Runnable delRunnable = new Runnable() {
        @Override
        public void run() {
            // On success the flag is re-armed, so the next send or the next opening of the screen
            // adds the entry again.
            UniversityHttpApi.deleteChat(HpConsultActivity.this, Constants.uid, new SimpleCallback() {
                @Override
                public void performAction() {
                    DialogUtils.logDebug(TAG, "del succeed");
                    addEnabled = true;
                }
            });
        }
    };
    // 刷新
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Notifies the adapter, then scrolls to the last item 1000 ms later; chatList is
            // checked again inside the delayed post because it runs after the surrounding call.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.notifyDataSetChanged();
                    if (chatList != null) {
                        chatList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chatList != null) {
                                    chatList.setSelection(chatAdapter.getCount() - 1);
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }
    };

    /**
     * Popup arming flags, cleared by the touch interceptors and re-armed by the next click in
     * onClick.
     */
    private boolean sendPopupEnabled = true;
    private boolean expressionPopupEnabled = true;

    private IYWConversationService conversationService;
    private YWConversation conversation;
    private IYWMessageListener messageListener;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_consult;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The order matters: initViews creates chatAdapter, morePopup and the popup buttons, which
     * initConversation and initListeners then use.
     */
    @Override
    public void myInit() {
        initViews();
        initConversation();
        initListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);

        // Reads title, avatar URL and peer id from the intent; userId keys both the conversation
        // and the adapter.
        isNew = getIntent().getBooleanExtra("is_new", false);
        mTitleTv.setText(getIntent().getStringExtra("title"));
        headUrl = getIntent().getStringExtra("head");
        userId = getIntent().getStringExtra("id");
        DialogUtils.logDebug(TAG, "userId :" + userId);
        commentLayout.setVisibility(View.VISIBLE);
        commentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_f2f4f7));
        commentEt.setHint("");
        // Starts in the same state afterTextChanged sets for empty input: the round icon at
        // wrap-content size with no text.
        sendTv.setEnabled(true);
        sendTv.setBackgroundResource(R.drawable.hp_consult_open);
        RelativeLayout.LayoutParams sendTvParams = (RelativeLayout.LayoutParams) sendTv.getLayoutParams();
        sendTvParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sendTvParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sendTv.setLayoutParams(sendTvParams);
        sendTv.setText("");
        sendTv.setTextColor(ContextCompat.getColor(this, R.color.white));

        // popup
        View morePopupView = LayoutInflater.from(HpConsultActivity.this).inflate(R.layout.hp_consult_popup, null);
        cameraBtn = (TextView) morePopupView.findViewById(R.id.cameraBtn);
        galleryBtn = (TextView) morePopupView.findViewById(R.id.galleryBtn);
        // Focusable, full width and 208 dp tall; the ColorDrawable background is set together with
        // outside-touchable so outside touches reach the interceptor in initListeners.
        morePopup = new PopupWindow(morePopupView, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(this, 208), true);
        morePopup.setTouchable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new ColorDrawable());

        messages = new ArrayList<>();
        // The adapter gets the avatar and peer id so it can tell and draw both sides of the chat.
        chatAdapter = new ChatAdapter(HpConsultActivity.this, messages);
        chatAdapter.setHeadUrl(headUrl);
        chatAdapter.setUserId(userId);
        chatList.setAdapter(chatAdapter);

        // Configures the refresh layout's empty-tip icon and texts, which eventbus and
        // initConversation bring up.
        refresh_view.setLoad_nodata_icon(R.drawable.tip_login);
        refresh_view.setLoad_nodata(getString(R.string.tip_empty_13));
        refresh_view.setLoad_nodata_detail(getString(R.string.tip_empty_14));
    }

    private void initConversation() {
        // When Constants.imCore is null, conversation is never assigned and no messages load.
        if (Constants.imCore != null) {
            conversationService = Constants.imCore.getConversationService();
            // The peer contact comes from userId together with the app key string.
            YWAppContactImpl contact = YWContactFactory.createAPPContactImpl(userId, "YOUR_IM_APP_KEY");
            if (isNew) {
                conversation = Constants.imCore.getConversationService().getConversationCreater().createConversationIfNotExist(contact);
            } else {
                conversation = conversationService.getConversationByUserId(userId);
            }
            // With no conversation found or created, nothing is marked read and no messages load.
            if (conversation != null) {
                // 标记已读
                conversationService.markReaded(conversation);
                // 添加自动回复
                if (!ChannelFlags.isExpert()) {
                    // Outside expert mode this adds a local auto-reply tip, posts the add call,
                    // schedules the five-minute delete and scrolls to the bottom after 1000 ms.
                    // When addEnabled is already false, neither the add nor the delete is posted
                    // here.
                    chatAdapter.addAutoTip();
                    if (addEnabled) {
                        handler.post(addRunnable);
                        handler.postDelayed(delRunnable, 5 * 60 * 1000);
                    }
                    if (chatList != null) {
                        chatList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chatList != null) {
                                    chatList.setSelection(chatAdapter.getCount() - 1);
                                }
                            }
                        }, 1000);
                    }
                }
                loadMessages();
            }
            // Checked whether or not a conversation was obtained; a disconnected login shows the
            // empty tip.
            if (Constants.imCore.getLoginState() == YWLoginState.disconnect) {
                refresh_view.showEmptyTip(true, true);
            }
        }
    }

    /**
     * Requests the latest 20 messages asynchronously; on success the returned list is handed to
     * the adapter and the list scrolls to the end after 1000 ms. It then attaches a listener,
     * which onDestroy removes, whose only effect is to schedule refreshRunnable 1000 ms after each
     * item update; incoming items and input status are only logged.
     */
    private void loadMessages() {
        messages = conversation.getMessageLoader().loadMessage(20, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                DialogUtils.logDebug(TAG, "loadMessage onSuccess");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatAdapter.setMessages(messages);
                        if (chatList != null) {
                            chatList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (chatList != null) {
                                        chatList.setSelection(chatAdapter.getCount() - 1);
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
            }

            @Override
            public void onError(int i, final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showToast(HpConsultActivity.this, s);
                    }
                });
            }

            @Override
            public void onProgress(int i) {
                DialogUtils.logDebug(TAG, "loadMessage onProgress");
            }
        });

        // Each onItemUpdated posts its own refresh, so several updates within a second lead to
        // several refreshes.
        messageListener = new IYWMessageListener() {
            @Override
            public void onItemUpdated() {
                DialogUtils.logDebug(TAG, "onItemUpdated");
                // 延迟刷新
                handler.postDelayed(refreshRunnable, 1000);
            }

            @Override
            public void onItemComing() {
                DialogUtils.logDebug(TAG, "onItemComing");
            }

            @Override
            public void onInputStatus(byte b) {
                DialogUtils.logDebug(TAG, "onInputStatus");
            }
        };
        conversation.getMessageLoader().addMessageListener(messageListener);
    }

    /**
     * Called after initViews, because it needs cameraBtn, galleryBtn and morePopup to exist.
     */
    private void initListeners() {
        cameraBtn.setOnClickListener(this);
        galleryBtn.setOnClickListener(this);

        // popup弹出控制并触摸外部dismiss
        morePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // A touch outside the popup that lands on sendTv disarms sendPopupEnabled, so
                    // the click that follows closes the popup instead of reopening it.
                    if (CommonUtils.isPointInView(sendTv, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                        sendPopupEnabled = false;
                    }
                    morePopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        // 根据输入框内容改变相关控件背景
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Switches sendTv between the two looks onClick depends on: empty input gives the
                // round icon at wrap-content size with no text, any text gives a 45×32 dp labelled
                // send button.
                if (EmptyUtils.isEmpty(editable.toString())) {
                    sendTv.setBackgroundResource(R.drawable.hp_consult_open);
                    RelativeLayout.LayoutParams sendTvParams = (RelativeLayout.LayoutParams) sendTv.getLayoutParams();
                    sendTvParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    sendTvParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    sendTv.setLayoutParams(sendTvParams);
                    sendTv.setText("");
                } else {
                    sendTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_corner_4dp_stroke_f5f5f5);
                    RelativeLayout.LayoutParams sendTvParams = (RelativeLayout.LayoutParams) sendTv.getLayoutParams();
                    sendTvParams.height = CommonUtils.dp2px(HpConsultActivity.this, 32);
                    sendTvParams.width = CommonUtils.dp2px(HpConsultActivity.this, 45);
                    sendTv.setLayoutParams(sendTvParams);
                    sendTv.setText(R.string.send);
                }
            }
        });

        // popup dismiss监听
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Replaces the close icon set in onClick with the open icon and toggles the keyboard;
            // the bar's margin is not reset here.
            @Override
            public void onDismiss() {
                // 重置按钮背景颜色
                sendTv.setBackgroundResource(R.drawable.hp_consult_open);
                // 切换软键盘显示状态
                CommonUtils.toggleKeyboard(HpConsultActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops every pending add, delete and refresh post, including the five-minute delete, then
        // detaches the message listener before the activity goes.
        handler.removeCallbacksAndMessages(null);
        if (conversation != null && messageListener != null) {
            conversation.getMessageLoader().removeMessageListener(messageListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button in onClick: outside expert mode the assistant entry is deleted
        // right away.
        if (!ChannelFlags.isExpert()) {
            handler.post(delRunnable);
        }
        super.onBackPressed();
    }
}
