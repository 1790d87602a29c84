/*
 * Binds a list of Update posts to ListView rows. Each row shows the author, role badge, time and
 * city, a title with emoji images and clickable topic and @ links, an image block, and share,
 * comment, like, follow and collect controls. obtainItemView inflates or reuses a row and its
 * ViewHolder, then bindItem redraws everything for that position and installs fresh listeners.
 * Most actions pass a SingleCall login check, call UniversityHttpApi, then change the shared
 * updates list. Afterwards they redraw one row through refreshItem, or the whole list through
 * notifyDataSetChanged. The setter flags are read on every bind, so they take effect on rows bound
 * after they change.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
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
import com.prinetra.university.find.update.FindUpdateActivity;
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
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The list passed to the constructor is kept by reference, not copied. Removals and replacements
 * made here therefore also change the caller's list.
 */
public class UpdateAdapter extends BaseAdapter {

    /**
     * Log tag used by DialogUtils.logDebug for the image-layout callbacks and the delete request.
     */
    private static final String TAG = "UpdateAdapter";

    /**
     * Maps a bracketed face code found in a title to a name. bindItem prefixes that name with
     * "face" to find a drawable resource of that name.
     */
    private Map<String, String> emojiMap;

    private Context context;
    /**
     * Shared with the caller and changed in place by the follow, collect, like, uncollect and
     * delete handlers. getCount and getItem read it directly.
     */
    private List<Update> updates;
    /**
     * Called when the reply item (id 5) is picked from the more-operations dialog. That item
     * appears only when hideBottom is true, and onReply is invoked on this field directly, so it
     * must be set through setReplyListener in that mode.
     */
    public ReplyListener replyListener;

    /**
     * When true, single-image and three-image posts choose a layout at once instead of waiting for
     * the first image to load to learn its shape. Titles are also shown in full, without the
     * 120-character cut.
     */
    private boolean compactLayout = false;

    /**
     * When false, bindItem attaches no detail-opening listener to the comment layout, the title or
     * the row itself.
     */
    private boolean commentEnabled = true;
    /**
     * When true, layoutImages returns before adding any views, so the custom layouts stay empty.
     */
    private boolean imageLoadDisabled;

    /**
     * Collect mode shows only the uncollect button in place of the action row, and also hides the
     * more-operations icon.
     */
    private boolean collectMode = false;
    private boolean moreOperateEnabled = true;
    /**
     * Chooses the item set for the more-operations dialog. Only RECOMMEND adds items; any other
     * value opens the dialog with an empty list.
     */
    private DialogListChooseAdapter.MOREOPERATETYPE operateType = DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND;
    /**
     * Controls whether moreIv, which opens the collect and delete/report popup, is visible.
     */
    private boolean moreIconVisible = false;
    /**
     * The follow button is shown only when this is true, the user is logged in, and the post is
     * not their own.
     */
    private boolean followVisible = false;
    /**
     * Once disableClick sets it, the avatar and info area get no profile-opening listener on later
     * binds.
     */
    private boolean clickDisabled;
    /**
     * Defaults to true, so posts normally use iv_singleShow or the three-column grid instead of
     * the custom layouts built in imgLayout.
     */
    private boolean hideImages = true;
    /**
     * When true, the row's bottom layout is hidden and the more-operations dialog gains a reply
     * item. This field is read on every bind and every dialog open.
     */
    private Boolean hideBottom = false;
    /**
     * Sent as the COMMENT_TYPE extra each time the detail screen is opened from a row.
     */
    private int commentType = 0;
    /**
     * Overwritten on each bindItem with the collect button of the popup just inflated for that
     * row. The listener set on it works through the row's own captured popup and post.
     */
    private Button cameraBtn;

    /**
     * Builds the emoji name map once in the constructor, and all rows share it.
     */
    public UpdateAdapter(Context context, List<Update> updates) {
        super();
        this.context = context;
        this.updates = updates;
        emojiMap = CommonUtils.buildNameMap();
    }

    public void setCommentType(int type) {
        commentType = type;
    }

    public void setHideBottom(Boolean hideBottom) {
        this.hideBottom = hideBottom;
    }

    /**
     * No method here sets the flag back to false, so disabling is one-way for this adapter.
     */
    public void disableClick() {
        clickDisabled = true;
    }

    public void setCompactLayout(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }

    /**
     * Holds the views of one find_update_item row. The row stores the holder as its tag, so a
     * recycled row skips the binding and grid setup done in the constructor.
     */
    static class ViewHolder {

        /**
         * Adapter of the three-column image grid. It is created once per holder, and bindItem
         * replaces its URL list for each post.
         */
        CommonPicsAdapter picsAdapter;
        @BindView(R.id.rv_update_pics)
        RecyclerView rv_update_pics;
        @BindView(R.id.iv_moreOperate)
        ImageView iv_moreOperate;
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
        @BindView(R.id.ivSingleImg)
        ImageView ivSingleImg;

        @BindView(R.id.ll_bottom_layout)
        LinearLayout mLlBottomLayout;


        /**
         * The views are bound first because the grid setup below reads the bound rv_update_pics
         * field.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // A 2 dp gap on every side of each grid cell. The divider is transparent, so only the
            // spacing shows.
            int space = SizeUtils.dp2px(2);
            rv_update_pics.addItemDecoration(new SpaceItemDecoration2(space, space, space, space, new DecorationDivider(ColorUtils.colorOfInt(R.color.transparent))));

            // Three columns, so for example six images form two rows of three and four images form
            // a row of three plus one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
            rv_update_pics.setLayoutManager(gridLayoutManager);
            picsAdapter = new CommonPicsAdapter(new ArrayList<String>());

            rv_update_pics.setAdapter(picsAdapter);
        }
    }

    /**
     * Layout codes passed to layoutImages. Any value other than 1 or 2 takes its single-image
     * branch, where 3 and 4 only change the height and 5 keeps the square.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;


    /**
     * @param headImageUrl 用于标记图片，避免出现图片错位
     * @param ivSingleImg  展示单图的控件
     */
    private void loadSingleImage(final ArrayList<ImageView> mImageViews, final String headImageUrl, LinearLayout imageLayout, final ImageView ivSingleImg) {
        // Returns early when the target view's tag no longer equals this URL, which means the row
        // was rebound to another post. A late load therefore cannot draw a previous post's image
        // into it.
        if (imageLoadDisabled) return;
        if (ivSingleImg.getTag() == null || !ivSingleImg.getTag().equals(headImageUrl)) return;

        ivSingleImg.setVisibility(View.VISIBLE);
        ImageLoaderUtil.getInstance().loadImage(headImageUrl, R.drawable.default_img, ivSingleImg);
    }


    /**
     * 根据不同的版式来展示图片
     *
     * @param type        图片版式 --1 上一下二　--2　左一右二　--3　单图横向　--4　单图竖向　--5　单图方形
     * @param mImageViews 用于图片预览
     * @param dataList    图片链接
     * @param imageLayout 承载图片的容器
     */
    private void layoutImages(int type, final ArrayList<ImageView> mImageViews, final ArrayList<String> dataList, LinearLayout imageLayout) {
        // With image loading disabled nothing is added, and the container keeps whatever size it
        // last had.
        if (imageLoadDisabled) return;
        // The tag holds the first URL of the post the row currently shows. If the row was rebound
        // before this call, typically when a load callback arrives late, the layout is abandoned.
        // dataList must be non-empty because get(0) is read before any other check.
        if (imageLayout.getTag() == null || !imageLayout.getTag().equals(dataList.get(0))) return;
        // Container params; each branch fills in width and height before applying them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
        // 设置大小
        if (type == TYPE_ONE) {
            ImageView ivSingleImg = new ImageView(context);
            LinearLayout.LayoutParams singleLayoutParam = new LinearLayout.LayoutParams(0, 0);
            // Type 1 container is screen width by 360 dp.
            lp.width = CommonUtils.getScreenWidth(context);
            lp.height = CommonUtils.dp2px(context, 360);
            imageLayout.setLayoutParams(lp);
            // The top image is full screen width and half as tall, with a 4 dp gap below. For
            // example, a 1080 px screen gives a 1080 by 540 px image.
            singleLayoutParam.width = CommonUtils.getScreenWidth(context);
            singleLayoutParam.height = singleLayoutParam.width / 2;
            singleLayoutParam.bottomMargin = CommonUtils.dp2px(context, 4);
            ivSingleImg.setLayoutParams(singleLayoutParam);
            ivSingleImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(dataList.get(0), R.drawable.default_img, ivSingleImg);
            imageLayout.addView(ivSingleImg);
            mImageViews.add(ivSingleImg);
            LinearLayout mLayout = new LinearLayout(context);
            mLayout.setOrientation(LinearLayout.HORIZONTAL);
            imageLayout.addView(mLayout);
            // Images 1 and 2 form the lower row, so dataList needs at least three entries. Each is
            // a square (screen width - 4 dp) / 2 wide. At 3x density 4 dp is 12 px, so a 1080 px
            // screen gives (1080 - 12) / 2 = 534 px, and only the first square gets the 12 px
            // right margin, filling 1080 px exactly.
            for (int i = 1; i < 3; i++) {
                ImageView iv = new ImageView(context);
                LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(0, 0);
                ivLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                ivLp.height = ivLp.width;
                if (i < 2) {
                    ivLp.rightMargin = CommonUtils.dp2px(context, 4);
                }
                iv.setLayoutParams(ivLp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.getInstance().loadImage(dataList.get(i), R.drawable.default_img, iv);
                mLayout.addView(iv);
                mImageViews.add(iv);
            }
        } else if (type == TYPE_TWO) {
            // Type 2 container is a square, screen width on both sides.
            lp.width = CommonUtils.getScreenWidth(context);
            lp.height = CommonUtils.getScreenWidth(context);
            imageLayout.setLayoutParams(lp);
            LinearLayout leftLayout = new LinearLayout(context);
            leftLayout.setOrientation(LinearLayout.HORIZONTAL);
            ImageView leftImg = new ImageView(context);
            LinearLayout.LayoutParams rowOneLp = new LinearLayout.LayoutParams(0, 0);
            // The left image is half of (screen width - 4 dp) wide and full screen width tall,
            // with the 4 dp gap to its right. For example, on a 1080 px screen at 3x density it is
            // 534 by 1080 px.
            rowOneLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
            rowOneLp.height = CommonUtils.getScreenWidth(context);
            rowOneLp.rightMargin = CommonUtils.dp2px(context, 4);
            leftImg.setLayoutParams(rowOneLp);
            leftImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(dataList.get(0), R.drawable.default_img, leftImg);
            leftLayout.addView(leftImg);
            mImageViews.add(leftImg);
            LinearLayout mLayout = new LinearLayout(context);
            mLayout.setOrientation(LinearLayout.VERTICAL);
            leftLayout.addView(mLayout);
            // The right column stacks images 1 and 2 as squares of the same half width, with a 4
            // dp gap under the first. Like type 1, this reads three URLs.
            for (int i = 1; i < 3; i++) {
                ImageView iv = new ImageView(context);
                LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(0, 0);
                ivLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                ivLp.height = ivLp.width;
                if (i < 2) {
                    ivLp.bottomMargin = CommonUtils.dp2px(context, 4);
                }
                iv.setLayoutParams(ivLp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.getInstance().loadImage(dataList.get(i), R.drawable.default_img, iv);
                mLayout.addView(iv);
                mImageViews.add(iv);
            }
            // The row is attached to the container only after both columns are built.
            imageLayout.addView(leftLayout);
        } else {
            // Handles types 3, 4, 5 and any other value. One image is 360 dp wide; the height
            // stays 360 dp (square) unless type 3 sets 270 dp or type 4 sets 480 dp.
            ImageView mImageView = new ImageView(context);
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(0, 0);
            imgLp.width = CommonUtils.dp2px(context, 360);
            imgLp.height = imgLp.width;
            if (type == TYPE_THREE) {
                imgLp.height = CommonUtils.dp2px(context, 270);
            } else if (type == TYPE_FOUR) {
                imgLp.height = CommonUtils.dp2px(context, 480);
            }
            imageLayout.setLayoutParams(imgLp);
            // The same params object is applied to both the container and the image, so both get
            // identical size.
            mImageView.setLayoutParams(imgLp);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(dataList.get(0), R.drawable.default_img, mImageView);
            mImageViews.add(mImageView);
            imageLayout.addView(mImageView);
        }

        // 设置点击事件
        for (int i = 0; i < mImageViews.size(); i++) {
            // Captured per iteration so each listener opens the preview at its own index.
            final int position = i;
            mImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview list is rebuilt from all URLs on each click, so the viewer can
                    // page through every image of the post starting from the one tapped.
                    List<LocalMedia> localMedias = new ArrayList<>();
                    for (String pictureUrl : dataList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(pictureUrl);
                        localMedias.add(localMedia);
                    }
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // for image taps to work.
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(position, localMedias);
                }
            });
        }
    }

    /**
     * Redraws one row in place without notifying the whole list, using the holder stored as the
     * view's tag. A null view is ignored. The view must have come from obtainItemView, otherwise
     * its tag is not a ViewHolder and the cast fails.
     */
    public void refreshItem(View convertView, int position) {
        if (convertView == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        bindItem(convertView, holder, position);
    }

    public void setFollowVisible(boolean visible) {
        followVisible = visible;
    }

    public void setHideImages(boolean hideImages) {
        this.hideImages = hideImages;
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }

    public void setMoreOperateEnabled(boolean moreOperateEnabled) {
        this.moreOperateEnabled = moreOperateEnabled;
    }

    public void setOperateType(DialogListChooseAdapter.MOREOPERATETYPE operateType) {
        this.operateType = operateType;
    }

    public void setMoreIconVisible(boolean iconVisible) {
        moreIconVisible = iconVisible;
    }

    public void setCommentEnabled(boolean enabled) {
        commentEnabled = enabled;
    }

    @Override
    public int getCount() {
        return updates.size();
    }

    @Override
    public Object getItem(int position) {
        return updates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return obtainItemView(position, convertView, parent);
    }

    /**
     * Public so callers can build a row directly. A convertView without a tag is treated as
     * unusable and a new row is inflated, because the holder lives only in the tag.
     */
    public View obtainItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            // Inflated with a null parent, so the item layout's own root layout_ parameters are
            // not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.find_update_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called for both new and reused rows, so every field must be overwritten here to hide the
        // state of the post the view showed before.
        bindItem(convertView, holder, position);
        return convertView;
    }

    /**
     * Redraws the row for updates[position] and installs all of its listeners. The listeners
     * capture this update, position, holder and convertView, so they act on the post as it was
     * bound, and a later bind replaces them.
     */
    private void bindItem(final View convertView, final ViewHolder holder, final int position) {
        final Update update = updates.get(position);
        // A null entry returns before any view is touched, so the row keeps what it last showed.
        if (update == null) {
            return;
        }

        // The custom layouts in imgLayout are used only when hideImages is false and the post has
        // images. Otherwise the else branch chooses between iv_singleShow and the grid.
        if (update.getImg() != null
                && update.getImg().length > 0 && !hideImages) {
            final ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < update.getImg().length; i++) {
                // Stored image names are relative; the image URL prefix constant turns each one
                // into a full URL.
                String photo = Constants.IMAGE_URL_PREFIX + update.getImg()[i];
                photos.add(photo);
            }
            final ArrayList<ImageView> mImageViews = new ArrayList<ImageView>();
            // Image views from the post this row showed before are removed before new ones are
            // built.
            holder.imgLayout.removeAllViews();
            // Both tags record the first URL so that late callbacks in layoutImages and
            // loadSingleImage can detect that the row was rebound in the meantime.
            holder.imgLayout.setTag(photos.get(0));
            holder.ivSingleImg.setTag(photos.get(0));
            // Counts 1 to 5 have layouts. Any other count adds no views, although imgLayout is
            // still made visible below.
            switch (photos.size()) {
                case 1:
                    // Compact mode skips the size probe and always uses the square single layout
                    // (type 5).
                    if (compactLayout) {
                        layoutImages(TYPE_FIVE, mImageViews, photos, holder.imgLayout);
                    } else
                        ImageLoader.getInstance().loadImage(photos.get(0), Constants.IMAGE_DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                DialogUtils.logDebug(TAG, "one onLoadingComplete");
                                // A square image picks type 5, a taller one type 4 and a wider one
                                // type 3. For example, an 800 by 600 image gives type 3, shown at
                                // 360 by 270 dp.
                                if (loadedImage.getWidth() == loadedImage.getHeight()) {
                                    layoutImages(TYPE_FIVE, mImageViews, photos, holder.imgLayout);
                                } else if (loadedImage.getWidth() < loadedImage.getHeight()) {
                                    layoutImages(TYPE_FOUR, mImageViews, photos, holder.imgLayout);
                                } else {
                                    layoutImages(TYPE_THREE, mImageViews, photos, holder.imgLayout);
                                }
                            }
                        });
                    break;
                case 3:
                    // Compact mode always puts image 0 tall on the left with images 1 and 2
                    // stacked on the right.
                    if (compactLayout) {
                        layoutImages(TYPE_TWO, mImageViews, photos, holder.imgLayout);
                    } else
                        ImageLoader.getInstance().loadImage(photos.get(0), Constants.IMAGE_DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                DialogUtils.logDebug(TAG, "three onLoadingComplete");
                                // A wide first image goes on top with two squares below (type 1);
                                // a square or tall one goes on the left (type 2). For example,
                                // 1200 by 800 gives type 1 and 600 by 900 gives type 2.
                                if (loadedImage.getWidth() > loadedImage.getHeight()) {
                                    layoutImages(TYPE_ONE, mImageViews, photos, holder.imgLayout);
                                } else {
                                    layoutImages(TYPE_TWO, mImageViews, photos, holder.imgLayout);
                                }
                            }
                        });
                    break;
                case 2:
                // Two or four images go in rows of two, with a new row at every even index.
                // Example: 4 images give rows {0,1} and {2,3}. The container is set to screen
                // width with a height that wraps its rows, repeated on each iteration.
                case 4:
                    LinearLayout mLayout = null;
                    //  设置大小
                    for (int i = 0; i < photos.size(); i++) {
                        if (i % 2 == 0) {
                            mLayout = new LinearLayout(context);
                            mLayout.setOrientation(LinearLayout.HORIZONTAL);
                            holder.imgLayout.addView(mLayout);
                        }
                        ImageView iv = new ImageView(context);
                        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(0, 0);
                        // 设置大小
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                        holder.imgLayout.setLayoutParams(params);
                        // Each cell gets a 4 dp right margin and a 4 dp bottom margin, including
                        // the second cell of a row. For example, on a 1080 px screen at 3x density
                        // each cell is 534 px.
                        ivLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                        ivLp.height = ivLp.width;
                        ivLp.rightMargin = CommonUtils.dp2px(context, 4);
                        ivLp.bottomMargin = CommonUtils.dp2px(context, 4);
                        iv.setLayoutParams(ivLp);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoaderUtil.getInstance().loadImage(photos.get(i), R.drawable.default_img, iv);
                        // mLayout is never null here because the loop starts at index 0, which is
                        // even and creates the first row.
                        mLayout.addView(iv);
                        mImageViews.add(iv);
                    }
                    break;
                // Five images: two halves on top and three thirds below. The container is screen
                // width by a fixed 300 dp.
                case 5:
                    LinearLayout topImgLayout = new LinearLayout(context);
                    topImgLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // 设置大小

                    LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(CommonUtils.getScreenWidth(context), CommonUtils.dp2px(context, 300));
                    holder.imgLayout.setLayoutParams(rl);
                    holder.imgLayout.addView(topImgLayout);
                    for (int i = 0; i < 2; i++) {
                        ImageView iv = new ImageView(context);
                        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(0, 0);
                        // Top cells use the same half-width formula. For example, a 1080 px screen
                        // at 3x density gives (1080 - 12) / 2 = 534 px, with the right margin on
                        // the first cell only.
                        ivLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4)) / 2;
                        ivLp.height = ivLp.width;
                        if (i < 1) {
                            ivLp.rightMargin = CommonUtils.dp2px(context, 4);
                        }
                        ivLp.bottomMargin = CommonUtils.dp2px(context, 4);
                        iv.setLayoutParams(ivLp);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoaderUtil.getInstance().loadImage(photos.get(i), R.drawable.default_img, iv);
                        topImgLayout.addView(iv);
                        mImageViews.add(iv);
                    }
                    LinearLayout bottomImgLayout = new LinearLayout(context);
                    bottomImgLayout.setOrientation(LinearLayout.HORIZONTAL);
                    holder.imgLayout.addView(bottomImgLayout);
                    for (int i = 2; i < 5; i++) {
                        ImageView iv = new ImageView(context);
                        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(0, 0);
                        // Bottom cells split the width minus two 4 dp gaps into thirds. For
                        // example, (1080 - 24) / 3 = 352 px, and i < 4 puts the right margin on
                        // indexes 2 and 3 but not on the last cell.
                        ivLp.width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 4) * 2) / 3;
                        ivLp.height = ivLp.width;
                        if (i < 4) {
                            ivLp.rightMargin = CommonUtils.dp2px(context, 4);
                        }
                        ivLp.bottomMargin = CommonUtils.dp2px(context, 4);
                        iv.setLayoutParams(ivLp);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoaderUtil.getInstance().loadImage(photos.get(i), R.drawable.default_img, iv);
                        bottomImgLayout.addView(iv);
                        mImageViews.add(iv);
                    }
                    break;
            }
            // Gives each view built in this call a preview listener. For the asynchronous single
            // and three-image paths the list is still empty here, and layoutImages attaches the
            // listeners once it builds the views.
            for (int i = 0; i < mImageViews.size(); i++) {
                final int index = i;
                mImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (String pictureUrl : photos) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(pictureUrl);
                            localMedias.add(localMedia);
                        }
                        PictureSelector.create((Activity) context)
                                .themeStyle(R.style.picture_white_style)
                                .openExternalPreview(index, localMedias);
                    }
                });
            }
            // Made visible for every image count, including counts that built no views.
            holder.imgLayout.setVisibility(View.VISIBLE);
        } else {
            // Default path: imgLayout is hidden and images go to iv_singleShow or the grid
            // instead.
            holder.imgLayout.setVisibility(View.GONE);

            final ArrayList<String> urls = new ArrayList<>();

            // With no images, urls stays empty, so the multi-image branch below runs and hands the
            // grid an empty list.
            if (null != update.getImg() && update.getImg().length > 0) {
                for (int i = 0; i < update.getImg().length; i++) {
                    String photo = Constants.IMAGE_URL_PREFIX + update.getImg()[i];
                    urls.add(photo);
                }
            }

            // Exactly one image uses the standalone view. Zero, or two or more, use the
            // three-column grid and hide the single view.
            if (urls.size() == 1) { //处理单图情况
                holder.iv_singleShow.setVisibility(View.VISIBLE);
                holder.rv_update_pics.setVisibility(View.GONE);
                // Uses Universal Image Loader's displayImage, which binds the request to this
                // ImageView, so the view shows the latest requested URL.
                ImageLoader.getInstance().displayImage(urls.get(0), holder.iv_singleShow, Constants.IMAGE_DISPLAY_OPTIONS);

                holder.iv_singleShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Preview of a single-image post always opens at index 0 of a one-element
                        // list.
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (String pictureUrl : urls) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(pictureUrl);
                            localMedias.add(localMedia);
                        }
                        PictureSelector.create((Activity) context)
                                .themeStyle(R.style.picture_white_style)
                                .openExternalPreview(0, localMedias);

                    }
                });

            } else { //多图情况
                holder.iv_singleShow.setVisibility(View.GONE);
                holder.rv_update_pics.setVisibility(View.VISIBLE);

                // Replaces the grid's data for this post. notifyDataSetChanged is needed because
                // the same grid adapter is reused across posts as rows recycle.
                holder.picsAdapter.setPics(urls);
                holder.picsAdapter.notifyDataSetChanged();
            }

        }
        // Role "2" gets the accent colour for the name; every other role, including null, gets the
        // default text colour.
        if ("2".equals(update.getRole())) {
            holder.userNameTv.setTextColor(ColorUtils.colorOfInt(R.color.tc_5ba8ff));
        } else {
            holder.userNameTv.setTextColor(ColorUtils.colorOfInt(R.color.tc_333333));
        }
        holder.userNameTv.setText(update.getNickname());
        String headImgUrl = update.getHead();
        // Relative head paths get the image prefix. Values already starting with "http" (so https
        // too) and null pass through unchanged; null shows the default icon.
        if (headImgUrl != null && !headImgUrl.startsWith("http")) {
            headImgUrl = Constants.IMAGE_URL_PREFIX + headImgUrl;
        }

        ImageLoaderUtil.getInstance().loadCentercropCircleImage(headImgUrl, R.drawable.user_default_icon, holder.userIv);

        // Roles "1" and "2" each show their own badge, and an empty role or "0" hides the badge.
        if (!EmptyUtils.isEmpty(update.getRole()) && !"0".equals(update.getRole())) {
            if ("1".equals(update.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_middle_t);
            }

            if ("2".equals(update.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_middle_s);
            }
        } else {
            holder.userTypeIv.setVisibility(View.GONE);
        }

        // The time is formatted as relative time only when it is non-blank. It must parse as a
        // long, or Long.valueOf throws during binding.
        if (update.getTime() != null && !update.getTime().trim().equals("")) {
            holder.timeTv.setText(CommonUtils.formatRelativeTime(Long
                    .valueOf(update.getTime())));
        }

        holder.originTv.setText(update.getCity());

        // After the login check, opens the author's profile for result with request code 1002,
        // passing the row position and the author's uid.
        OnClickListener userClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, UserHpActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("uid", update.getUid());
                        ((Activity) context).startActivityForResult(intent, 1002);
                    }
                }).addValidator(new LoginValidator(context)).advance();

            }
        };
        // The avatar and info area get this listener only while clicks are enabled.
        if (!clickDisabled) {
            holder.userIv.setOnClickListener(userClickListener);
            holder.infoLayout.setOnClickListener(userClickListener);
        }

        String title = update.getTitle();
        if (EmptyUtils.isNotEmpty(title)) {

            // Spans are layered onto one SpannableString in a set order: emoji images first, then
            // topic and @ links, then truncation or direct display.
            SpannableString spannableString = new SpannableString(title);
            // Matches square brackets around one or more CJK ideographs or word characters, such
            // as [smile].
            final String faceRegex = "\\[([\u4e00-\u9fa5\\w])+\\]";
            final Pattern faceCodePattern = Pattern.compile(faceRegex);
            Matcher matcher = faceCodePattern.matcher(title);

            while (matcher.find()) {
                String faceCode = matcher.group();
                int start = matcher.start();
                // Looks up a drawable named "face" followed by the name mapped from the matched
                // code.
                int resId = context.getResources().getIdentifier(
                        "face" + emojiMap.get(faceCode), "drawable",
                        context.getPackageName());
                if (resId != -1) {
                    // Each emoji bitmap is scaled to a square the size of the title's text in
                    // pixels, so it sits in line with the characters it replaces.
                    int size = (int) holder.titleTv.getTextSize();
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            context.getResources(), resId);
                    if (null != bitmap) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, size, size,
                                true);
                        ImageSpan imageSpan = new ImageSpan(context, bitmap);
                        // The image covers exactly the matched code; a 7-character code such as
                        // [smile] spans start to start + 7.
                        spannableString.setSpan(imageSpan, start,
                                start + faceCode.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Topic and mention links are added only when at least one list is non-empty. Both
            // getHt and getAt must return non-null lists, since size() is called on each.
            if (update.getHt().size() != 0 || update.getAt().size() != 0) {
                for (final Topic topic : update.getHt()) {
                    // A topic matches only when a space follows its title. Pattern.quote makes the
                    // title literal, and matching ignores case, so every occurrence becomes a
                    // coloured link to that topic's detail screen.
                    String topicRegex = topic.getTitle() + " ";
                    Pattern topicCodePattern = Pattern.compile(Pattern.quote(topicRegex),
                            Pattern.CASE_INSENSITIVE);
                    Matcher topicMatcher = topicCodePattern.matcher(title);

                    while (topicMatcher.find()) {
                        int start = topicMatcher.start(0);
                        int end = topicMatcher.end(0);
                        spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(context,R.color.tc_5ba8ff)),
                                start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(
                                new LinkSpan(new OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        Intent intent = new Intent(context,
                                                FindTopicDetailActivity.class);
                                        intent.putExtra("id",
                                                topic.getId());
                                        context.startActivity(intent);
                                    }
                                }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                String atRegex;

                for (final AT at : update.getAt()) {
                    // Mentions match "@", the nickname and a trailing space, literally and
                    // ignoring case. Every occurrence gets its own link and colour.
                    atRegex = "@" + at.getNickname() + " ";
                    Pattern atCodePattern = Pattern.compile(Pattern.quote(atRegex),
                            Pattern.CASE_INSENSITIVE);
                    Matcher atMatcher = atCodePattern.matcher(title);

                    while (atMatcher.find()) {
                        int start = atMatcher.start(0);
                        int end = atMatcher.end(0);
                        spannableString.setSpan(
                                new LinkSpan(new OnClickListener() {
                                    @Override
                                    public void onClick(final View arg0) {
                                        // Mention taps must pass the login check before the
                                        // mentioned user's profile opens.
                                        SingleCall.getInstance().addCallback(new ValidCallback() {
                                            @Override
                                            public void onFinish() {
                                                Intent intent = new Intent(context,
                                                        UserHpActivity.class);
                                                intent.putExtra("uid",
                                                        at.getUid());
                                                context.startActivity(intent);
                                            }
                                        }).addValidator(new LoginValidator(context)).advance();
                                    }
                                }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableString.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(context,R.color.tc_5ba8ff)),
                                start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                // LinkMovementMethod is required so taps on the ClickableSpans reach their
                // listeners. It is set only when topic or mention links exist.
                holder.titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Compact mode shows the full title with all spans, whatever its length.
            if (compactLayout) {
                holder.titleTv.setText(spannableString);
            } else {
                // 设置标题过长情况需求
                // 若全文不超过120个字符,全文直接展示在标题中;否则只展示前120个字符并追加“查看全部”,点击跳入详情页;
                if (title.length() > 120) {
                    // Keeps the first 120 characters along with the spans inside that range. For
                    // example, a 150-character title shows characters 0 to 119 followed by the
                    // appended link.
                    holder.titleTv.setText(spannableString.subSequence(0, 120));
                    SpannableString spanString = new SpannableString("查看全部");
                    spanString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(context,R.color.tc_5ba8ff)), 0,
                            spanString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The appended link opens the detail screen for result with request code 2005,
                    // passing the row position, post id and COMMENT_TYPE.
                    spanString.setSpan(
                            new LinkSpan(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent(context,
                                            FindUpdateDetailActivity.class);
                                    intent.putExtra("position",
                                            position);
                                    intent.putExtra("id",
                                            update.getId());
                                    intent.putExtra("COMMENT_TYPE", commentType);
                                    ((Activity) context)
                                            .startActivityForResult(
                                                    intent,
                                                    2005);
                                }
                            }), 0, spanString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Appended after setText so the link follows the cut text in the same view.
                    holder.titleTv.append(new SpannableString(spanString));
                } else {
                    holder.titleTv.setText(spannableString);
                }

            }

        } else {
            // An empty title clears the text so a reused row does not keep the previous post's
            // title.
            holder.titleTv.setText("");
        }

        // 关注事件
        if (UserUtils.isLoggedIn(context)) {
            // Own posts never show a follow button. The comparison requires both the post uid and
            // the logged-in uid to be non-null.
            if (update != null
                    && update.getUid() != null
                    && UserUtils.getUid(context) != null
                    && update.getUid().equals(UserUtils.getUid(context))) {
                holder.followTv.setVisibility(View.GONE);
            } else {
                // Hidden unless followVisible is set. The text, style and listener below are set
                // either way.
                holder.followTv.setVisibility(followVisible ? View.VISIBLE : View.GONE);
                // Only "0" counts as not followed; any other value, including null, gets the
                // followed style and the unfollow action.
                if ("0".equals(update.getIsgz())) {
                    holder.followTv.setText(R.string.user_follow);
                    holder.followTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
                    holder.followTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.followTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.follow(context, update.getUid(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Marks every post in the list by the same author as followed,
                                    // not just this one, then redraws the whole list.
                                    for (int i = 0; i < updates.size(); i++) {
                                        Update temp = updates.get(i);
                                        if (temp.getUid().equals(update.getUid())) {
                                            temp.setIsgz("1");
                                            updates.set(i, temp);
                                        }
                                    }
                                    notifyDataSetChanged();
                                    // When the host is the post detail or user profile screen, it
                                    // is told about the change so it can reflect it.
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context)
                                                .setShouldUpdate(true);
                                    }
                                    if (context instanceof UserHpActivity) {
                                        ((UserHpActivity) context)
                                                .setIsFollow(true);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    holder.followTv.setText(R.string.user_followed);
                    holder.followTv.setTextColor(ContextCompat.getColor(context,R.color.tc_5ba8ff));
                    holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
                    Drawable followedDrawable = ContextCompat.getDrawable(context,R.drawable.pay_checked);
                    holder.followTv
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    followedDrawable, null, null, null);
                    holder.followTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniversityHttpApi.unFollow(context,
                                    update.getUid(), new SimpleCallback() {
                                        @Override
                                        public void performAction() {
                                            // Same walk as the follow path, setting "0" on every
                                            // post whose uid equals this author's.
                                            for (int i = 0; i < updates.size(); i++) {
                                                Update temp = updates.get(i);
                                                if (temp.getUid().equals(
                                                        update.getUid())) {
                                                    temp.setIsgz("0");
                                                    updates.set(i, temp);
                                                }
                                            }
                                            notifyDataSetChanged();
                                            if (context instanceof FindUpdateDetailActivity) {
                                                ((FindUpdateDetailActivity) context)
                                                        .setShouldUpdate(true);
                                            }
                                            if (context instanceof UserHpActivity) {
                                                ((UserHpActivity) context)
                                                        .setIsFollow(false);
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        } else {
            holder.followTv.setVisibility(View.GONE);
        }

        // A new popup is inflated and configured on every bind. It belongs to this row and is
        // shown only from moreIv.
        final View popView = LayoutInflater.from(context).inflate(R.layout.user_icon_popup, null);

        // 创建一个PopupWindow 参数2、3指的是popupwindow的宽高

        final PopupWindow popUpWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);

        // Setting outside-touchable and a non-null background lets a tap outside the popup dismiss
        // it.
        popUpWindow.setTouchable(true);
        popUpWindow.setOutsideTouchable(true);
        popUpWindow.setBackgroundDrawable(new ColorDrawable());
        cameraBtn = (Button) popView.findViewById(R.id.cameraBtn);
        Button galleryBtn = (Button) popView.findViewById(R.id.galleryBtn);

        Button cancelBtn = (Button) popView.findViewById(R.id.iconCancelBtn);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWindow.dismiss();
            }
        });

        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window brightness, undoing the 0.5 dim applied when moreIv opens
                // the popup.
                CommonUtils.setWindowAlpha((Activity) context, 1.0f);
            }
        });
        // The collect button label follows issc: "1" offers uncollect, anything else offers
        // collect.
        if ("1".equals(update.getIssc())) {
            cameraBtn.setText(R.string.find_un_collect);
        } else {
            cameraBtn.setText(R.string.find_collect);
        }
        cameraBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        DialogUtils.logDebug("TAG", "collect position:"
                                + position + ",id:" + update.getId()
                                + ",title:" + update.getTitle());
                        // Only "0" collects; any other value, including null, takes the uncollect
                        // path.
                        if ("0".equals(update.getIssc())) {
                            UniversityHttpApi.commonCollect(context,
                                    update.getId(), "2", new SimpleCallback() {
                                        @Override
                                        public void performAction() {
                                            if (context instanceof FindUpdateDetailActivity) {
                                                ((FindUpdateDetailActivity) context)
                                                        .setShouldUpdate(true);
                                                ((FindUpdateDetailActivity) context)
                                                        .changeMenuIv();
                                            }
                                            // The model is updated and the popup closed only after
                                            // the server call reports success. Only this row is
                                            // redrawn, through refreshItem.
                                            update.setIssc("1");
                                            updates.set(position, update);

                                            refreshItem(convertView, position);
                                            popUpWindow.dismiss();
                                        }
                                    }, holder.moreIv);
                        } else {
                            UniversityHttpApi.commonUnCollect(context,
                                    update.getId(), "2", new SimpleCallback() {
                                        @Override
                                        public void performAction() {
                                            if (context instanceof FindUpdateDetailActivity) {
                                                ((FindUpdateDetailActivity) context)
                                                        .setShouldUpdate(true);
                                                ((FindUpdateDetailActivity) context)
                                                        .changeMenuIv();
                                            }
                                            update.setIssc("0");
                                            updates.set(position, update);
                                            refreshItem(convertView, position);
                                            popUpWindow.dismiss();
                                        }
                                    }, holder.moreIv);
                        }
                    }
                }).addValidator(new LoginValidator(context)).advance();

            }
        });

        // For the post's author the second button deletes, for others it reports. The post uid
        // must be non-null here.
        if (update.getUid().equals(UserUtils.getUid(context))) {
            galleryBtn.setText(R.string.delete);
        } else {
            galleryBtn.setText(R.string.inform);
        }
        galleryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        if (update.getUid().equals(UserUtils.getUid(context))) {
                            popUpWindow.dismiss();
                            DialogUtils.logDebug("TAG", "inform position:" + position
                                    + ",id:" + update.getId() + ",title:"
                                    + update.getTitle());
                            // The author gets the delete confirmation popup, which leads to
                            // deleteUpdate. Others open the report screen with is_update set to
                            // true.
                            showDeletePopup(context, v, update);
                        } else {
                            popUpWindow.dismiss();
                            Intent intent = new Intent(context,
                                    FindInformActivity.class);
                            intent.putExtra("uid",
                                    update.getUid());
                            intent.putExtra("nickname",
                                    update.getNickname());
                            intent.putExtra("is_update", true);
                            context.startActivity(intent);
                        }
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });

        holder.moreIv.setVisibility(moreIconVisible ? View.VISIBLE : View.GONE);
        holder.moreIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the window to half alpha before showing the popup at the bottom; the
                // dismiss listener restores it.
                CommonUtils.setWindowAlpha((Activity) context, 0.5f);
                popUpWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });

        // A share count of "0" shows the share label instead of a number; any other value,
        // including null, is shown as is.
        holder.shareTv.setText("0".equals(update.getFx()) ? context
                .getString(R.string.find_share) : update.getFx());
        holder.shareLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // Opens the share UI for this post with its current collected state. The
                        // listener handles the collect and report actions chosen there.
                        UniversityHttpApi.shareUniv(
                                context,
                                SharePopUi.NONE,
                                null,
                                "1".equals(update.getIssc()),
                                update.getUid(),
                                update.getNickname(),
                                update.getId(),
                                5,
                                view,
                                new ShareManager.ShareActionListener() {
                                    @Override
                                    public void collect(String type, int msgType) {
                                        // Same collect toggle as the popup's, with the same row
                                        // refresh on success. The uncollect path here leaves the
                                        // popup as it is.
                                        if ("0".equals(update.getIssc())) {
                                            UniversityHttpApi.commonCollect(context,
                                                    update.getId(), "2", new SimpleCallback() {
                                                        @Override
                                                        public void performAction() {
                                                            if (context instanceof FindUpdateDetailActivity) {
                                                                ((FindUpdateDetailActivity) context)
                                                                        .setShouldUpdate(true);
                                                                ((FindUpdateDetailActivity) context)
                                                                        .changeMenuIv();
                                                            }
                                                            update.setIssc("1");
                                                            updates.set(position, update);

                                                            refreshItem(convertView, position);
                                                            popUpWindow.dismiss();
                                                        }
                                                    }, holder.moreIv);
                                        } else {
                                            UniversityHttpApi.commonUnCollect(context,
                                                    update.getId(), "2", new SimpleCallback() {
                                                        @Override
                                                        public void performAction() {
                                                            if (context instanceof FindUpdateDetailActivity) {
                                                                ((FindUpdateDetailActivity) context)
                                                                        .setShouldUpdate(true);
                                                                ((FindUpdateDetailActivity) context)
                                                                        .changeMenuIv();
                                                            }
                                                            update.setIssc("0");
                                                            updates.set(position, update);
                                                            refreshItem(convertView, position);
                                                        }
                                                    }, holder.moreIv);
                                        }
                                    }

                                    // A report chosen in the share UI opens the report screen with
                                    // data1 as uid and data2 as nickname, and sets is_comment to
                                    // true instead of is_update.
                                    @Override
                                    public void report(String data1, String data2,
                                                       String type, int msgType) {
                                        Intent intent = new Intent(
                                                context,
                                                FindInformActivity.class);
                                        intent.putExtra(
                                                "uid",
                                                data1);
                                        intent.putExtra(
                                                "nickname",
                                                data2);
                                        intent.putExtra(
                                                "is_comment",
                                                true);
                                        context.startActivity(intent);

                                    }
                                });
                    }
                }).addValidator(new LoginValidator(context)).advance();

            }
        });

        // A comment count of "0" shows the comment label; any other value is shown as the count.
        holder.commentTv.setText("0".equals(update.getPl()) ? context
                .getString(R.string.find_comment) : update.getPl());

        // Shared listener that opens the detail screen without is_comment, for result with request
        // code 2005. It is attached to the title and the whole row.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context,
                                FindUpdateDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("id", update.getId());
                        intent.putExtra("COMMENT_TYPE", commentType);
                        ((Activity) context).startActivityForResult(intent,
                                2005);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        };


        // A comment tap opens the same detail screen but sets is_comment to true.
        if (commentEnabled) {
            holder.commentLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(context,
                                    FindUpdateDetailActivity.class);
                            intent.putExtra("is_comment", true);
                            intent.putExtra("position", position);
                            intent.putExtra("id", update.getId());
                            intent.putExtra("COMMENT_TYPE",
                                    commentType);
                            ((Activity) context).startActivityForResult(intent,
                                    2005);
                        }
                    }).addValidator(new LoginValidator(context)).advance();
                }
            });
            // The title and the whole row open the detail screen only when comments are enabled.
            holder.titleTv.setOnClickListener(listener);
            convertView.setOnClickListener(listener);
        }
        // A like count of "0" shows the like label instead of a number.
        holder.likeTv.setText("0".equals(update.getDtzan()) ? context
                .getString(R.string.find_like) : update.getDtzan());

        // A post counts as liked only when isdz is "1", which drives the accent colour and pressed
        // icon.
        if ("1".equals(update.getIsdz())) {
            holder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
            Drawable likeDrawable = ContextCompat.getDrawable(context,R.drawable.find_like_pressed);
            holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(
                    likeDrawable, null, null, null);
        } else {
            holder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
            Drawable likeDrawable = ContextCompat.getDrawable(context,R.drawable.find_like_normal);
            holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(
                    likeDrawable, null, null, null);
        }

        holder.likeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // Likes when isdz is "0" and unlikes otherwise. On success the row's views
                        // are changed directly instead of going through refreshItem.
                        if ("0".equals(update.getIsdz())) {
                            UniversityHttpApi.like(context,
                                    update.getId(), update.getUid(), "1",
                                    new ActionCallback() {
                                        @Override
                                        public void action(Object o) {
                                            ExeResult exeResult = (ExeResult) o;
                                            if (exeResult != null) {
                                                if (exeResult.isSuccess()) {
                                                    if (context instanceof FindUpdateDetailActivity) {
                                                        ((FindUpdateDetailActivity) context)
                                                                .setShouldUpdate(true);
                                                    }
                                                    update.setIsdz("1");
                                                    // The count is increased locally rather than
                                                    // refetched, with an empty count read as "0". For
                                                    // example, "" becomes "1" and "12" becomes "13".
                                                    update.setDtzan(String
                                                            .valueOf(DataUtils
                                                                    .str2Int(EmptyUtils
                                                                            .isEmpty(update
                                                                                    .getDtzan()) ? "0"
                                                                            : update
                                                                            .getDtzan()) + 1));
                                                    // A count that ends at "0" shows the like label
                                                    // instead of a number.
                                                    holder.likeTv
                                                            .setText("0"
                                                                    .equals(update
                                                                            .getDtzan()) ? context
                                                                    .getString(R.string.find_like)
                                                                    : update.getDtzan());
                                                    holder.likeTv
                                                            .setTextColor(ContextCompat
                                                                    .getColor(context,
                                                                            R.color.tc_5ba8ff));
                                                    Drawable drawableLeft = ContextCompat.getDrawable(context,
                                                            R.drawable.find_like_pressed);
                                                    holder.likeTv
                                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                                    drawableLeft,
                                                                    null, null, null);
                                                } else {
                                                    // A server failure shows its message and leaves the
                                                    // model unchanged; a null result does nothing.
                                                    DialogUtils.showToast(context,
                                                            exeResult.getMessage());
                                                }
                                            }
                                        }
                                    });
                        } else {
                            UniversityHttpApi
                                    .unLike(context, update.getId(),
                                            update.getUid(), "1",
                                            new ActionCallback() {
                                                @Override
                                                public void action(Object o) {
                                                    ExeResult exeResult = (ExeResult) o;
                                                    if (exeResult != null) {
                                                        if (exeResult.isSuccess()) {
                                                            if (context instanceof FindUpdateDetailActivity) {
                                                                ((FindUpdateDetailActivity) context)
                                                                        .setShouldUpdate(true);
                                                            }
                                                            update.setIsdz("0");
                                                            // An empty count is read as "1", so decrementing
                                                            // gives "0". For example, "5" becomes "4".
                                                            update.setDtzan(String
                                                                    .valueOf(DataUtils.str2Int(EmptyUtils
                                                                            .isEmpty(update
                                                                                    .getDtzan()) ? "1"
                                                                            : update
                                                                            .getDtzan()) - 1));
                                                            holder.likeTv
                                                                    .setText("0"
                                                                            .equals(update
                                                                                    .getDtzan()) ? context
                                                                            .getString(R.string.find_like)
                                                                            : update.getDtzan());
                                                            holder.likeTv
                                                                    .setTextColor(ContextCompat
                                                                            .getColor(context,
                                                                                    R.color.tc_999999));
                                                            Drawable drawableLeft = ContextCompat.getDrawable(context,
                                                                    R.drawable.find_like_normal);
                                                            holder.likeTv
                                                                    .setCompoundDrawablesWithIntrinsicBounds(
                                                                            drawableLeft,
                                                                            null, null, null);
                                                        } else {
                                                            DialogUtils.showToast(context,
                                                                    exeResult.getMessage());
                                                        }
                                                    }
                                                }
                                            });
                        }
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });

        // Collect mode swaps the share, comment and like row for a single uncollect button.
        if (collectMode) {
            holder.collectTv.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.GONE);
            holder.collectTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    UniversityHttpApi.commonUnCollect(context, update.getId(), "2",
                            new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Removes the post from the shared list by identity and
                                    // redraws. Inside the collection screen, that screen's data is
                                    // also reloaded.
                                    updates.remove(update);
                                    notifyDataSetChanged();
                                    if (context instanceof MineCollectActivity) {
                                        ((MineCollectActivity) context).initData(true);
                                    }
                                }
                            }, null);
                }
            });
        } else {
            holder.collectTv.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.VISIBLE);
        }

        // Hiding the bottom layout also adds the reply item to the more-operations dialog.
        if (hideBottom) {
            holder.mLlBottomLayout.setVisibility(View.GONE);
        } else {
            holder.mLlBottomLayout.setVisibility(View.VISIBLE);

        }

        // The icon shows only when more operations are enabled and collect mode is off.
        holder.iv_moreOperate.setVisibility(moreOperateEnabled && !collectMode ? View.VISIBLE : View.GONE);
        holder.iv_moreOperate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are built when the icon is tapped, so labels reflect the post's current
                // collect and follow flags.
                List<DialogListChooseAdapter.ChooseItem> items = new ArrayList<>();
                switch (operateType) {
                    case RECOMMEND:
                        if (hideBottom) {
                            // Reply (id 5) is offered only while the bottom layout is hidden.
                            items.add(new DialogListChooseAdapter.ChooseItem(5, "回复"));
                        }
                        items.add(new DialogListChooseAdapter.ChooseItem(1, "0".equals(update.getIssc()) ? "收藏" : "取消收藏"));
                        // Follow (id 2) is offered only to logged-in users looking at someone
                        // else's post.
                        if (UserUtils.isLoggedIn(context) && !update.getUid().equals(UserUtils.getUid(context))) {
                            items.add(new DialogListChooseAdapter.ChooseItem(2, "0".equals(update.getIsgz()) ? "关注" : "取消关注"));

                        }

                        // Id 3 is a red delete for the user's own post and a report for anyone
                        // else's. Both outcomes go through informUser.
                        if (update.getUid().equals(UserUtils.getUid(context))) {
                            items.add(new DialogListChooseAdapter.ChooseItem(3, "删除", R.color.tc_fb4242));
                        } else {
                            items.add(new DialogListChooseAdapter.ChooseItem(3, "举报"));
                        }
                        break;
                    default:
                        break;
                }

                DialogUtils.showListChooseDialog(context, items, new OnItemClickListener<Integer>() {
                    @Override
                    public void onItemClick(Integer integer, int po) {
                        // Dispatches on the ChooseItem id set above, not on the list index po.
                        switch (integer) {
                            case 5:
                                replyListener.onReply(convertView);
                                break;
                            case 1:
                                toggleCollect(convertView, holder.iv_moreOperate, position, update);
                                break;
                            case 2:
                                toggleFollow(update);
                                break;
                            case 3:
                                informUser(position, update, holder.iv_moreOperate);
                                break;
                        }
                    }
                });
            }
        });
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Receives the row view whose reply item was chosen.
     */
    public interface ReplyListener {
        void onReply(View v);
    }

    /**
     * Collects or uncollects after the login check, depending on issc: "0" collects, any other
     * value uncollects. On success it updates the model and redraws only this row. The anchor view
     * is passed to the API call along with the request.
     */
    private void toggleCollect(final View convertView, View anchor, final int position, final Update update) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                DialogUtils.logDebug("TAG", "collect position:"
                        + position + ",id:" + update.getId()
                        + ",title:" + update.getTitle());
                if ("0".equals(update.getIssc())) {
                    UniversityHttpApi.commonCollect(context,
                            update.getId(), "2", new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context)
                                                .setShouldUpdate(true);
                                        ((FindUpdateDetailActivity) context)
                                                .changeMenuIv();
                                    }
                                    update.setIssc("1");
                                    updates.set(position, update);

                                    refreshItem(convertView, position);
                                }
                            }, anchor);
                } else {
                    UniversityHttpApi.commonUnCollect(context,
                            update.getId(), "2", new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    if (context instanceof FindUpdateDetailActivity) {
                                        ((FindUpdateDetailActivity) context)
                                                .setShouldUpdate(true);
                                        ((FindUpdateDetailActivity) context)
                                                .changeMenuIv();
                                    }
                                    update.setIssc("0");
                                    updates.set(position, update);
                                    refreshItem(convertView, position);
                                }
                            }, anchor);
                }
            }
        }).addValidator(new LoginValidator(context)).advance();
    }

    /**
     * Follows or unfollows the author after the login check, depending on isgz. On success every
     * post by that author is updated, the list is redrawn, and a detail or profile host is
     * notified.
     */
    private void toggleFollow(final Update update) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                {
                    if ("0".equals(update.getIsgz())) {
                        UniversityHttpApi.follow(context, update.getUid(), new SimpleCallback() {
                            @Override
                            public void performAction() {
                                for (int i = 0; i < updates.size(); i++) {
                                    Update temp = updates.get(i);
                                    if (temp.getUid().equals(update.getUid())) {
                                        temp.setIsgz("1");
                                        updates.set(i, temp);
                                    }
                                }
                                notifyDataSetChanged();
                                if (context instanceof FindUpdateDetailActivity) {
                                    ((FindUpdateDetailActivity) context)
                                            .setShouldUpdate(true);
                                }
                                if (context instanceof UserHpActivity) {
                                    ((UserHpActivity) context)
                                            .setIsFollow(true);
                                }
                            }
                        });
                    } else {
                        UniversityHttpApi.unFollow(context,
                                update.getUid(), new SimpleCallback() {
                                    @Override
                                    public void performAction() {
                                        for (int i = 0; i < updates.size(); i++) {
                                            Update temp = updates.get(i);
                                            if (temp.getUid().equals(
                                                    update.getUid())) {
                                                temp.setIsgz("0");
                                                updates.set(i, temp);
                                            }
                                        }
                                        notifyDataSetChanged();
                                        if (context instanceof FindUpdateDetailActivity) {
                                            ((FindUpdateDetailActivity) context)
                                                    .setShouldUpdate(true);
                                        }
                                        if (context instanceof UserHpActivity) {
                                            ((UserHpActivity) context)
                                                    .setIsFollow(false);
                                        }
                                    }
                                });
                    }
                }
            }
        }).addValidator(new LoginValidator(context)).advance();
    }

    /**
     * After the login check, the author gets the delete confirmation popup, and others open the
     * report screen with is_update set to true.
     */
    private void informUser(final int position, final Update update, final View anchor) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                if (update.getUid().equals(UserUtils.getUid(context))) {
                    DialogUtils.logDebug("TAG", "inform position:" + position
                            + ",id:" + update.getId() + ",title:"
                            + update.getTitle());
                    showDeletePopup(context, anchor, update);
                } else {
                    Intent intent = new Intent(context,
                            FindInformActivity.class);
                    intent.putExtra("uid",
                            update.getUid());
                    intent.putExtra("nickname",
                            update.getNickname());
                    intent.putExtra("is_update", true);
                    context.startActivity(intent);
                }
            }
        }).addValidator(new LoginValidator(context)).advance();

    }

    /**
     * Runs the delete request in ProgressExecutor's background step. handleResult then receives
     * the parsed ExeResult in onSuccess.
     */
    private void deleteUpdate(final Update update) {
        new ProgressExecutor(context) {
            @Override
            public void onSuccess(Object o) {
                handleResult((ExeResult) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestDelete();
            }

            public ExeResult requestDelete() throws Exception {

                // Only the post id is sent as a form parameter.
                Map<String, String> infoParams = new HashMap<>();
                infoParams.put("id", update.getId());
                DialogUtils.logDebug(TAG, "delete url:http://www.campus-service.example/yd/v3wode/scdt,params:" + infoParams.toString());

                String str = HttpClientProvider.getHttpClient(getContext()).post("http://www.campus-service.example/yd/v3wode/scdt", infoParams);

                DialogUtils.logDebug(TAG, "delete str:" + str);
                Gson gson = new Gson();
                // The response body is parsed into ExeResult with Gson.
                return gson.fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult exeResult) {
                // The message is shown for either outcome. On success the post is removed and
                // RESULT_OK is set; a detail-screen host then finishes, and the update list screen
                // reloads its data.
                if (exeResult != null) {
                    DialogUtils.showToast(getContext(), exeResult.getMessage());
                    if (exeResult.isSuccess()) {
                        updates.remove(update);
                        notifyDataSetChanged();
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        if (context instanceof FindUpdateDetailActivity) {
                            ((Activity) context).finish();
                        }
                        if (context instanceof FindUpdateActivity) {
                            ((FindUpdateActivity) context).initData();
                        }

                    }

                }

            }
        }.executeQuietly();
    }

    /**
     * Shows a confirmation popup centred in the window and dims the window to half alpha until it
     * is dismissed. Confirm dismisses the popup first, then starts deleteUpdate.
     */
    private void showDeletePopup(final Context context, final View v, final Update update) {
        Activity activity = (Activity) context;
        final View contentView;
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.find_cancel_popup, null);
        // Applies the secondary typeface to every text view in the inflated tree.
        CommonUtils.applyTypeface((ViewGroup) contentView, CommonUtils.getSecondaryTypeface(context));

        TextView titleTv = (TextView) contentView
                .findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);

        Button confirmBtn = (Button) contentView.findViewById(R.id.confirmBtn);
        Button cancelBtn = (Button) contentView.findViewById(R.id.mCancelBtn);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touches and back presses while it is shown.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1.0f);
            }
        });
        CommonUtils.setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteUpdate(update);
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * ClickableSpan that forwards taps to a listener and draws no underline. The link colour comes
     * from a separate ForegroundColorSpan on the same range.
     */
    private class LinkSpan extends ClickableSpan {

        private OnClickListener listener;

        public LinkSpan(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link colour and underline are not applied; only
            // the underline flag is set, to false.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    public void setImageLoadDisabled(boolean imageLoadDisabled) {
        this.imageLoadDisabled = imageLoadDisabled;
    }

    /**
     * Sets isgz on every post in place but does not call notifyDataSetChanged. When the host is a
     * profile screen, each post is also written back to its own index.
     */
    public void setAllFollowState(boolean followed) {
        for (int i = 0; i < updates.size(); i++) {
            Update update = updates.get(i);
            update.setIsgz(followed ? "1" : "0");
            if (context instanceof UserHpActivity) {
                updates.set(i, update);
            }
        }
    }
}
