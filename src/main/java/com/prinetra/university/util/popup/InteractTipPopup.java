/*
 * Shows a list of text tips in a full-width popup placed above an anchor view. The constructor
 * builds the popup, the RecyclerView and its adapter. setTips fills the adapter's item list, and
 * show sizes the popup to the visible rows before placing it. Tapping a tip passes the string to
 * the caller's listener and then closes the popup.
 */
package com.prinetra.university.util.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.ui.bbs.adapter.InteractTipAdapter;
import com.prinetra.university.view.CustomPopup;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.List;

/**
 * @describe： 选择标签
 */

public class InteractTipPopup {
    /**
     * Reference point for show; its context also builds every view in this class.
     */
    private View anchorView;

    private CustomPopup popup;
    private RecyclerView tipList;
    private InteractTipAdapter adapter;

    public InteractTipPopup(View anchorView, final RecyclerAdapter<String> listener){
        this.anchorView =anchorView;

        Context context = anchorView.getContext();

        View v= LayoutInflater.from(context).inflate(R.layout.popup_interact_tip,null);

        // Built non-focusable and not closed by outside touches, so in this class it closes only
        // on a tip tap or dismiss().
        popup=new CustomPopup.Builder(context)
                .setContentView(v)
                .setFocusable(false)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .create();
        tipList=v.findViewById(R.id.rv_interact_tip);
        LinearLayoutManager layout=new LinearLayoutManager(context);
        tipList.setLayoutManager(layout);
        DecorationDivider divider = new DecorationDivider(
                ColorUtils.colorOfInt(R.color.line_dcdcdc));
        // The divider in line_dcdcdc is drawn through this decoration, which also takes one
        // spacing_2 value in its second position.
        SpaceItemDecoration2 spaceItemDecoration2 = new SpaceItemDecoration2(0,
                SizeUtils.sizeOfPixel(R.dimen.spacing_2),0,0, divider);
        tipList.addItemDecoration(spaceItemDecoration2);



        // Forwards the tapped tip only when a listener was given, but dismisses the popup either
        // way.
        adapter=new InteractTipAdapter(new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                if (listener!=null){
                    listener.onItemClick(s);
                }
                popup.dismiss();
            }
        });
        adapter.notifyDataSetChanged();
        tipList.setAdapter(adapter);
    }


    /**
     * Only hands the text to the adapter's setKeyword; the tip list is unchanged and no refresh is
     * triggered here.
     */
    public void addTip(String tip){
        adapter.setKeyword(tip);
    }

    /**
     * Replaces the list contents in place, then refreshes; tips must not be null, since addAll
     * throws on null.
     */
    public void setTips(List<String> tips){
        adapter.getItems().clear();
        adapter.getItems().addAll(tips);
        adapter.notifyDataSetChanged();
    }

    public void dismiss(){
        popup.dismiss();
    }

    public void show(){
        int itemCount;
        // Height covers at most three rows of spacing_72 each: 2 tips give 2 rows, 5 tips give 3
        // rows and the rest scroll inside the list, and no tips give height 0.
        if (tipList.getAdapter().getItemCount()<=3){
            itemCount=tipList.getAdapter().getItemCount();
        }else {
            itemCount=3;
        }
        int height=itemCount* SizeUtils.sizeOfPixel(R.dimen.spacing_72);

        popup.getPopupWindow().setHeight(height);

        int[] location=new int[2];
        anchorView.getLocationOnScreen(location);


        // The y offset is the distance from the anchor's top edge to the screen bottom, used with
        // bottom gravity: a screen height of 1920 with the anchor top at 1500 gives 420.
        popup.showAtLocation(anchorView,Gravity.BOTTOM,0,ScreenUtils.getScreenHeight()-location[1]);
    }


}
