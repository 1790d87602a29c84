/*
 * Connects ExamVideoSearchActivity to its layout: the constructor looks up five views into the
 * activity's fields and gives tvBack and tv_toSearch click listeners that both forward to
 * onClickEvent. unbind undoes this, clearing the fields and detaching the listeners, and may run
 * only once.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamVideoSearchActivity_ViewBinding implements Unbinder
{
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    private ExamVideoSearchActivity target;
    
    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View viewTvBack;
    
    private View viewTvToSearch;
    
    @UiThread
    public ExamVideoSearchActivity_ViewBinding(ExamVideoSearchActivity target){
        // The one-argument form searches the whole window, starting from its decor view.
        this(target , target.getWindow().getDecorView());
    }
    
    @UiThread
    public ExamVideoSearchActivity_ViewBinding(final ExamVideoSearchActivity target , View source){
        this.target = target;
        
        View view;
        // ButterKnife's required-view helpers fail with the quoted field or method name when the
        // id is missing or the view has the wrong type.
        target.layout_search = Utils.findRequiredView(source , R.id.layout_search , "field 'layout_search'");
        target.layout_record = Utils.findRequiredView(source , R.id.layout_record , "field 'layout_record'");
        target.rv_record_videos = Utils.findRequiredViewAsType(source , R.id.rv_record_videos , "field 'rv_record_videos'" , RecyclerView.class);
        target.layout_refreshLayout = Utils.findRequiredViewAsType(source , R.id.layout_refreshLayout , "field 'layout_refreshLayout'" , HTSmartRefreshLayout.class);
        target.rv_search_videos = Utils.findRequiredViewAsType(source , R.id.rv_search_videos , "field 'rv_search_videos'" , RecyclerView.class);
        view = Utils.findRequiredView(source , R.id.tvBack , "method 'onClickEvent'");
        viewTvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on search reaches
        // onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source , R.id.tv_toSearch , "method 'onClickEvent'");
        viewTvToSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                target.onClickEvent(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind(){
        ExamVideoSearchActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.layout_search = null;
        target.layout_record = null;
        target.rv_record_videos = null;
        target.layout_refreshLayout = null;
        target.rv_search_videos = null;
        
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvToSearch.setOnClickListener(null);
        viewTvToSearch = null;
    }
}
