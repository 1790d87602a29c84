/*
 * Turns a list of Update posts into feed rows: author header, relative time, city, follow button,
 * a title with face images and clickable topic and @ spans, an image area, and share, comment and
 * like counters with their actions. Pictures are laid out either as a hand-built LinearLayout
 * grid, for some counts sized from the first image's aspect once it loads, or as a three-column
 * RecyclerView grid. Mode flags set through the setters are read on every bind. Follow, delete and
 * uncollect results change the shared updates list in place and then notify the recycler's current
 * adapter. Most actions first pass SingleCall's login check and run in onFinish.
 */
package com.prinetra.university.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.adapter.CommonPicsAdapter;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.bean.AT;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.topic.FindTopicDetailActivity;
import com.prinetra.university.find.update.FindUpdateDetailActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.collect.MineCollectActivity;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.HeaderWrapperAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recycler view adapter for the update list
 */
public class UpdateRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Tag for the debug logs written by the image-load callbacks and the delete request.
     */
    private static final String LOG_TAG = "UpdateAdapter";
    /**
     * Ids given to the menu dialog's ChooseItems and switched on in its click handler, so each
     * must be distinct.
     */
    private static final int ACTION_COLLECT=1;
    private static final int ACTION_FOLLOW=2;
    private static final int ACTION_INFORM=3;
    private static final int ACTION_SHARE=4;
    private static final int ACTION_REPLY = 5;
    /**
     * Several paths cast this to Activity (image preview, startActivityForResult, window dimming,
     * popups), so for those paths it must be an Activity.
     */
    private Context context;
    /**
     * Held by reference from the constructor; getItemCount reads its size, and the follow, delete
     * and uncollect callbacks change or remove its entries in place.
     */
    private List<Update> updates;
    /**
     * When true, a single image goes straight to the square layout, three images go to the
     * side-column layout without waiting for the first image to load, and titles are never
     * shortened.
     */
    private boolean compactMode=false;
    /**
     * Only when true does a bind attach the comment, title and whole-row click listeners.
     */
    private boolean commentEnabled=true;
    /**
     * When true, a row shows the uncollect button instead of the action bar and hides the
     * more-operations icon.
     */
    private boolean collectMode=false;
    /**
     * Maps bracketed face tokens found in titles to the suffix that completes a drawable name
     * beginning with "face".
     */
    private Map<String, String> faceMap;
    /**
     * Only shown when this is true and collectMode is false.
     */
    private boolean moreOperateVisible = true;
    /**
     * Unboxed in plain if checks during binding and in the menu, so it must not be set to null;
     * true hides the bottom bar and adds a reply entry to the menu.
     */
    private Boolean hideBottomLayout = false;
    /**
     * Called from the reply menu entry without a null check, so it must be set whenever
     * hideBottomLayout is true.
     */
    public OnReplyListener replyListener;
    /**
     * Every holder comes from createItemViewHolder, so this cast always holds for holders this
     * adapter creates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * viewType is ignored: each row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Only RECOMMEND fills the menu's item list; any other value gives the dialog an empty list.
     */
    private DialogListChooseAdapter.MOREOPERATETYPE operateType = DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND;
    /**
     * faceMap is built once here and shared by every title bind.
     */
    public UpdateRecyclerAdapter(Context context, List<Update> updates) {
        this.context = context;
        this.updates = updates;
        faceMap = CommonUtils.buildNameMap();
    }

    /**
     * Sent to the detail screen as the COMMENT_TYPE extra from the comment, row and full-text
     * clicks.
     */
    private int commentType = 0;
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Read on each bind and again when the menu opens, so a change shows on rows bound or menus
     * opened after the call.
     */
    public  void setHideBottomLayout(Boolean isHide){
        this.hideBottomLayout = isHide;
    }
    /**
     * Nothing resets this, so once disabled, later binds never attach the avatar and info click
     * listeners.
     */
    private boolean profileClickDisabled;

    public void disableProfileClick() {
        profileClickDisabled = true;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /**
     * Shows url in iv only while images are not paused and iv's tag still equals url; a recycled
     * view whose tag now holds another post's URL is left alone. The ivs and imgLayout arguments
     * are not read.
     */
    private void loadTaggedImage(ArrayList<ImageView> ivs,
                                 final String url,
                                 LinearLayout imgLayout,
                                 ImageView iv) {
        if (
                !imagesPaused
                        && iv.getTag() != null
                        && iv.getTag().equals(url)) {
            iv.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadImage(url, R.drawable.default_img, iv);
        }
    }

    /**
     * When true, layoutImageGroup and loadTaggedImage return without touching their views; layouts
     * skipped while paused do not run again when the flag clears.
     */
    private boolean imagesPaused;
    /**
     * Builds the image area for a given type: 1 puts a full-width image of half-width height above
     * two squares; 2 puts a tall left image beside two stacked squares; 3 (270dp high), 4 (480dp
     * high) and any other value (square) show one 360dp-wide image. It often runs from an
     * image-load callback after the bind, so it first checks that the container still belongs to
     * these urls.
     */
    private void layoutImageGroup(int type, final ArrayList<ImageView> ivs, final ArrayList<String> urls, LinearLayout imgLayout) {
        if (imagesPaused) return;
        // bindUpdateItem tags the container with the first URL before any async load starts; if
        // the holder has been rebound to another post meanwhile, the tag differs and nothing is
        // built, so images from one post cannot land in another post's row.
        if (imgLayout.getTag() == null) return;
        Object tag = imgLayout.getTag();
        if (!tag.equals(urls.get(0))) return;
        // Starts at 0 by 0; types 1 and 2 overwrite both sizes, while the single-image branch
        // gives the container its own params instead.
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(0, 0);
        if (type == 1) {
            ImageView iv1 = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);

            // Container for type 1 is screen-wide and a fixed 360dp high, independent of how tall
            // the children are.
            imgLayoutParams.width = CommonUtils.getScreenWidth(context);
            imgLayoutParams.height = CommonUtils.dp2px(context, 360);
            imgLayout.setLayoutParams(imgLayoutParams);

            params.width = CommonUtils.getScreenWidth(context);
            // Top image keeps a 2:1 shape, e.g. a 1080px screen gives a 1080x540 banner.
            params.height = params.width / 2;
            params.bottomMargin = CommonUtils.dp2px(context, 4);
            iv1.setLayoutParams(params);
            iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(urls.get(0), R.drawable.default_img, iv1);
            imgLayout.addView(iv1);
            ivs.add(iv1);

            LinearLayout layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.HORIZONTAL);
            imgLayout.addView(layout2);
            for (int i = 1; i < 3; i++) {
                ImageView iv2 = new ImageView(context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
                // Two squares share the width minus one 4dp gap: with a 1080px screen and a 12px
                // gap, each is (1080-12)/2 = 534px.
                params2.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                params2.height = params2.width;
                // Only the first square gets the right margin, so the single gap lies between the
                // two.
                if (i < 2) {
                    params2.rightMargin = CommonUtils.dp2px(context, 4);
                }
                iv2.setLayoutParams(params2);
                iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.getInstance().loadImage(urls.get(i), R.drawable.default_img, iv2);
                layout2.addView(iv2);
                ivs.add(iv2);
            }
        } else if (type == 2) {
            // Type 2 uses a square container as wide as the screen.
            imgLayoutParams.width = CommonUtils.getScreenWidth(context);
            imgLayoutParams.height = CommonUtils.getScreenWidth(context);
            imgLayout.setLayoutParams(imgLayoutParams);

            LinearLayout layout1 = new LinearLayout(context);
            layout1.setOrientation(LinearLayout.HORIZONTAL);

            ImageView iv1 = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            // The left image is as tall as the screen is wide, which equals the two stacked
            // squares plus their gap: 534 + 12 + 534 = 1080 in the example above, apart from
            // rounding.
            params.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
            params.height = CommonUtils.getScreenWidth(context);
            params.rightMargin = CommonUtils.dp2px(context, 4);
            iv1.setLayoutParams(params);
            iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(urls.get(0), R.drawable.default_img, iv1);
            layout1.addView(iv1);
            ivs.add(iv1);

            LinearLayout layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout1.addView(layout2);
            for (int i = 1; i < 3; i++) {
                ImageView iv2 = new ImageView(context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
                params2.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                params2.height = params2.width;
                // Only the upper square gets a bottom margin, giving one 4dp gap between the
                // stacked pair.
                if (i < 2) {
                    params2.bottomMargin = CommonUtils.dp2px(context, 4);
                }
                iv2.setLayoutParams(params2);
                iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.getInstance().loadImage(urls.get(i), R.drawable.default_img, iv2);
                layout2.addView(iv2);
                ivs.add(iv2);
            }
            // layout1 holds both the left image and the right column, so it is added to the
            // container only once both are built.
            imgLayout.addView(layout1);
        } else {
            // Types 3, 4 and every other value land here and show only the first URL.
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            params.width = CommonUtils.dp2px(context, 360);
            // Square by default (type 5 and unknown types); type 3 becomes 360x270dp and type 4
            // becomes 360x480dp.
            params.height = params.width;
            if (type == 3) {
                params.height = CommonUtils.dp2px(context, 270);
            } else if (type == 4) {
                params.height = CommonUtils.dp2px(context, 480);
            }
            // The same params instance sizes both the container and the image.
            imgLayout.setLayoutParams(params);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(urls.get(0), R.drawable.default_img, iv);
            ivs.add(iv);
            imgLayout.addView(iv);
        }
        // Every image opens the full-screen preview of all urls starting at its own index; i is
        // copied into a final local so each listener keeps its own index.
        for (int i = 0; i < ivs.size(); i++) {
            final int position = i;
            ivs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (String path : urls) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        list.add(localMedia);
                    }
                    PictureSelector.create((Activity) context).themeStyle(R.style.picture_white_style).openExternalPreview(position, list);
                }
            });
        }
    }

    /**
     * index is a position in updates. When the recycler's adapter is a HeaderWrapperAdapter around
     * this one, holder positions are shifted by its header count: with 2 headers, index 3 is
     * looked up at adapter position 5. A row that is not on screen has no holder, and
     * bindViewHolder then returns without work. view is only checked for null.
     */
    public void rebindItemAt(View view,int index) {
        if (view == null) {
            return;
        }
        int headCount = 0;
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        // The header offset applies only when a different adapter wraps this one; used directly,
        // the offset stays 0.
        if (adapter != this && adapter instanceof HeaderWrapperAdapter) {
            headCount = ((HeaderWrapperAdapter)adapter).getHeaderCount();
        }
        ViewHolder viewHolder = (ViewHolder) getRecyclerView()
                .findViewHolderForAdapterPosition(index + headCount);
        bindViewHolder(viewHolder, index);
    }

    /**
     * Defaults to false, so even for a logged-in viewer of another user's post the follow button
     * stays hidden until this is enabled.
     */
    private boolean followVisible = false;

    public void setFollowVisible(boolean followVisible) {
        this.followVisible = followVisible;
    }

    /**
     * Defaults to true, so the hand-built image layouts are used only after this is set to false.
     */
    private boolean usePicRecycler = true;

    public void setUsePicRecycler(boolean usePicRecycler) {
        this.usePicRecycler = usePicRecycler;
    }

    @Override
    public int getItemCount() {
        return updates.size();
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }

    public void setMoreOperateVisible(boolean more) {
        this.moreOperateVisible = more;
    }

    public void setOperateType(DialogListChooseAdapter.MOREOPERATETYPE type) {
        operateType = type;
    }

    /**
     * Controls the icon that opens the bottom popup with collect and delete-or-report buttons.
     */
    private boolean moreButtonVisible = false;
    public void setMoreButtonVisible(boolean moreVisible) {
        this.moreButtonVisible = moreVisible;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    /**
     * attachToRoot is false, so the RecyclerView adds the row itself and the parent is used only
     * for layout params.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //初始化view
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_update_item,parent,false));
    }

    /**
     * A null holder, e.g. from rebindItemAt for an off-screen row, is ignored. The adapter
     * position read here is the one later collect callbacks use to refresh this row.
     */
    public void bindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        bindUpdateItem(viewHolder.itemView,viewHolder, position, viewHolder.getAdapterPosition());
    }

    /**
     * Replaced on every bind by the newest popup's collect button; it is read only inside
     * bindUpdateItem right after being set.
     */
    private Button cameraBtn;

    /**
     * position indexes updates and goes into intent extras; adapterPosition is used only for
     * notifyItemRangeChanged. A null entry returns at once, leaving the recycled holder showing
     * its previous post. Sections run in this order: images, author header, title, follow, popup
     * menu, share, comment, like, collect mode, bottom bar, more-operations menu.
     */
    private void bindUpdateItem(final View view,final ViewHolder holder, final int position, final int adapterPosition) {
        final Update update = updates.get(position);
        if (update == null) {
            return;
        }
        //图片相关
        { if (update.getImg().length > 0 && !usePicRecycler) {
                // This branch needs at least one image and usePicRecycler set to false; everything
                // else, including a post with no images, goes to the else branch.
                final ArrayList<ImageView> ivs = new ArrayList<>();
                final ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < update.getImg().length; i++) {
                    String picUrl = update.getImg()[i];
                    // Stored paths are relative, so each gets IMAGE_URL_PREFIX before being loaded
                    // or previewed.
                    String url = Constants.IMAGE_URL_PREFIX + picUrl;
                    urls.add(url);
                }
                // Holders are recycled, so old image views are cleared before rebuilding; both
                // tags record the first URL for layoutImageGroup's ownership check.
                holder.imgLayout.removeAllViews();
                holder.imgLayout.setTag(urls.get(0));
                holder.ivSingleImg.setTag(urls.get(0));
                // Counts 1 and 3 (outside compact mode) wait for the first image to load and pick
                // a layout from its shape; 2 and 4 use rows of two; 5 uses a row of two over a row
                // of three. Counts above five match no case, so the container is shown with no
                // images.
                switch (urls.size()) {
                    case 1: {
                        if (compactMode) {
                            layoutImageGroup(5, ivs, urls, holder.imgLayout);
                            break;
                        }
                        // Only the first image is fetched here to learn its shape: equal sides
                        // choose type 5, taller than wide type 4, wider than tall type 3. For
                        // example an 800x600 image chooses type 3, a 360x270dp frame.
                        ImageLoader.getInstance().loadImage(urls.get(0), Constants.IMAGE_DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                DialogUtils.logDebug(LOG_TAG, "one onLoadingComplete");
                                if (loadedImage.getWidth() == loadedImage.getHeight()) {
                                    layoutImageGroup(5, ivs, urls, holder.imgLayout);
                                } else if (loadedImage.getWidth() < loadedImage.getHeight()) {
                                    layoutImageGroup(4, ivs, urls, holder.imgLayout);
                                } else {
                                    layoutImageGroup(3, ivs, urls, holder.imgLayout);
                                }
                            }
                        });
                        break;
                    }
                    case 2:
                    case 4: {
                        // A new horizontal row starts at each even index, so four images give rows
                        // [0,1] and [2,3], and two images give one row.
                        LinearLayout lastLayout = null;
                        for (int i = 0; i < urls.size(); i++) {
                            if (i % 2 == 0) {
                                lastLayout = new LinearLayout(context);
                                lastLayout.setOrientation(LinearLayout.HORIZONTAL);
                                holder.imgLayout.addView(lastLayout);
                            }
                            ImageView iv = new ImageView(context);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                            // The container becomes screen-wide with wrap-content height; this is
                            // reassigned on each pass with the same values.
                            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                                    CommonUtils.getScreenWidth(context),
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            holder.imgLayout.setLayoutParams(parentParams);
                            params.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                            params.height = params.width;
                            // Every image in this branch gets both margins, including the last in
                            // each row.
                            params.rightMargin = CommonUtils.dp2px(context, 4);
                            params.bottomMargin = CommonUtils.dp2px(context, 4);
                            iv.setLayoutParams(params);
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtil.getInstance().loadImage(urls.get(i), R.drawable.default_img, iv);
                            lastLayout.addView(iv);
                            ivs.add(iv);
                        }
                        break;
                    }
                    case 3: {
                        if (compactMode) {
                            layoutImageGroup(2, ivs, urls, holder.imgLayout);
                            break;
                        }
                        // Wider than tall chooses type 1 (banner above two squares); square or
                        // taller chooses type 2 (tall image beside two squares).
                        ImageLoader.getInstance().loadImage(urls.get(0), Constants.IMAGE_DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                DialogUtils.logDebug(LOG_TAG, "three onLoadingComplete");
                                if (loadedImage.getWidth() > loadedImage.getHeight()) {
                                    layoutImageGroup(1, ivs, urls, holder.imgLayout);
                                } else {
                                    layoutImageGroup(2, ivs, urls, holder.imgLayout);
                                }
                            }
                        });
                        break;
                    }
                    case 5: {
                        // Five images: two half-width squares on the first row, three third-width
                        // squares on the second, inside a container fixed at 300dp high.
                        LinearLayout layout1 = new LinearLayout(context);
                        layout1.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
                                CommonUtils.getScreenWidth(context),
                                CommonUtils.dp2px(context, 300));
                        holder.imgLayout.setLayoutParams(imgLayoutParams);
                        holder.imgLayout.addView(layout1);
                        for (int i = 0; i < 2; i++) {
                            ImageView iv1 = new ImageView(context);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, 0);
                            params1.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                            params1.height = params1.width;
                            // Only the first of the pair gets the right margin.
                            if (i < 1) {
                                params1.rightMargin = CommonUtils.dp2px(context, 4);
                            }
                            params1.bottomMargin = CommonUtils.dp2px(context, 4);
                            iv1.setLayoutParams(params1);
                            iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtil.getInstance().loadImage(urls.get(i), R.drawable.default_img, iv1);
                            layout1.addView(iv1);
                            ivs.add(iv1);
                        }
                        LinearLayout layout2 = new LinearLayout(context);
                        layout2.setOrientation(LinearLayout.HORIZONTAL);
                        holder.imgLayout.addView(layout2);
                        for (int i = 2; i < 5; i++) {
                            ImageView iv2 = new ImageView(context);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 0);
                            // Three squares share the width minus two gaps: (1080 - 2*12) / 3 =
                            // 352px with a 12px gap.
                            params2.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4) * 2) / 3;
                            params2.height = params2.width;
                            // Indexes 2 and 3 get the right margin; index 4, last in the row, does
                            // not.
                            if (i < 4) {
                                params2.rightMargin = CommonUtils.dp2px(context, 4);
                            }
                            params2.bottomMargin = CommonUtils.dp2px(context, 4);
                            iv2.setLayoutParams(params2);
                            iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtil.getInstance().loadImage(urls.get(i), R.drawable.default_img, iv2);
                            layout2.addView(iv2);
                            ivs.add(iv2);
                        }
                        break;
                    }
                }
                // Listeners go on every image built so far. For counts 1 and 3 outside compact
                // mode, ivs is still empty here because the images are created later in the load
                // callback, and layoutImageGroup attaches their listeners.
                for (int i = 0; i< ivs.size(); i++) {
                    final int position2 = i;
                    ivs.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<LocalMedia> list = new ArrayList<>();
                            for (String path : urls) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(path);
                                list.add(localMedia);
                            }
                            PictureSelector.create((Activity) context).themeStyle(R.style.picture_white_style).openExternalPreview(position2, list);
                        }
                    });
                }
                holder.imgLayout.setVisibility(View.VISIBLE);
            } else {
                // The hand-built container is hidden and either the single image view or the
                // three-column grid is used; a post with no images reaches the grid branch with an
                // empty list.
                holder.imgLayout.setVisibility(View.GONE);
                final ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < update.getImg().length; i++) {
                    String picUrl = update.getImg()[i];
                    String url = Constants.IMAGE_URL_PREFIX + picUrl;
                    urls.add(url);
                }
                if (urls.size() == 1) {
                    holder.iv_singleShow.setVisibility(View.VISIBLE);
                    holder.rv_update_pics.setVisibility(View.GONE);
                    final String url = urls.get(0);
                    // displayImage loads straight into the single view, unlike the probe loads
                    // above, which only read the bitmap's shape.
                    ImageLoader.getInstance().displayImage(url, holder.iv_singleShow, Constants.IMAGE_DISPLAY_OPTIONS);
                    holder.iv_singleShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<LocalMedia> list = new ArrayList<>();
                            for (String path : urls) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(path);
                                list.add(localMedia);
                            }
                            // With one URL the preview always opens at index 0.
                            PictureSelector.create((Activity) context).themeStyle(R.style.picture_white_style).openExternalPreview(0, list);
                        }
                    });
                } else {
                    holder.iv_singleShow.setVisibility(View.GONE);
                    holder.rv_update_pics.setVisibility(View.VISIBLE);
                    // The holder's own grid adapter gets the new URL list and is refreshed on
                    // every bind.
                    holder.picsAdapter.setPics(urls);
                    holder.picsAdapter.notifyDataSetChanged();
                }
            }
        }

        //头像相关
        {
            // Role "2" gets the blue name color; every other role, including null, gets the grey
            // one.
            if ("2".equals(update.getRole())) {
                holder.userNameTv.setTextColor(ColorUtils.colorOfInt(R.color.tc_5ba8ff));
            } else {
                holder.userNameTv.setTextColor(ColorUtils.colorOfInt(R.color.tc_333333));
            }
            holder.userNameTv.setText(update.getNickname());
            String userIcon = update.getHead();
            // A head path not already starting with "http" (which also covers https) gets the
            // image prefix; a null head is passed to the loader unchanged.
            if (userIcon != null) {
                if (!userIcon.startsWith("http")) {
                    userIcon = Constants.IMAGE_URL_PREFIX + userIcon;
                }
            }
            ImageLoaderUtil.getInstance().loadCentercropCircleImage(userIcon, R.drawable.user_default_icon, holder.userIv);
            // Empty or "0" hides the badge, "1" and "2" show different badges; any other role
            // matches no branch and keeps the badge state from the holder's previous bind.
            if (EmptyUtils.isEmpty(update.getRole()) || "0".equals(update.getRole())) {
                holder.userTypeIv.setVisibility(View.GONE);
            } else if ("1".equals(update.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_middle_t);
            } else if ("2".equals(update.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_middle_s);
            }
            // The time must be a numeric string; Long.valueOf throws NumberFormatException
            // otherwise. A null or blank time leaves the previous text in a recycled holder.
            if (update.getTime() != null && !update.getTime().trim().equals("")) {

                long timestamp = Long.valueOf(update.getTime());
                holder.timeTv.setText(CommonUtils.formatRelativeTime(timestamp));
            }
            holder.originTv.setText(update.getCity());
            // Avatar and info-area clicks pass the login check and then open the author's page for
            // result 1002, with the list position and uid.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(context, UserHpActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("uid", update.getUid());
                            ((Activity)context).startActivityForResult(intent, 1002);
                        }
                    }).addValidator(new LoginValidator(context))
                            .advance();
                }
            };
            if (!profileClickDisabled) {
                holder.userIv.setOnClickListener(onClickListener);
                holder.infoLayout.setOnClickListener(onClickListener);
            }
        }
        String title = update.getTitle();
        //标题
        {
            if (EmptyUtils.isNotEmpty(title)) {
                SpannableString titleString=new SpannableString(title);
                // Matches bracketed tokens made of CJK ideographs or word characters, e.g.
                // "[abc]"; each match whose face drawable is found and decodes is covered by an
                // ImageSpan.
                Pattern p = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
                Matcher m = p.matcher(title);
                while(m.find()) {
                    String tempText = m.group();
                    int start = m.start();
                    String tempSuffix=faceMap.get(tempText);
                    // The drawable is looked up by name at run time, so the face images need no
                    // reference in code; decodeResource can give null, which the bmp check
                    // handles.
                    int id = context.getResources().getIdentifier("face"+tempSuffix, "drawable",context.getPackageName());//face01图片名
                    if (id != -1) {
                        int textSize=(int)holder.titleTv.getTextSize();
                        Bitmap bmp=BitmapFactory.decodeResource(context.getResources(),id);
                        if (bmp != null) {
                            // The face is scaled to a square of the current text size, e.g.
                            // 42x42px for a 42px font, so it sits inline with the text.
                            Bitmap bitmap= Bitmap.createScaledBitmap(bmp,textSize,textSize,true);
                            titleString.setSpan(new ImageSpan(context,bitmap),start,start+tempText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // Topic and mention spans are built only when the post has topics or mentions, and
                // only then is LinkMovementMethod set, which ClickableSpans need to receive taps.
                // Both lists must be non-null.
                if ((update.getHt().size() != 0) || (update.getAt().size() != 0)) {
                    //话题
                    for (final Topic topic : update.getHt()) {
                        // Each topic matches its literal title followed by one space,
                        // case-insensitively: topic "Campus" in "Campus news" matches "Campus " (7
                        // chars). Every match is colored blue and opens that topic's detail page.
                        Matcher hm = Pattern.compile(Pattern.quote(topic.getTitle()) + " ", Pattern.CASE_INSENSITIVE).matcher(title);
                        while (hm.find()) {
                            int start = hm.start(0);
                            int end = hm.end(0);
                            titleString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleString.setSpan(new ListenerSpan(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, FindTopicDetailActivity.class);
                                    intent.putExtra("id", topic.getId());
                                    context.startActivity(intent);
                                }
                            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    //@
                    for (final AT at : update.getAt()) {
                        // A mention matches "@", the literal nickname and one space; a tap passes
                        // the login check and opens that user's page (no result code).
                        Matcher am = Pattern.compile("@" + Pattern.quote(at.getNickname()) + " ", Pattern.CASE_INSENSITIVE).matcher(title);
                        while (am.find()) {
                            int start = am.start(0);
                            int end = am.end(0);
                            titleString.setSpan(new ListenerSpan(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SingleCall.getInstance().addCallback(new ValidCallback() {
                                        @Override
                                        public void onFinish() {
                                            Intent intent = new Intent(context, UserHpActivity.class);
                                            intent.putExtra("uid", at.getUid());
                                            context.startActivity(intent);
                                        }
                                    }).addValidator(new LoginValidator(context))
                                            .advance();
                                }
                            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    holder.titleTv.setMovementMethod(LinkMovementMethod.getInstance());
                }
            // Compact mode always shows the whole title; otherwise a title longer than 120
            // characters shows only its first 120, followed by a blue link text.
            if (compactMode) {
                holder.titleTv.setText(titleString);
            } else {
            if (title.length() > 120) {
                // subSequence keeps the spans inside the first 120 characters, so faces, topics
                // and mentions there still show.
                holder.titleTv.setText(titleString.subSequence(0,120));
                SpannableString moreSpan = new SpannableString("查看全部");
                moreSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), 0, moreSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleString.setSpan(new ListenerSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FindUpdateDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("id", update.getId());
                        intent.putExtra("COMMENT_TYPE", commentType);
                        ((Activity) context).startActivityForResult(intent, 2005);
                    }
                }),0, moreSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleTv.append(new SpannableString(moreSpan));
            } else {
                holder.titleTv.setText(titleString);
            }
            }
             } else {
                // Clearing the text stops a recycled holder from keeping the previous post's
                // title.
                holder.titleTv.setText("");
            }
        }

        //关注
        { if (UserUtils.isLoggedIn(context)) {
            // Hidden on the viewer's own post; otherwise followVisible decides visibility. isgz
            // "0" styles the button as follow with a follow action; any other value is treated as
            // already followed, with an unfollow action.
            if (update != null && update.getUid() != null && UserUtils.getUid(context) != null
                    && update.getUid().equals(UserUtils.getUid(context))) {
                holder.followTv.setVisibility(View.GONE);
            } else {
                holder.followTv.setVisibility(followVisible?View.VISIBLE:View.GONE);
                if ("0".equals(update.getIsgz())) {
                    holder.followTv.setText(R.string.user_follow);
                    holder.followTv.setTextColor(ContextCompat.getColor(context,R.color.white));
                    holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
                    holder.followTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.followTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.follow(context, update.getUid(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Every post in the list by the same author is marked
                                    // followed, so all of that author's rows change together.
                                    for (int i = 0; i < updates.size(); i++) {
                                        Update item = updates.get(i);
                                        if (item.getUid().equals(update.getUid())) {
                                            item.setIsgz("1");
                                            updates.set(i, item);
                                        }
                                    }
                                    // Notifies the recycler's current adapter, which may be a
                                    // header wrapper, rather than this one directly; the detail
                                    // screen is told to refresh.
                                    getRecyclerView().getAdapter().notifyDataSetChanged();
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    holder.followTv.setText(R.string.user_followed);
                    holder.followTv.setTextColor(ContextCompat.getColor(context,R.color.tc_5ba8ff));
                    holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pay_checked);
                    holder.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.followTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.unFollow(context, update.getUid(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Mirrors the follow case: all of that author's posts become
                                    // "0".
                                    for (int i = 0; i < updates.size(); i++) {
                                        Update item = updates.get(i);
                                        if (item.getUid().equals(update.getUid())) {
                                            item.setIsgz("0");
                                            updates.set(i, item);
                                        }
                                    }
                                    getRecyclerView().getAdapter().notifyDataSetChanged();
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        } else {
            holder.followTv.setVisibility(View.GONE);
        } }
        // A new popup is inflated on every bind, so its buttons and listeners always refer to this
        // row's post.
        final View popView = LayoutInflater.from(context).inflate(R.layout.user_icon_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        cameraBtn = (Button) popView.findViewById(R.id.cameraBtn);
        Button galleryBtn = (Button) popView
                .findViewById(R.id.galleryBtn);
        Button cancleBtn = (Button) popView
                .findViewById(R.id.iconCancelBtn);

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Dismissal restores full window alpha, undoing the 0.5 dimming applied when the popup
        // opens.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        // issc "1" means already collected, so the button offers uncollect.
        if ("1".equals(update.getIssc())) {
            cameraBtn.setText(R.string.find_un_collect);
        } else {
            cameraBtn.setText(R.string.find_collect);
        }
        // After the login check, issc "0" sends collect and any other value uncollect, with type
        // "2"; on success the flag flips, only this row is redrawn by its bind-time adapter
        // position, and the popup closes. The detail screen is also told to refresh and update its
        // menu icon.
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        DialogUtils.logDebug("TAG", "collect position:" + position
                                + ",id:" + update.getId() + ",title:" + update.getTitle());
                        if ("0".equals(update.getIssc())) {
                            UniversityHttpApi.commonCollect(context, update.getId(), "2", new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                        ((FindUpdateDetailActivity) context).changeMenuIv();
                                    }
                                    update.setIssc("1");
                                    notifyItemRangeChanged(adapterPosition, 1);
                                    popupWindow.dismiss();
                                }
                            }, holder.moreIv);
                        } else {
                            UniversityHttpApi.commonUnCollect(context, update.getId(), "2", new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                        ((FindUpdateDetailActivity) context).changeMenuIv();
                                    }
                                    update.setIssc("0");
                                    notifyItemRangeChanged(adapterPosition, 1);
                                    popupWindow.dismiss();
                                }
                            }, holder.moreIv);
                        }
                    }
                }).addValidator(new LoginValidator(context))
                        .advance();
            }
        });
        // Own posts offer delete, others report; getUid must be non-null because equals is called
        // on it.
        if (update.getUid().equals(UserUtils.getUid(context))) {
            galleryBtn.setText(R.string.delete);
        } else {
            galleryBtn.setText(R.string.inform);
        }
        // For own posts the popup closes and a delete confirmation opens at the tapped button;
        // otherwise the report screen opens with the author's uid and nickname and is_update set.
        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        if (update.getUid().equals(UserUtils.getUid(context))) {
                            popupWindow.dismiss();
                            DialogUtils.logDebug("TAG", "inform position:" + position
                                    + ",id:" + update.getId() + ",title:" + update.getTitle());
                            showDeletePopup(context, v, update);
                        } else {
                            popupWindow.dismiss();
                            Intent intent = new Intent(context, FindInformActivity.class);
                            intent.putExtra("uid", update.getUid());
                            intent.putExtra("nickname", update.getNickname());
                            intent.putExtra("is_update", true);
                            context.startActivity(intent);
                        }
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });

        // Visibility follows moreButtonVisible on every bind.
        holder.moreIv.setVisibility(moreButtonVisible?View.VISIBLE:View.GONE);
        {
            holder.moreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is dimmed before the popup shows, and the popup's dismiss
                    // listener undoes it.
                    CommonUtils.setWindowAlpha((Activity) context, 0.5f);
                    // 显示窗口
                    popupWindow.showAtLocation(v,
                            Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
                }
            });
        }
        // A count of "0" shows the label instead of the number; comment and like counts below use
        // the same rule.
        holder.shareTv
                .setText("0".equals(update.getFx()) ? context.getString(R.string.find_share)
                        : update.getFx());
        //分享
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the login check, the share UI gets the collected flag, author uid,
                // nickname, post id, a fixed type 5 and the tapped view. Its collect callback
                // toggles collection as the popup does, and its report callback opens the report
                // screen with is_comment set.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        UniversityHttpApi.shareUniv(context, SharePopUi.NONE,null,
                                "1".equals(update.getIssc()),update.getUid(),update.getNickname(), update.getId(),
                                5,v,new ShareManager.ShareActionListener(){

                                    @Override
                                    public void collect(String id, int type) {
                                        if ("0".equals(update.getIssc())) {
                                            UniversityHttpApi.commonCollect(context, update.getId(), "2", new SimpleCallback() {
                                                @Override
                                                public void performAction() {
                                                    if (context instanceof FindUpdateDetailActivity) {
                                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                                        ((FindUpdateDetailActivity) context).changeMenuIv();
                                                    }
                                                    update.setIssc("1");
                                                    notifyItemRangeChanged(adapterPosition, 1);
                                                    popupWindow.dismiss();
                                                }
                                            }, holder.moreIv);
                                        } else {
                                            UniversityHttpApi.commonUnCollect(context, update.getId(), "2", new SimpleCallback() {
                                                @Override
                                                public void performAction() {
                                                    if (context instanceof FindUpdateDetailActivity) {
                                                        ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                                        ((FindUpdateDetailActivity) context).changeMenuIv();
                                                    }
                                                    update.setIssc("0");
                                                    notifyItemRangeChanged(adapterPosition, 1);
                                                }
                                            }, holder.moreIv);
                                        }
                                    }

                                    @Override
                                    public void report(String id,String nickName,String type,int index) {
                                        Intent intent = new Intent(context, FindInformActivity.class);
                                        intent.putExtra("uid", id);
                                        intent.putExtra("nickname", nickName);
                                        intent.putExtra("is_comment", true);
                                        context.startActivity(intent);
                                    }
                                });
                    }
                }).addValidator(new LoginValidator(context))
                        .advance();
            }
        });

        //评论
        {
            holder.commentTv
                    .setText("0".equals(update.getPl()) ? context.getString(R.string.find_comment)
                            : update.getPl());
            // listener1 opens the detail screen without is_comment; the comment area adds
            // is_comment true. Both use request code 2005 and carry the list position, post id and
            // commentType.
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(context, FindUpdateDetailActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("id", update.getId());
                            intent.putExtra("COMMENT_TYPE", commentType);
                            ((Activity) context).startActivityForResult(intent, 2005);
                        }
                    }).addValidator(new LoginValidator(context))
                            .advance();
                }
            };

            if (commentEnabled) {
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(context, FindUpdateDetailActivity.class);
                            intent.putExtra("is_comment", true);
                            intent.putExtra("position", position);
                            intent.putExtra("id", update.getId());
                            intent.putExtra("COMMENT_TYPE", commentType);
                            ((Activity) context).startActivityForResult(intent, 2005);
                        }
                    }).addValidator(new LoginValidator(context))
                            .advance();
                }
            });

            // Title and whole-row taps open the same detail screen as listener1.
            holder.titleTv.setOnClickListener(listener1);
            view.setOnClickListener(listener1);
            }
        }
        //点赞
        { holder.likeTv.setText("0".equals(update.getDtzan()) ? context.getString(R.string.find_like) : update.getDtzan());
            // isdz "1" shows the liked color and icon; any other value shows the normal style.
            if ("1".equals(update.getIsdz())) {
                // 0 未点赞
                holder.likeTv.setTextColor(ContextCompat.getColor(context,R.color.tc_5ba8ff));
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.find_like_pressed);
                holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                holder.likeTv.setTextColor(ContextCompat.getColor(context,R.color.tc_999999));
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.find_like_normal);
                holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // isdz "0" sends like and any other value unlike. A null result is
                            // ignored, a failure shows its message, and a success updates the
                            // flag, count and this row's views directly without notifying the
                            // adapter.
                            if ("0".equals(update.getIsdz())) {
                                UniversityHttpApi.like(context, update.getId(), update.getUid(), "1", new ActionCallback() {
                                    @Override
                                    public void action(Object o) {
                                        ExeResult result = (ExeResult) o;
                                        if (result != null) {
                                            if (result.isSuccess()) {
                                                if (context instanceof FindUpdateDetailActivity) {
                                                    ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                                }
                                                update.setIsdz("1");
                                                // An empty count is treated as "0", so the first
                                                // like gives "1"; "7" gives "8".
                                                update.setDtzan(String.valueOf(DataUtils.str2Int(EmptyUtils.isEmpty(update.getDtzan())?"0": update.getDtzan()) + 1));
                                                holder.likeTv.setText("0".equals(update.getDtzan()) ? context.getString(R.string.find_like)
                                                        : update.getDtzan());
                                                holder.likeTv.setTextColor(ContextCompat.getColor(context,R.color.tc_5ba8ff));
                                                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.find_like_pressed);
                                                holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                            } else {
                                                DialogUtils.showToast(context, result.getMessage());
                                            }
                                        }
                                    }
                                });
                            } else {
                                UniversityHttpApi.unLike(context, update.getId(), update.getUid(), "1", new ActionCallback() {
                                    @Override
                                    public void action(Object o) {
                                        ExeResult result = (ExeResult) o;
                                        if (result != null) {
                                            if (result.isSuccess()) {
                                                if (context instanceof FindUpdateDetailActivity) {
                                                    ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                                }
                                                update.setIsdz("0");
                                                // An empty count is treated as "1" here, so an
                                                // unlike gives "0" and the row shows the label
                                                // again.
                                                update.setDtzan(String.valueOf(DataUtils.str2Int(EmptyUtils.isEmpty(update.getDtzan())?"1":update.getDtzan()) - 1));
                                                holder.likeTv.setText("0".equals(update.getDtzan()) ? context.getString(R.string.find_like)
                                                        : update.getDtzan());
                                                holder.likeTv.setTextColor(ContextCompat.getColor(context,R.color.tc_999999));
                                                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.find_like_normal);
                                                holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                            } else {
                                                DialogUtils.showToast(context, result.getMessage());
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }).addValidator(new LoginValidator(context)).advance();
                }
            });
            // In collect mode the button uncollects with type "2"; on success the post is removed
            // from the shared list, the recycler's adapter is refreshed, and a MineCollectActivity
            // host reloads its data.
            if (collectMode) {
                holder.collectTv.setVisibility(View.VISIBLE);
                holder.actionLayout.setVisibility(View.GONE);
                holder.collectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversityHttpApi.commonUnCollect(context, update.getId(),"2",new SimpleCallback() {
                            @Override
                            public void performAction() {
                                updates.remove(update);
                                getRecyclerView().getAdapter().notifyDataSetChanged();
                                if (context instanceof MineCollectActivity) {
                                    ((MineCollectActivity)context).initData(true);
                                }
                            }
                        }, null);
                    }
                });
            } else {
                holder.collectTv.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.VISIBLE);
            }

        }

        // 底部操作栏隐藏
            if (hideBottomLayout) {
                // Read on every bind, so a change applies to rows bound after it.
                holder.mLlBottomLayout.setVisibility(View.GONE);
            } else {
                holder.mLlBottomLayout.setVisibility(View.VISIBLE);
            }

        //更多操作按钮
        holder.iv_moreOperate.setVisibility(moreOperateVisible&&!collectMode?View.VISIBLE:View.GONE);
        // The menu is rebuilt on each tap, so its labels reflect the post's current collect and
        // follow flags.
        holder.iv_moreOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                List<DialogListChooseAdapter.ChooseItem> items = new ArrayList<>();
                switch (operateType) {
                    case RECOMMEND:
                        // The reply entry exists only while the bottom bar is hidden, since that
                        // bar is not there to offer actions.
                        if (hideBottomLayout) {
                            items.add(
                                    new DialogListChooseAdapter.ChooseItem(ACTION_REPLY, "回复")
                            );
                        }
                        items.add(
                                new DialogListChooseAdapter.ChooseItem(ACTION_COLLECT, "0".equals(update.getIssc())?"收藏":"取消收藏")
                        );
                        // Follow is offered only to a logged-in viewer on another user's post.
                        if (UserUtils.isLoggedIn(context) && !update.getUid().equals(UserUtils.getUid(context))) {
                            items.add(
                                    new DialogListChooseAdapter.ChooseItem(ACTION_FOLLOW, "0".equals(update.getIsgz())?"关注":"取消关注")
                            );
                        }
                        // The last entry uses ACTION_INFORM either way: delete (in red) on the
                        // viewer's own post, report on others.
                        if (update.getUid().equals(UserUtils.getUid(context))) {
                            items.add(
                                    new DialogListChooseAdapter.ChooseItem(ACTION_INFORM, "删除", R.color.tc_fb4242)
                                            );
                        } else {
                            items.add(
                                    new DialogListChooseAdapter.ChooseItem(ACTION_INFORM, "举报")
                            );
                        }
                        break;
                }
                DialogUtils.showListChooseDialog(context, items, new OnItemClickListener<Integer>() {
                    @Override
                    public void onItemClick(Integer integer, int which) {
                        // The dialog returns the chosen item's ACTION id, which picks the handler.
                        switch (integer.intValue()) {
                            case ACTION_COLLECT:
                                toggleCollect(view,holder.iv_moreOperate, adapterPosition,update);
                                break;
                            case ACTION_FOLLOW:
                                toggleFollow(update);
                                break;
                            case ACTION_INFORM:
                                informUpdate(position,update, holder.iv_moreOperate);
                                break;
                            case ACTION_REPLY:
                                // Passes the row's view, so the listener can tell which post the
                                // reply is for.
                                replyListener.onReply(view);
                                break;
                        }
                    }
                });
            }
        });
    }

    public void setReplyListener(OnReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Receives the row view when the reply entry is chosen; setReplyListener must have set one for
     * that entry to work.
     */
    public interface OnReplyListener {
        void onReply(View v);
    }

    /**
     * Same collect toggle as the popup button, driven from the menu: index is the adapter position
     * captured at bind, and dialog is passed to the collect calls in place of moreIv. There is no
     * popup to close here.
     */
    private void toggleCollect(View v, View dialog, final int index,final Update update){
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                DialogUtils.logDebug("TAG", "collect position:" + index
                        + ",id:" + update.getId() + ",title:" + update.getTitle());
                if ("0".equals(update.getIssc())) {
                    UniversityHttpApi.commonCollect(context, update.getId(), "2", new SimpleCallback() {
                        @Override
                        public void performAction() {
                            if (context instanceof FindUpdateDetailActivity) {
                                ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                ((FindUpdateDetailActivity) context).changeMenuIv();
                            }
                            update.setIssc("1");
                            notifyItemRangeChanged(index, 1);
                        }
                    }, dialog);
                } else {
                    UniversityHttpApi.commonUnCollect(context, update.getId(), "2", new SimpleCallback() {
                        @Override
                        public void performAction() {
                            if (context instanceof FindUpdateDetailActivity) {
                                ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                                ((FindUpdateDetailActivity) context).changeMenuIv();
                            }
                            update.setIssc("0");
                            notifyItemRangeChanged(index, 1);
                        }
                    }, dialog);
                }
            }
        }).addValidator(new LoginValidator(context)).advance();
    }

    /**
     * Same follow toggle as the follow button: on success every post by target's author gets the
     * new isgz value and the recycler's adapter is refreshed.
     */
    private void toggleFollow(final Update target){
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                if ("0".equals(target.getIsgz())) {
                    UniversityHttpApi.follow(context, target.getUid(), new SimpleCallback() {
                        @Override
                        public void performAction() {
                            for (int i = 0; i < updates.size(); i++) {
                                Update item = updates.get(i);
                                if (item.getUid().equals(target.getUid())) {
                                    item.setIsgz("1");
                                    updates.set(i, item);
                                }
                            }
                            getRecyclerView().getAdapter().notifyDataSetChanged();
                            if (context instanceof FindUpdateDetailActivity) {
                                ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                            }
                        }
                    });
                } else {
                    UniversityHttpApi.unFollow(context, target.getUid(), new SimpleCallback() {
                        @Override
                        public void performAction() {
                            for (int i = 0; i < updates.size(); i++) {
                                Update item = updates.get(i);
                                if (item.getUid().equals(target.getUid())) {
                                    item.setIsgz("0");
                                    updates.set(i, item);
                                }
                            }
                            getRecyclerView().getAdapter().notifyDataSetChanged();
                            if (context instanceof FindUpdateDetailActivity) {
                                ((FindUpdateDetailActivity) context).setShouldUpdate(true);
                            }
                        }
                    });
                }
            }
        }).addValidator(new LoginValidator(context)).advance();
    }

    /**
     * After the login check, the viewer's own post gets the delete confirmation anchored at
     * anchor; another user's post opens the report screen with is_update set.
     */
    private void informUpdate(final int position,final Update update, final View anchor) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                if (update.getUid().equals(UserUtils.getUid(context))) {
                    DialogUtils.logDebug("TAG", "inform position:" + position
                            + ",id:" + update.getId() + ",title:" + update.getTitle());
                    showDeletePopup(context, anchor, update);
                } else {
                    Intent intent = new Intent(context, FindInformActivity.class);
                    intent.putExtra("uid", update.getUid());
                    intent.putExtra("nickname", update.getNickname());
                    intent.putExtra("is_update", true);
                    context.startActivity(intent);
                }
            }
        }).addValidator(new LoginValidator(context)).advance();
    }

    /**
     * ClickableSpan that forwards taps to a plain click listener. updateDrawState does not call
     * super, so neither the default link color nor the underline is applied; a separate
     * ForegroundColorSpan supplies the color.
     */
    private class ListenerSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);    //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

    }

    /**
     * View fields are filled by ButterKnife from the inflated row; picsAdapter is not a view and
     * is created in the constructor.
     */
    static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.userTypeIv)
        ImageView userTypeIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.originTv)
        TextView originTv;
        @BindView(R.id.infoLayout)
        LinearLayout infoLayout;
        @BindView(R.id.followTv)
        TextView followTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.imgLayout)
        LinearLayout imgLayout;
        @BindView(R.id.rv_update_pics)
        RecyclerView rv_update_pics;
        CommonPicsAdapter picsAdapter;
        @BindView(R.id.iv_singleShow)
        ImageView iv_singleShow;
        @BindView(R.id.moreIv)
        ImageView moreIv;
        @BindView(R.id.shareTv)
        TextView shareTv;
        @BindView(R.id.shareLayout)
        LinearLayout shareLayout;
        @BindView(R.id.actionLayout)
        LinearLayout actionLayout;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.commentLayout)
        LinearLayout commentLayout;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.likeLayout)
        LinearLayout likeLayout;
        @BindView(R.id.collectTv)
        TextView collectTv;
        @BindView(R.id.iv_moreOperate)
        ImageView iv_moreOperate;
        @BindView(R.id.ivSingleImg)
        ImageView ivSingleImg;
        @BindView(R.id.ll_bottom_layout)
        LinearLayout mLlBottomLayout;

        /**
         * The grid is set up once per holder: 2dp spacing on each side, a transparent divider,
         * three columns, and an adapter that starts with an empty list that each bind replaces
         * through setPics.
         */
        ViewHolder(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
            int dp = SizeUtils.dp2px(2);
            rv_update_pics.addItemDecoration(
                    new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2(
                            dp, dp,
                            dp, dp,
                            new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration
                                    .DecorationDivider(ColorUtils.colorOfInt(R.color.transparent))));
            rv_update_pics.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            picsAdapter = new CommonPicsAdapter(new ArrayList<>());
            rv_update_pics.setAdapter(picsAdapter);

        }
    }


    /**
     * doInBackground posts the post id and parses the reply into an ExeResult with Gson; onSuccess
     * passes it to onDeleteResult. On success the post is removed from the shared list, the
     * recycler's adapter is refreshed and hostContext, cast to Activity, is given RESULT_OK; a
     * non-null result's message is shown either way.
     */
    private void deleteUpdate(final Update update) {
        new ProgressExecutor(context) {
            @Override
            public void onSuccess(Object o) {
                onDeleteResult((ExeResult) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestDelete();
            }

            public ExeResult requestDelete() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("id", update.getId());
                String url = "http://www.campus-guide.example/yd/v3wode/scdt";
                // Logs the request URL and parameters before sending.
                DialogUtils.logDebug(LOG_TAG, "delete url:" + url + ",params:" + params.toString());
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(LOG_TAG, "delete str:" + jsonStr);
                // Gson returns null for a null reply string, which onDeleteResult skips.
                return new Gson().fromJson(jsonStr, ExeResult.class);
            }

            public void onDeleteResult(ExeResult result) {
                if (result != null) {
                    DialogUtils.showToast(getContext(),result.getMessage());
                    if (result.isSuccess()) {
                        updates.remove(update);
                        getRecyclerView().getAdapter().notifyDataSetChanged();
                        ((Activity)hostContext).setResult(Activity.RESULT_OK);
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * context must be an Activity. The window is dimmed and a centered confirmation popup is
     * shown; confirm closes it and starts deleteUpdate, cancel only closes it, and either
     * dismissal restores full alpha.
     */
    private void showDeletePopup(final Context context,final View anchor, final Update update) {
        final Activity activity=(Activity) context;
        View popupView = activity.getLayoutInflater().inflate( R.layout.find_cancel_popup,  null);
        CommonUtils.applyTypeface((ViewGroup)popupView, CommonUtils.getSecondaryTypeface(context));

        TextView titleTv=(TextView)popupView.findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);
        Button confirmBtn =(Button) popupView.findViewById(R.id.confirmBtn);
        Button mCancelBtn =(Button) popupView.findViewById(R.id.mCancelBtn);

        final PopupWindow window = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        CommonUtils.setWindowAlpha(activity, 0.5f);
        window.showAtLocation(anchor, Gravity.CENTER, 0,0);

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
                deleteUpdate(update);
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Pausing makes later layout callbacks return early; clearing the flag does not rebuild
     * layouts skipped while paused, only binds made after that.
     */
    public void setImagesPaused(boolean paused) {
        this.imagesPaused = paused;
    }
}
