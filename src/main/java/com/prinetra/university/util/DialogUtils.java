/*
 * Static helpers that build and show the app's dialogs, popups and toasts, each wiring its buttons
 * to caller callbacks. Many public methods are thin overloads that fill in defaults and delegate:
 * confirm calls go through showSimpleDialog into showSimpleDialogFull, the alert variants use
 * AlertDialog.Builder, and message popups all reach showMessagePopupWithListener. A button guarded
 * by a BoolChecker calls dismiss() only when its checker passes, and a null checker dismisses on
 * every click. showNamePopup, showSaveFormPopup and the message popups dim the host window and
 * restore full opacity from their dismiss listeners, casting the Context to Activity for that. The
 * nested classes supply a ButterKnife view holder and two loading dialogs.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.prinetra.baselibrary.utils.BarUtils;
import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.baselibrary.widget.imageloader.listener.ImageLoadListener;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.ItemClickChoiceBinding;
import com.prinetra.university.common_work.binding.LayoutRecyclerviewBinding;
import com.prinetra.university.common_work.bean.IMOperateMoreBean;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.find.adapter.EmojiAdapter;
import com.prinetra.university.find.adapter.ViewPagerAdapter;
import com.prinetra.university.mine.setting.UserFeedActivity;
import com.prinetra.university.view.CustomPopup;
import com.prinetra.university.view.VipMarketDialog;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class DialogUtils {

    private static final String LOG_TAG = "DialogUtils";

    /**
     * Seconds a message popup stays up when the caller gives no duration.
     * showMessagePopupWithListener multiplies it by 1000, so 1 gives a 1000 ms auto-dismiss. It is
     * static and not final, so any change applies to every later default popup.
     */
    private static int defaultDurationSeconds = 1;

    /**
     * Shows a bottom sheet with one item_click_choice row per bean in data, bound through data
     * binding. Tapping a row body calls choiceCallback and closes the sheet, but only when the
     * bean's type has no choice. Tapping the choice button flips its selected state, calls
     * itemCallback with the same bean and closes the sheet.
     */
    public static void showBottomListDialog(final Context context, final List<IMOperateMoreBean> data, final RecyclerAdapter<IMOperateMoreBean> choiceCallback, final RecyclerAdapter<IMOperateMoreBean> itemCallback) {
        // Inflated with no parent; the BottomSheetDialog becomes its host once the root is set as
        // content.
        LayoutRecyclerviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recyclerview, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.item_click_choice);
        // getBinder returns a new ItemBinder on each call, so each binder keeps its own binding
        // field.
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    private ItemClickChoiceBinding binding;

                    @Override
                    public void bindView(ViewDataBinding viewBinding) {
                        // bindView must run before bindItem, because bindItem writes the bean
                        // through this field.
                        binding = (ItemClickChoiceBinding) viewBinding;
                        binding.setHandler(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // The bean is read from the binder's item when the click happens,
                                // not captured when the handler was set.
                                IMOperateMoreBean bean = (IMOperateMoreBean) item.getData();
                                switch (view.getId()) {
                                    case R.id.layout_item:
                                        // Rows whose type offers a choice ignore taps on the body;
                                        // only btn_choice reacts for them.
                                        if (!bean.getType().isHasChoice()) {
                                            choiceCallback.onItemClick(bean);
                                            dialog.dismiss();
                                        }
                                        break;
                                    case R.id.btn_choice:
                                        // The selected state is toggled before the callback,
                                        // although the sheet closes right after it.
                                        view.setSelected(!view.isSelected());
                                        itemCallback.onItemClick(bean);
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void bindItem(@NonNull List<ListItem> items, ListItem listItem, int position) {
                        super.bindItem(items, listItem, position);
                        IMOperateMoreBean bean = (IMOperateMoreBean) listItem.getData();
                        binding.setBean(bean);
                    }

                };
            }
        });
        // Each bean is wrapped in a ListItem, and rows keep the order of data.
        adapter.setItems(ListItem.wrapAll(data));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(context, R.color.line_color))));
        binding.recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Shows the fixed tip layout in the SimpleShowDialog style. No listeners are attached here, so
     * closing it relies on the dialog's default cancel behaviour.
     */
    public static void showClickTipDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.SimpleShowDialog);
        dialog.setContentView(R.layout.dialog_tip_showclick);
        dialog.show();
    }

    /**
     * Same as showClickTipDialog but with the multi-choice exam tip layout.
     */
    public static void showExamMultiTipDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.SimpleShowDialog);
        dialog.setContentView(R.layout.dialog_tip_exammulti);
        dialog.show();
    }

    /**
     * Lists the choose items in a plain dialog. Picking one closes the dialog first and then
     * forwards the item and its position to listener, which may be null.
     */
    public static void showListChooseDialog(Context context, List<DialogListChooseAdapter.ChooseItem> list, final OnItemClickListener<Integer> listener) {
        final Dialog dialog = new Dialog(context, R.style.SimpleShowDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_choose, null);
        RecyclerView rvList = view.findViewById(R.id.rv_dialog_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ColorUtils.colorOfInt(R.color.line_dcdcdc))));
        rvList.setPadding(0,0,0,-1);
        rvList.setAdapter(new DialogListChooseAdapter(list, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item, int position) {
                dialog.dismiss();
                if (null != listener) {
                    listener.onItemClick(item, position);
                }
            }
        }));
        dialog.setContentView(view);
        // Taps outside the list close the dialog without calling listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Confirm dialog with the fixed cancel and ensure labels. Both colour ids are 0, so both
     * buttons use the default tc_999999 colour, and content gravity is left as the layout sets it.
     */
    public static void showConfirmDialog(Context context, final String title, final String content, final BoolChecker ensureChecker, final BoolChecker cancelChecker) {
        showSimpleDialog(context, title, content, "取消", "确定", ensureChecker, cancelChecker, false, 0, 0);
    }

    /**
     * The caller chooses both labels. An empty label hides its button, as decided in
     * showSimpleDialogFull.
     */
    public static void showConfirmDialogWithButtons(Context context, final String title, final String content, final String cancelButtonText, final String ensureButtonText, final BoolChecker ensureChecker, final BoolChecker cancelChecker) {
        showSimpleDialog(context, title, content, cancelButtonText, ensureButtonText, ensureChecker, cancelChecker, false, 0, 0);
    }

    /**
     * Same as showConfirmDialogWithButtons, except that the ensure button uses colorPrimary and
     * the caller decides centerContent.
     */
    public static void showConfirmDialogWithStyle(Context context, final String title, final String content, final String cancelButtonText, final String ensureButtonText, final BoolChecker ensureChecker, final BoolChecker cancelChecker, boolean centerContent) {
        showSimpleDialog(context, title, content, cancelButtonText, ensureButtonText, ensureChecker, cancelChecker, centerContent, 0, R.color.colorPrimary);
    }

    /**
     * Back-key cancel stays enabled. Null is passed for inputText and inputHint, so the input
     * field's visibility follows EmptyUtils.isEmpty(null).
     */
    public static void showSimpleDialog(Context context, final String title, final String content, final String cancelButtonText, final String ensureButtonText, final BoolChecker ensureChecker, final BoolChecker cancelChecker, boolean centerContent, int cancel_ColorRes, int ensure_ColorRes) {
        showSimpleDialogFull(context, true, title, content, null, null, cancelButtonText, ensureButtonText, ensureChecker, cancelChecker, centerContent, cancel_ColorRes, ensure_ColorRes);
    }

    /**
     * Builds the shared dialog_simple dialog behind all confirm helpers. The ensure button passes
     * the current EditText text to ensureChecker.checkValue and dismisses only on true. The cancel
     * button asks cancelChecker.checkValid. A null checker dismisses on every click, and a colour
     * id of 0 selects the default tc_999999 colour.
     */
    public static void showSimpleDialogFull(Context context, boolean cancelable, final String title, final String content, final String inputText, final String inputHint, final String cancelButtonText, final String ensureButtonText, final BoolChecker ensureChecker, final BoolChecker cancelChecker, boolean centerContent, int cancel_ColorRes, int ensure_ColorRes) {
        final Dialog dialog = new Dialog(context, R.style.SimpleShowDialog);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        View operate = dialogView.findViewById(R.id.layout_operates);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        final EditText etContent = dialogView.findViewById(R.id.et_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        View yn = dialogView.findViewById(R.id.v_yn);
        TextView tvEnsure = dialogView.findViewById(R.id.tv_ensure);

        dialog.setContentView(dialogView);
        // A null title keeps the layout's own text. Visibility is decided later from
        // EmptyUtils.isEmpty(title).
        if (null != title) {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        etContent.setText(inputText);
        etContent.setHint(inputHint);
        if (cancel_ColorRes != 0) {
            tvCancel.setTextColor(ContextCompat.getColor(context, cancel_ColorRes));
        } else {
            tvCancel.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
        }

        if (ensure_ColorRes != 0) {
            tvEnsure.setTextColor(ContextCompat.getColor(context, ensure_ColorRes));
        } else {
            tvEnsure.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
        }
        if (centerContent) {
            tvContent.setGravity(Gravity.NO_GRAVITY);
        }
        tvEnsure.setText(ensureButtonText);
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != ensureChecker) {
                    // The checker receives the EditText text even when the field is hidden. For
                    // example, it gets "" when inputText was null, because setText(null) leaves an
                    // empty field.
                    if (ensureChecker.checkValue(etContent.getText().toString())) {
                        dialog.dismiss();
                    }
                } else dialog.dismiss();
            }
        });

        tvCancel.setText(cancelButtonText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelChecker) {
                    if (cancelChecker.checkValid()) {
                        dialog.dismiss();
                    }
                } else dialog.dismiss();
            }
        });
        // Visibility is set after the listeners and depends only on the text arguments. The
        // EditText appears only when inputHint is non-empty, whatever inputText holds.
        tvTitle.setVisibility(EmptyUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(EmptyUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        etContent.setVisibility(EmptyUtils.isEmpty(inputHint) ? View.GONE : View.VISIBLE);
        // Both labels empty hides the whole operate bar. With only one label empty, that button
        // and the v_yn view are hidden, and the other button stays.
        if (EmptyUtils.isEmpty(cancelButtonText) && EmptyUtils.isEmpty(ensureButtonText)) {
            operate.setVisibility(View.GONE);
        } else if (EmptyUtils.isEmpty(cancelButtonText)) {
            tvCancel.setVisibility(View.GONE);
            yn.setVisibility(View.GONE);
        } else if (EmptyUtils.isEmpty(ensureButtonText)) {
            tvEnsure.setVisibility(View.GONE);
            yn.setVisibility(View.GONE);
        }

        // This overrides the earlier setCanceledOnTouchOutside(cancelable), so outside taps never
        // close this dialog; the back key still follows cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The width is written into the shown window's attributes after show(). SizeUtils resolves
        // spacing_520 to pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = SizeUtils.sizeOfPixel(R.dimen.spacing_520); //设置宽度
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shows the dialog_home_advertise dialog, with a looping loading animation over it until
     * imgUrl loads into iv_content with corner radius 4. Tapping the image closes the dialog and
     * then forwards the click to onClickListener if set. iv_close only closes it, and outside taps
     * do nothing.
     */
    public static void showAdvertiseDialog(Context context, String imgUrl, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.SimpleShowDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_advertise, null);
        dialog.setContentView(view);
        final ImageView loadingIv = view.findViewById(R.id.iv_loading);
        // Animatable2 callbacks need API 23, so older devices run the ic_loading_compat frame
        // animation instead of looping the animated vector.
        if (Build.VERSION.SDK_INT < 23) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.ic_loading_compat);
            loadingIv.setImageDrawable(animationDrawable);
            animationDrawable.start();
        } else {
            loadingIv.setImageResource(R.drawable.loading_animated);
            Drawable drawable = loadingIv.getDrawable();
            // The inflated drawable may be the platform or the compat animated vector class, so
            // both are handled. Any other type is shown without being started.
            if (drawable instanceof AnimatedVectorDrawable) {
                final AnimatedVectorDrawable avd = (AnimatedVectorDrawable) drawable;
                avd.registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(final Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        // The restart is posted to the view's queue instead of being called inside
                        // the end callback. Each new cycle therefore starts after the callback
                        // returns, and the animation loops.
                        loadingIv.post(new Runnable() {
                            @Override
                            public void run() {
                                avd.start();
                            }
                        });
                    }
                });
                avd.start();
            } else if (drawable instanceof AnimatedVectorDrawableCompat) {
                final AnimatedVectorDrawableCompat avdCompat = (AnimatedVectorDrawableCompat) drawable;
                avdCompat.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(final Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        loadingIv.post(new Runnable() {
                            @Override
                            public void run() {
                                avdCompat.start();
                            }
                        });

                    }
                });
                avdCompat.start();
            }
        }
        ImageView ivContent = view.findViewById(R.id.iv_content);
        // The error callback does nothing, so a failed load leaves the loading animation running
        // over an empty image. A successful load hides it.
        ImageLoaderUtil.getInstance().loadCornerImgWithListener(imgUrl, ivContent, android.R.color.transparent, 4, new ImageLoadListener() {
            @Override
            public void onLoadError(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            }

            @Override
            public void onLoadReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingIv.setVisibility(View.GONE);
            }
        });

        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (null != onClickListener) {
                    onClickListener.onClick(view);
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = SizeUtils.sizeOfPixel(R.dimen.spacing_520); //设置宽度
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Opens a bottom emoji panel for editText and returns the PopupWindow. Pages of 24 emojis (6
     * columns by 4 rows) sit in a ViewPager between two transparent spacer pages. Swiping onto a
     * spacer bounces back to its neighbour, and a row of dots marks the current page. Tapping an
     * emoji appends it to the text, and closing the panel refocuses editText, resets trigger's
     * image and toggles the keyboard.
     */
    public static PopupWindow showEmotionPopup(final Activity activity, final EditText editText, final View trigger) {
        // The soft keyboard is hidden before the panel opens; the dismiss listener toggles it
        // back.
        CommonUtils.hideKeyboard(activity, editText);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.find_emo_popup, null);
        final ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.vp_contains);
        final LinearLayout imageLayout = (LinearLayout) contentView.findViewById(R.id.iv_image);

        final ArrayList<View> listViews = new ArrayList<>();
        // Page 0 is an empty spacer, and another spacer is added after the loop, so ViewPager page
        // i + 1 holds emoji block i.
        View emptyView = new View(activity);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        listViews.add(emptyView);
        final ArrayList<GridView> gridViews = new ArrayList<GridView>();
        final ArrayList<EmojiAdapter> adapterList = new ArrayList<EmojiAdapter>();
        // The page count uses integer division. For example, 50 emojis give 2 pages of 24, and the
        // last 2 entries get no page.
        final String emojis[][] = new String[Constants.EMOJIS.length / 24][24];
        for (int i = 0; i < Constants.EMOJIS.length / 24; i++) {
            View emojiView = LayoutInflater.from(activity).inflate(R.layout.find_emo_grid, null);
            GridView view = (GridView) emojiView.findViewById(R.id.emoGv);
            Vector<IdAndName> conditions = new Vector<IdAndName>();
            // (i + 1) * 6 * 4 equals (i + 1) * 24, so block i takes indices 24 * i to 24 * i + 23;
            // block 1 covers 24 to 47. Each FACE_TOKENS row becomes an IdAndName with column 1
            // first and column 0 second.
            for (int j = i * 24; j < Constants.FACE_TOKENS.length && j < (i + 1) * 6 * 4; j++) {
                conditions.add(new IdAndName(Constants.FACE_TOKENS[j][1], Constants.FACE_TOKENS[j][0]));
            }
            for (int j = i * 24, k = 0; j < Constants.EMOJIS.length && j < (i + 1) * 6 * 4; j++, k++) {
                emojis[i][k] = Constants.EMOJIS[j];
            }
            view.setNumColumns(6);
            // The adapter gets this page's tokens, the page length of 24, the whole emoji table
            // and its own page index.
            EmojiAdapter adapter = new EmojiAdapter(activity, conditions, emojis[i].length);
            adapter.setData(emojis, i);
            view.setAdapter(adapter);
            gridViews.add(view);
            adapterList.add(adapter);
            listViews.add(emojiView);
        }
        logDebug(LOG_TAG,emojis.toString());
        for (int m = 0; m < gridViews.size(); m++) {
            // The index is copied into a final local so each grid's listener keeps its own block.
            // position then indexes that block's 24 entries.
            final int index = m;
            gridViews.get(m).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The whole text is rebuilt with the emoji at the end, not inserted at the
                    // cursor, and the cursor is then moved to the end.
                    editText.setText(editText.getText() + emojis[index][position]);
                    editText.setSelection(editText.getText().length());
                }
            });
        }

        View emptyView2 = new View(activity);
        emptyView2.setBackgroundColor(Color.TRANSPARENT);
        listViews.add(emptyView2);
        final ArrayList<View> imageViews = new ArrayList<>();
        // One 8dp dot per page, spacers included. The spacer dots are hidden, and dot 1 starts
        // highlighted to match setCurrentItem(1).
        for (int m = 0; m < listViews.size(); m++) {
            View v = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(activity, 8), CommonUtils.dp2px(activity, 8));
            params.setMargins(CommonUtils.dp2px(activity, 4), 0, CommonUtils.dp2px(activity, 4), 0);
            v.setLayoutParams(params);
            v.setBackgroundResource(R.drawable.shape_oval_solid_80ffffff_size_7dp);
            imageLayout.addView(v);
            if (m == 0 || m == listViews.size() - 1) {
                v.setVisibility(View.GONE);
            }
            if (m == 1) {
                v.setBackgroundResource(R.drawable.shape_oval_solid_5ba8ff_size_7dp);
            }
            imageViews.add(v);
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(listViews);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(1);
        // 150dp tall and full width. The constructor's true makes it focusable, but
        // setFocusable(false) right after turns that off, so input focus stays with the activity
        // window and editText.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(activity, 150), true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Only the selected page's dot is highlighted. Index 0 is never recoloured, since
                // its dot stays hidden.
                for (int m = 1; m < imageViews.size(); m++) {
                    if (arg0 == m) {
                        imageViews.get(m).setBackgroundResource(R.drawable.shape_oval_solid_5ba8ff_size_7dp);
                    } else {
                        imageViews.get(m).setBackgroundResource(R.drawable.shape_oval_solid_80ffffff_size_7dp);
                    }
                }
                // Landing on a spacer moves to its neighbour: 0 goes to 1, and the last index goes
                // one back. For example, with 3 emoji pages there are 5 pages, and index 4 goes to
                // 3.
                if (arg0 == imageViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        viewPager.setCurrentItem(arg0 + 1);
                    } else {
                        viewPager.setCurrentItem(arg0 - 1);
                    }
                }
            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed, and the dismiss runs 200 ms later on the main
                // thread through RxJava. Every other event passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    popupWindow.dismiss();
                                }
                            });
                    return true;
                }
                return false;
            }
        });
        popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
        //设置Popwindow的结束事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // trigger is cast to ImageView only when the popup closes, so a trigger of another
            // type fails at dismissal, not when the panel opens.
            @Override
            public void onDismiss() {
                //这里是关闭popwindow后要执行的代码
                editText.requestFocus();
                ((ImageView) trigger).setImageResource(R.drawable.find_expression_selector);
                CommonUtils.toggleKeyboard(activity);
            }
        });

        return popupWindow;
    }

    /**
     * Shows a full-screen guide overlay with background alpha 0.6 and bgDrawableId as its picture.
     * guideTv is lifted by toutiaoMarginBottom pixels, and tapping guideTv closes the overlay.
     */
    public static void showGuidePopup(Activity activity, View parentView, int bgDrawableId, int toutiaoMarginBottom) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.guide_simple_popwindow, null);
        View guideBg = contentView.findViewById(R.id.guideBg);
        guideBg.setBackgroundResource(bgDrawableId);
        TextView guideTv = contentView.findViewById(R.id.guideTv);

        // The cast requires guideTv's params in guide_simple_popwindow to be RelativeLayout
        // params. The existing params are edited in place and then set again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideTv.getLayoutParams();
        layoutParams.bottomMargin = toutiaoMarginBottom;
        guideTv.setLayoutParams(layoutParams);

        final CustomPopup guidePopup = new CustomPopup.Builder(activity)
                .setContentView(contentView)
                .enableBackgroundDim(true)
                .setBgAlpha(0.6f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        guidePopup.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);

        guideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check means a repeated tap does not dismiss the overlay a second
                // time.
                if (guidePopup.getPopupWindow().isShowing()) {
                    guidePopup.dismiss();
                }
            }
        });
    }

    /**
     * Shows the home guide over the activity. Its highlight boxes are moved onto live activity
     * views, the window alpha is set to 0.2, and tapping guideTv closes the overlay before calling
     * btnClick, which may be null.
     */
    public static void showHomeGuidePopup(Activity activity, View parentView, final View.OnClickListener btnClick) {
        // The status-bar height used for positioning is the real value on Lollipop and later, and
        // 0 on older versions.
        int statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? BarUtils.getStatusBarHeight(activity) : 0;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.hp_guide_popwindow, null);
        positionGuideViews(activity, contentView, statusBarHeight);
        TextView guideTv = (TextView) contentView.findViewById(R.id.guideTv);

        final CustomPopup guidePopup = new CustomPopup.Builder(activity)
                .setContentView(contentView)
                .enableBackgroundDim(true)
                .setBgAlpha(0.2f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        CommonUtils.setWindowAlpha(activity, 0.2f);
        guidePopup.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);

        guideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guidePopup.getPopupWindow().isShowing()) {
                    guidePopup.dismiss();
                }
                if (null != btnClick) {
                    btnClick.onClick(v);
                }

            }
        });

    }

    /**
     * Moves three overlay boxes in contentView onto the window positions of item_freeService and
     * layout_score_raise in activity. Both activity views must exist and be laid out, since
     * getLocationInWindow reports where they are now. Each top margin is the view's window y minus
     * statusBarHeight; for example, y 600 with a 72 px bar gives 528.
     */
    private static void positionGuideViews(Activity activity, View contentView, int statusBarHeight) {
        View itemFreeServiceView = activity.findViewById(R.id.item_freeService);
        int[] itemFreeServiceLocation = new int[2];
        itemFreeServiceView.getLocationInWindow(itemFreeServiceLocation);
        View rlGuideUniv = contentView.findViewById(R.id.rl_guideUniv);
        // The university box covers the left quarter of the screen width and is 81dp tall. New
        // params replace whatever the layout file gave it.
        RelativeLayout.LayoutParams rlGuideUnivLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() / 4, CommonUtils.dp2px(activity, 81));
        rlGuideUnivLayoutParams.topMargin = itemFreeServiceLocation[1] - statusBarHeight;
        rlGuideUniv.setLayoutParams(rlGuideUnivLayoutParams);
        rlGuideUniv.requestLayout();

        View rlGuideTest = contentView.findViewById(R.id.rl_guideTest);
        RelativeLayout.LayoutParams rlGuideTestLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() / 4, CommonUtils.dp2px(activity, 81));
        // Integer division happens before the multiply. A 1080 px screen gives width 270 and left
        // margin 810, putting this box in the last quarter, and a 1082 px screen also gives 810.
        rlGuideTestLayoutParams.leftMargin = ScreenUtils.getScreenWidth() / 4 * 3;
        rlGuideTestLayoutParams.topMargin = itemFreeServiceLocation[1] - statusBarHeight;
        rlGuideTest.setLayoutParams(rlGuideTestLayoutParams);
        rlGuideTest.requestLayout();

        View layoutScoreRaise = activity.findViewById(R.id.layout_score_raise);
        int[] layoutScoreRaiseLocation = new int[2];
        layoutScoreRaise.getLocationInWindow(layoutScoreRaiseLocation);
        View vgConsult = contentView.findViewById(R.id.vg_consult);
        // Unlike the two boxes above, vg_consult keeps its own layout params and only has its
        // margins changed, following the anchor's x as well as its y. requestLayout applies the
        // edit.
        ViewGroup.MarginLayoutParams businesLayoutParams = (ViewGroup.MarginLayoutParams) vgConsult.getLayoutParams();
        businesLayoutParams.leftMargin = layoutScoreRaiseLocation[0];
        businesLayoutParams.topMargin = layoutScoreRaiseLocation[1] - statusBarHeight;
        vgConsult.requestLayout();


    }

    /**
     * Shows the Constants.AREAS names as a grid in a focusable popup over a window dimmed to 0.5.
     * Choosing one closes the popup and writes the item's getName() into parentView. Any dismissal
     * restores full opacity.
     */
    public static void showNamePopup(final Activity activity, final TextView parentView) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.hp_popwindow, null);
        Typeface typeface = CommonUtils.getSecondaryTypeface(activity);
        CommonUtils.applyTypeface((ViewGroup) contentView, typeface);
        GridView gridView = contentView.findViewById(R.id.gridView);
        List<IdAndName> list = new ArrayList<>();
        for (String array[] : Constants.AREAS) {
            // Each AREAS row passes array[0] and array[1] to IdAndName in that order.
            list.add(new IdAndName(array[0], array[1]));
        }
        gridView.setAdapter(new SimpleTextGridAdapter(activity, list));

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        CommonUtils.setWindowAlpha(activity, 0.5f);

        popupWindow.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed first, then the chosen item is read from the adapter at
                // position.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String name = ((IdAndName) parent.getItemAtPosition(position)).getName();
                parentView.setText(name);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(activity, 1.0f);
            }
        });

    }

    /**
     * Builds and shows an AlertDialog with one positive button carrying the fixed default label. A
     * titleId of 0 means no title, and messageId must be a valid string id. On click the checker
     * runs, and dismiss() is called when it returns true or is null. The shown dialog is returned
     * so the caller can close it.
     */
    public static Dialog showAlertDialog(Context context, int titleId, int messageId, final BoolChecker checker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.setMessage(messageId);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checker != null) {
                    if (checker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * String variant: a null title is skipped, while an empty one is still passed to the builder.
     */
    public static Dialog showAlertDialog(Context context, String title, String message, final BoolChecker checker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checker != null) {
                    if (checker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Same as the String variant, but the caller supplies the single button's label.
     */
    public static Dialog showAlertDialogWithButton(Context context, String title, String message, String button, final BoolChecker checker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checker != null) {
                    if (checker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Spannable variant, so a styled title and message keep their spans.
     */
    public static Dialog showSpannableAlertDialog(Context context, SpannableString title, SpannableString message, final BoolChecker checker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checker != null) {
                    if (checker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Message plus an optional custom view, with no title. An empty or null button label falls
     * back to the fixed default label, per EmptyUtils.isEmpty.
     */
    public static Dialog showAlertDialogWithView(Context context, String message, String button, View view, final BoolChecker checker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);
        if (null != view) {
            builder.setView(view);
        }

        builder.setPositiveButton(EmptyUtils.isEmpty(button) ? "确定" : button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checker != null) {
                    if (checker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static Dialog showViewDialog(Context context, String title, View view) {
        return showAlertDialogWithView(context, title, null, view, null);
    }

    public static Dialog showMessageDialog(Context context, String title, String message) {
        return showAlertDialogWithView(context, title, message, (View) null, (BoolChecker) null);
    }

    /**
     * Two-button AlertDialog in which each button runs its own checker and calls dismiss() when it
     * passes or is null. Outside taps do not close it, but the back key can, because cancelable
     * keeps the Dialog default.
     */
    public static Dialog showOkCancelDialogWithButtons(Context context, String title, String message, String okButton, String cancelButton, final BoolChecker okChecker, final BoolChecker cancelChecker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (okChecker != null) {
                    if (okChecker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelChecker != null) {
                    if (cancelChecker.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the fixed default labels for both buttons.
     */
    public static Dialog showOkCancelDialog(Context context, String title, String message, final BoolChecker okChecker, final BoolChecker cancelChecker) {
        return showOkCancelDialogWithButtons(context, title, message, "确定", "取消", okChecker, cancelChecker);
    }

    /**
     * cancelChecker is null, so the cancel button is still shown and always closes the dialog.
     */
    public static Dialog showOkDialog(Context context, String title, String message, final BoolChecker okChecker) {
        return showOkCancelDialog(context, title, message, okChecker, null);
    }

    /**
     * The title is null, so no title is set and only the message and the two default buttons
     * appear.
     */
    public static Dialog showMessageDialogWithCallback(Context context, String message, final BoolChecker callback) {
        return showOkCancelDialog(context, null, message, callback, null);
    }

    /**
     * Two-button dialog around a custom view with the fixed labels. The title and view are set
     * even when null, and each button has its own checker.
     */
    public static Dialog showViewDialogWithButtons(Context context, String title, View view, final BoolChecker positive, final BoolChecker negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positive != null) {
                    if (positive.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (negative != null) {
                    if (negative.checkValid())
                        dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * The negative checker is null, so cancel always closes the dialog.
     */
    public static Dialog showViewDialogWithCallback(Context context, String title, View view, final BoolChecker callback) {
        return showViewDialogWithButtons(context, title, view, callback, null);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Focuses the field, turns on select-all-on-focus, then shows message in a popup anchored to
     * the field. The popup closes after defaultDurationSeconds.
     */
    public static void showFocusedInput(Context context, String message, EditText view) {
        view.requestFocus();
        view.setSelectAllOnFocus(true);
        showMessagePopupDefault(context, message, view);
    }

    /**
     * The string is resolved through context before delegating.
     */
    public static void showFocusedInput(Context context, int messageId, EditText view) {
        showFocusedInput(context, context.getString(messageId), view);
    }

    /**
     * Shows the name-entry popup over a window dimmed to 0.5, prefilled with originalName and with
     * the cursor at its end. Confirm rejects empty or blank text with a toast and leaves the popup
     * open. Otherwise it closes the popup and passes the text to callback, which must not be null.
     * context must be an Activity, since it is cast for the window alpha.
     */
    public static void showSaveFormPopup(final Context context, View parentView, String originalName, final ActionCallback callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hp_form_save_pop, null);

        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancelTv);
        TextView confirmTv = (TextView) contentView.findViewById(R.id.confirmTv);
        final EditText text = (EditText) contentView.findViewById(R.id.nameEt);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(((Activity) context), 1.0f);
            }
        });

        if (EmptyUtils.isNotEmpty(originalName)) {
            text.setText(originalName);
            text.setSelection(originalName.length());
        }

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the popup is showing and the activity is still alive.
                if (popupWindow.isShowing() && CommonUtils.isActivityAlive(context)) {
                    popupWindow.dismiss();
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logDebug(LOG_TAG, "name:" + text.getText());
                logDebug(LOG_TAG, "name2:" + text.getText().toString().trim());
                // The blank check trims the text, so "  " is rejected with a toast. Accepted text
                // reaches callback untrimmed, with its spaces.
                if (EmptyUtils.isEmpty(text.getText()) || EmptyUtils.isEmpty(text.getText().toString().trim())) {
                    showToast(context, R.string.hp_form_save_empty);
                    return;
                }
                if (popupWindow.isShowing() && CommonUtils.isActivityAlive(context)) {
                    popupWindow.dismiss();
                }

                callback.action(text.getText().toString());
            }
        });

        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        if (CommonUtils.isActivityAlive(context)) popupWindow.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Message-only popup with no operate button or listener, closing after duration seconds.
     */
    public static void showMessagePopup(Context context, String message, View parentView, int duration) {
        showMessagePopup(context, message, null, null, parentView, duration);
    }

    public static void showMessagePopup(final Context context, String message, String operate, final View.OnClickListener listener, View parentView, final int duration) {
        showMessagePopupWithListener(context, message, operate, listener, null, parentView, duration);
    }

    /**
     * Shows a small message popup over a window dimmed to 0.5 and closes it after duration
     * seconds; for example, 3 gives 3000 ms. The operate button appears only when operate is
     * non-empty. Every dismissal, whether by the timer or by the button, restores full opacity and
     * calls dismissListener.onItemClick(true) when dismissListener is set. context must be an
     * Activity.
     */
    public static void showMessagePopupWithListener(final Context context, String message, String operate, final View.OnClickListener listener, final RecyclerAdapter<Boolean> dismissListener, View parentView, final int duration) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_msg_pop, null);
        TextView tvMsg = contentView.findViewById(R.id.msgTv);
        TextView tvOperate = contentView.findViewById(R.id.tv_operate);

        tvMsg.setText(message);

        tvOperate.setText(operate);
        tvOperate.setVisibility(TextUtils.isEmpty(operate) ? View.GONE : View.VISIBLE);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(((Activity) context), 1.0f);
                if (dismissListener != null) {
                    dismissListener.onItemClick(true);
                }
            }
        });

        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button does nothing, and the popup waits for its timer.
                if (null != listener) {
                    popupWindow.dismiss();
                    listener.onClick(v);
                }

            }
        });

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The timer starts before the popup is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss when the popup has already closed or the activity is gone.
                if (popupWindow.isShowing() && CommonUtils.isActivityAlive(context)) {
                    popupWindow.dismiss();
                }
            }
        }, duration * 1000);

        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        if (CommonUtils.isActivityAlive(context)) popupWindow.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Uses the shared defaultDurationSeconds, which is 1 second as initialised.
     */
    public static void showMessagePopupDefault(Context context, String message, View parentView) {
        showMessagePopup(context, message, parentView, defaultDurationSeconds);
    }

    public static void showMessagePopup(Context context, int messageId, View parentView) {
        showMessagePopupDefault(context, context.getString(messageId), parentView);
    }

    /**
     * Decides on each call whether to show the VIP feedback dialog, keeping its counters in the
     * "keep" preference file. Only logged-in users are counted. Once the dialog has been shown,
     * is_show_market_dialog becomes false and every later call returns at once. The first counted
     * call records the time and sets the count to 1, each later call adds one and saves it, and
     * the dialog shows when the count is at least 10 and more than 72 hours have passed since that
     * first call.
     */
    public static void showVipMarketDialog(final Context context) {
        if (!UserUtils.isLoggedIn(context)) {
            return;
        }
        SPUtils spUtils = SPUtils.getInstance("keep");
        // The flag defaults to true, so counting runs until the dialog has been shown once.
        boolean is_show = spUtils.getBoolean("is_show_market_dialog", true);
        if (!is_show) {
            return;
        }
        boolean is_first_open = spUtils.getBoolean("is_first_open_app", true);
        if (is_first_open) {
            spUtils.put("first_open_vip_time", System.currentTimeMillis());
            spUtils.put("open_vip_count", 1L);
            spUtils.put("is_first_open_app", false);
        } else {
            // The defaults apply only when the values are missing: the count reads as 1 and the
            // start time as now, which keeps the time test false on that call.
            Long count = spUtils.getLong("open_vip_count", 1L);
            Long first_open_vip_time = spUtils.getLong("first_open_vip_time", System.currentTimeMillis());
            count++;
            spUtils.put("open_vip_count", count.longValue());
            // 1000 * 60 * 60 * 72 is 259,200,000 ms, which fits in an int. For example, the tenth
            // counted call brings the count to 10. If the first call was four days earlier the
            // dialog shows; otherwise later calls keep testing with a higher count.
            if (count >= 10 && System.currentTimeMillis() - first_open_vip_time > 1000 * 60 * 60 * 72) {
                //弹窗
                final VipMarketDialog popup = new VipMarketDialog(context);
                popup.setOnActionListener(new VipMarketDialog.OnActionListener() {
                    @Override
                    public void onComment() {
                        // Both feedback choices open UserFeedActivity with is_find false and close
                        // the dialog. They differ only in the type extra: "1" here and "2" for
                        // onRequirement.
                        Intent intent = new Intent(context, UserFeedActivity.class);
                        intent.putExtra("is_find", false);
                        intent.putExtra("type", "1");
                        context.startActivity(intent);
                        popup.dismiss();
                    }

                    @Override
                    public void onRequirement() {
                        Intent intent = new Intent(context, UserFeedActivity.class);
                        intent.putExtra("is_find", false);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                        popup.dismiss();
                    }

                    @Override
                    public void onClose() {
                        popup.dismiss();
                    }
                });
                popup.show();
                // Set after show(), so the dialog appears at most once while this flag stays
                // false.
                spUtils.put("is_show_market_dialog", false);
            }
        }
    }

    /**
     * Opens the share panel at the anchor for the given text, title and link.
     */
    public static void showShareDialog(Context context, View anchor, String content, String title, String url) {
        // The bean carries SharePopUi.NONE as its UI setting; ShareManager decides what that
        // selects.
        ShareBean shareBean = new ShareBean();
        shareBean.setContent(content);
        shareBean.setTitle(title);
        shareBean.setUrl(url);
        shareBean.setUi(SharePopUi.NONE);
        // collect and report are empty, so those share-panel actions do nothing for shares started
        // here.
        ShareManager.requestAndShare(context, anchor, shareBean, new ShareManager.ShareActionListener() {
            @Override
            public void collect(String id, int type) {
            }

            @Override
            public void report(String relationId, String content, String fromWhere, int viewHashCode) {
            }
        });
    }

    /**
     * Callers still build their message strings before calling, even though nothing is recorded.
     */
    public static void logDebug(String tag, String message) {
        // Intentionally a no-op.
    }

    /**
     * Holds six share-panel views that ButterKnife fills through
     * DialogUtils$ViewHolder_ViewBinding. The fields are not private because that binding class
     * assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.wechatTv)
        TextView wechatTv;
        @BindView(R.id.momentTv)
        TextView momentTv;
        @BindView(R.id.weiboTv)
        TextView weiboTv;
        @BindView(R.id.qqTv)
        TextView qqTv;
        @BindView(R.id.qzoneTv)
        TextView qzoneTv;
        @BindView(R.id.closeIv)
        ImageView closeIv;

        /**
         * Binding runs in the constructor, so view must already contain all six ids or
         * construction fails.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loading dialog that shows a circle SpinKit spinner tinted tc_5ba8ff, without dimming what
     * lies behind it.
     */
    public static class SpinnerDialog extends AlertDialog {

        public SpinnerDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The views are created in onCreate, which Dialog runs on the first show(), so the
            // dialog has no content before then.
            SpinKitView spinnerView = new SpinKitView(getContext());

            Sprite spinnerDrawable = SpriteFactory.create(Style.CIRCLE);
            spinnerView.setColor(ContextCompat.getColor(getContext(), R.color.tc_5ba8ff));
            spinnerView.setIndeterminateDrawable(spinnerDrawable);
            setContentView(spinnerView);

            // Walks up to the outermost ancestor, the one whose parent is null, and paints it
            // light grey if it is a View. For example, spinner, then content frame, then root
            // paints the root.
            ViewParent viewParent = spinnerView.getParent();
            while (viewParent != null) {
                ViewParent oldViewParent = viewParent;
                viewParent = oldViewParent.getParent();
                if (viewParent == null) {
                    if (oldViewParent instanceof View) {
                        ((View) oldViewParent).setBackgroundColor(Color.LTGRAY);
                    }
                    break;
                }
            }

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full opacity with dimAmount 0 leaves the screen behind unchanged; the decor view
            // background is then set to transparent.
            lp.alpha = 1f;
            lp.dimAmount = 0.0f;
            dialogWindow.setAttributes(lp);
            dialogWindow.getDecorView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
    }

    /**
     * 加载对话框
     */

    public static class LoadingDialog extends AlertDialog {

        /**
         * The caller's own context, used for the window service and resources, while the
         * superclass receives a theme wrapper instead.
         */
        private Context context = null;
        /**
         * Frame animation taken from progressIv in onCreate; it is null until the first show().
         */
        private AnimationDrawable progressDrawable;

        public LoadingDialog(Context context) {
            // Wrapping in android.R.style.Theme gives the dialog that platform theme regardless of
            // the caller's theme.
            super(new ContextThemeWrapper(context, android.R.style.Theme));
            this.context = context;
        }

        @Override
        public void dismiss() {
            Thread delayThread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            delayThread.start();
            super.dismiss();
        }

        @Override
        public void show() {
            // super.show() must come first, because on the first show it runs onCreate, which
            // assigns progressDrawable. stop() then start() replays the frames from the beginning
            // on every show.
            super.show();
            progressDrawable.stop();
            progressDrawable.start();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.ptr_loadding);

            ImageView imageView = (ImageView) this
                    .findViewById(R.id.progressIv);
            // Requires progressIv's drawable in ptr_loadding to be an AnimationDrawable, or the
            // cast fails.
            progressDrawable = (AnimationDrawable) imageView.getDrawable();
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            // 设置宽度
            Window dialogWindow = LoadingDialog.this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window takes the full screen width, and its height is the screen height minus
            // title_height, pinned to the bottom. A title-height strip at the top stays uncovered;
            // for example, a 1920 px screen with a 144 px title gives 1776 px.
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels
                    - context.getResources().getDimensionPixelSize(
                    R.dimen.title_height);
            lp.gravity = Gravity.BOTTOM;
            lp.alpha = 1f;
            lp.dimAmount = 0.0f;
            dialogWindow.setAttributes(lp);
            dialogWindow.getDecorView().setPadding(0, getStatusBarHeight(), 0, 0);
        }

        /**
         * Looks up the platform dimen status_bar_height by name. getIdentifier returns 0 when the
         * name is not found, and the method then returns 0.
         */
        public int getStatusBarHeight() {
            int result = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }
    }
}
