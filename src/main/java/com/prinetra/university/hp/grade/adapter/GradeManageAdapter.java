/*
 * Shows a list of grade entries, each row filled with the name from CommonUtils.getWenliName for
 * its wl value and its grade, with a check icon on the row whose status is "1", whose id is also
 * saved to ConfigPrefs. In delete mode every row shows a delete button that opens a centred
 * confirmation popup and dims the window. Confirming posts the entry's id to a fixed server
 * endpoint on a BackgroundTask. When the reply code is "200" the entry is removed from the shared
 * Vector, the list redraws and the popup closes. Otherwise the popup stays open.
 */
package com.prinetra.university.hp.grade.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.hp.grade.bean.GradeManage;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.http.HttpClientProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeManageAdapter extends BaseAdapter
{

    /**
     * Used both to inflate layouts and, cast to Activity, to dim the window around the popup, so
     * it must be an Activity.
     */
    private Context context;

    /**
     * The same Vector the caller passed in; a successful delete removes from it in place, so the
     * caller's list shrinks too.
     */
    private Vector<GradeManage> grades;

    /**
     * When true, each row bound by getView shows its delete button; rows already on screen change
     * only after the list is redrawn.
     */
    private boolean deleteMode;

    public GradeManageAdapter(final Context context, final Vector<GradeManage> grades)
    {
        this.context = context;
        this.grades = grades;
        deleteMode = false;
    }

    public boolean getDeleteMode()
    {
        return deleteMode;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the delete buttons to
     * appear or disappear.
     */
    public void setDeleteMode(boolean deleteMode)
    {

        this.deleteMode = deleteMode;
    }

    @Override
    public int getCount()
    {

        return grades.size();
    }

    @Override
    public Object getItem(final int position)
    {

        return grades.get(position);
    }

    @Override
    public long getItemId(final int position)
    {

        // The id is just the position, so every later row's id shifts down by one after a delete.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        View view;
        // Only freshly inflated rows get a new ViewHolder; recycled rows reuse the one stored in
        // their tag, which is read back below in both cases.
        if (convertView == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.hp_grade_manage_item, null);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            view = convertView;
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        final GradeManage grade = grades.get(position);
        holder.typeTv.setText(CommonUtils.getWenliName(grade.getWl()));
        holder.scoreTv.setText(grade.getGrade());
        // Every bind of a row whose status is "1" writes its id to ConfigPrefs under "grade_id",
        // so if several rows have that status the last one bound wins; other rows leave the stored
        // id alone.
        if ("1".equals(grade.getStatus()))
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("grade_id", grade.getId());
            ConfigPrefs.getInstance(context).putAll(map);
            //默认成绩，选中状态
            holder.selectedIv.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectedIv.setVisibility(View.GONE);
        }

        // The click listener is set only in delete mode; outside it the button is hidden, so a
        // listener left from an earlier bind cannot be clicked.
        if (deleteMode)
        {
            holder.deleteTv.setVisibility(View.VISIBLE);
            holder.deleteTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // position is captured at bind time and later used to pick the grade for the
                    // tip text, the request and the removal.
                    showDeletePopup(v, position);
                }
            });
        }
        else
        {
            holder.deleteTv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the four row views found by ButterKnife so getView does not search the row again when
     * it is reused.
     */
    static class ViewHolder
    {
        @Bind(R.id.typeTv)
        TextView typeTv;

        @Bind(R.id.scoreTv)
        TextView scoreTv;

        @Bind(R.id.selectedIv)
        ImageView selectedIv;

        @Bind(R.id.deleteTv)
        TextView deleteTv;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 删除成绩
     */
    private void showDeletePopup(View parent, final int position)
    {
        // A new layout, holder and popup are built on every click; nothing is reused between
        // deletes.
        final View view = LayoutInflater.from(context).inflate(R.layout.hp_grade_delete_pop, null);
        final PopViewHolder popViewHolder = new PopViewHolder(view);
        final PopupWindow popup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Focusable plus a non-null background lets a touch outside or the back key dismiss the
        // popup, which fires the listener that restores full window opacity.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                CommonUtils.setWindowAlpha((Activity) context, 1.0f);
            }
        });

        final GradeManage gradeManage = grades.get(position);
        // The tip fills the string resource with three parts joined by single spaces: for a grade
        // "620" it reads the name from codeToRegionName for getKq(), a space, the name from
        // getWenliName for getWl(), a space, then 620.
        popViewHolder.deleteTipTv.setText(context.getString(R.string.hp_grade_delete_tip, CommonUtils.codeToRegionName(gradeManage.getKq()) + " " +
                CommonUtils.getWenliName(gradeManage.getWl()) + " " + gradeManage.getGrade()));

        popViewHolder.deleteConfirmTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The popup is handed on so it is closed only once the server confirms; on failure
                // it stays open.
                deleteGrade(popup, position);
            }
        });
        popViewHolder.deleteCancelTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                popup.dismiss();
            }
        });
        // Dimming happens just before showing; onDismiss sets alpha back to 1.0, which covers
        // cancel, outside taps and a successful delete alike.
        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        popup.showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * 请求删除
     */
    private void deleteGrade(final PopupWindow popup, final int position)
    {

        // onSuccess casts its result to Boolean, relying on doInBackground returning the flag
        // produced by requestDelete.
        new BackgroundTask(context)
        {
            /*
             * 处理请求结果
             */
            @Override
            public void onSuccess(Object result)
            {

                onPost((Boolean) result);
            }

            /*
             * 后台请求
             */
            @Override
            public Boolean doInBackground() throws Exception
            {

                return requestDelete();
            }

            /*
             * 处理请求异常
             */
            @Override
            public void handleException(Exception e)
            {

                // Adds nothing beyond the handling BackgroundTask already provides.
                super.handleException(e);
            }

            /**
             * 后台请求网络
             */
            public Boolean requestDelete() throws Exception
            {

                Map<String, String> params = new HashMap<String, String>();
                GradeManage gradeManage = grades.get(position);
                params.put("id", gradeManage.getId());
                DialogUtils.logDebug("GradeManageAdapter", "hp grade delete url:http://www.university-app.example/yd/v3wode/cjsc,params:" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.university-app.example/yd/v3wode/cjsc", params);
                // Strips a leading byte-order mark, which JSONObject would otherwise reject as
                // text before the opening brace.
                if (result != null && result.startsWith("\ufeff"))
                {
                    result = result.substring(1);
                }
                DialogUtils.logDebug("GradeManageAdapter", "hp grade delete result:" + result);
                // A null or non-JSON reply makes this constructor throw, so requestDelete fails
                // rather than returning false.
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                boolean flag = false;
                // Only code "200" counts as success; "9001" is passed on through postProgress
                // without a toast, and any other code shows the reply's message field as a toast,
                // both returning false.
                if ("200".equals(code))
                {
                    flag = true;
                }
                else if ("9001".equals(code))
                {
                    this.postProgress("9001", null);
                    flag = false;
                }
                else
                {
                    // If the reply lacks a message field, getString throws JSONException instead
                    // of the method returning false.
                    String message = object.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    flag = false;
                }
                return flag;
            }

            /**
             * 请求结果处理
             */
            public void onPost(Boolean b)
            {

                if (b)
                {
                    // Looks the entry up again by the captured position and removes it by object,
                    // then redraws and closes the popup; a false result leaves both list and popup
                    // as they were.
                    GradeManage gradeManage = grades.get(position);
                    grades.remove(gradeManage);
                    notifyDataSetChanged();
                    popup.dismiss();
                }
            }
        }.execute();
    }

    /**
     * Holds the tip, cancel and confirm views of the popup layout, bound the same way as the row
     * holder.
     */
    static class PopViewHolder
    {
        @Bind(R.id.deleteTipTv)
        TextView deleteTipTv;

        @Bind(R.id.deleteCancelTv)
        TextView deleteCancelTv;

        @Bind(R.id.deleteConfirmTv)
        TextView deleteConfirmTv;

        PopViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

}
