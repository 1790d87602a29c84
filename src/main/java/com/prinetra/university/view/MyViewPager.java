/*
 * A ViewPager that keeps its parent from intercepting its touches and reports a tap that barely
 * moved as a single touch. onTouchEvent records where the finger went down, asks the parent not to
 * intercept on down and on move, and compares positions on up. A small enough movement goes to the
 * registered OnSingleTouchListener; any other event goes to the normal paging logic.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.prinetra.university.util.DialogUtils;

public class MyViewPager extends ViewPager {
    private static final String TAG = "MyViewPager";
    private int touchSlop;
    OnSingleTouchListener listener;

    public MyViewPager(Context context) {
        this(context,null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging slop from the system, in pixels, compared later against the horizontal drag
        // distance.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // The pager's own intercept decision is returned unchanged.
        boolean result = super.onInterceptTouchEvent(arg0);
        if(result){
            ViewParent parent = getParent();
            while(parent!=null && parent instanceof ViewGroup){
                parent = parent.getParent();
            }
        }
        return result;
    }


    PointF downPoint = new PointF();
    PointF curPoint = new PointF();
    /**
     * 阻止父view拦截触摸事件，抬起时若几乎没有移动则视为单击
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // curPoint holds the latest event position, so on ACTION_UP it is the point where the
        // finger lifted.
        curPoint.x = ev.getX();
        curPoint.y = ev.getY();
        /**
         * ACTION_DOWN时：
         */
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            //父view不拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        /**
         * ACTION_MOVE时：
         */
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            //父view不拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        /**
         * ACTION_UP时：
         */
        if(ev.getAction() == MotionEvent.ACTION_UP){
            DialogUtils.logDebug(TAG,"downPx="+downPoint.x+",downP.y="+downPoint.y
                    +",curP.x="+curPoint.x+",curP.y="+curPoint.y);
            // A tap means less than 10 px of movement in both x and y, a fixed pixel threshold
            // rather than the system touch slop. Returning true consumes the up event, so the
            // pager's own handling never sees it.
            if(Math.abs(downPoint.x - curPoint.x) < 10){
                if(Math.abs(downPoint.y - curPoint.y) < 10){
                    notifySingleTouch();
                    return true;
                }
            }
        }
        if(Math.abs(downPoint.x - curPoint.x) > touchSlop){
            if(Math.abs(downPoint.x - curPoint.x) * 0.5f > Math.abs(downPoint.y - curPoint.y)){
                ViewParent p = getParent();
                while(p!=null && p instanceof ViewGroup){
                    p = p.getParent();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifySingleTouch(){
        if(listener!=null)
            listener.onSingleTouch();
    }

    public interface OnSingleTouchListener{
        public void onSingleTouch();
    }

    /**
     * Holds a single listener; a later call replaces it.
     */
    public void setOnSingleTouchListener(OnSingleTouchListener listener){
        this.listener = listener;
    }
}
