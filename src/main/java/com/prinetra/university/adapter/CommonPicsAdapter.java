/*
 * Shows a list of image paths as square thumbnails in a RecyclerView. On a tap it opens
 * PictureSelector's full-screen preview over the whole list, starting at the tapped image. The
 * adapter's pics field feeds both the row count and the preview list.
 */
package com.prinetra.university.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommonPicsAdapter extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter {
    /**
     * Must not be null, because getItemCount and onClick read it directly. The constructor
     * replaces this empty list with the caller's list by reference.
     */
    private List<String> pics = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonPicsAdapter(List<String> pics){
        this.pics = pics;
    }
    /**
     * Only swaps the list reference. Nothing here notifies the RecyclerView, so rows change only
     * after the caller refreshes it.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageview_square, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bindData(pics.get(position), position);
    }
    @Override
    public int getItemCount() {
        return pics.size();
    }
    class ViewHolder extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<String>  implements View.OnClickListener {

        @BindView(R2.id.iv_square)
        ImageView iv_square;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @Override
        public void bindData(String item, int position) {
            super.bindData(item, position);
            // default_img is the placeholder resource passed to the loader.
            ImageLoaderUtil.getInstance().loadImage(item,R.drawable.default_img,iv_square);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Rebuilds the preview list from every entry, so tapping the third of five thumbnails
            // opens a five-image preview at that image.
            List<LocalMedia> selectList = new ArrayList<>();
            for(String str:pics){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(str);
                selectList.add(localMedia);
            }
            // The context reached through getRecyclerView() must be an Activity, or this cast throws
            // ClassCastException.
            PictureSelector.create((Activity)CommonPicsAdapter.this.getRecyclerView().getContext())
                    .themeStyle(R.style.picture_white_style)
                    .openExternalPreview(position,selectList);
        }

    }
}
