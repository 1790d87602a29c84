/*
 * Shows saved score entries from a shared Vector as numbered rows and lets the user delete an
 * entry while delete mode is on. getView fills a recycled row with a label, the score and a
 * selected state. The label comes from the wenli name or from the subject names, depending on the
 * attendance type. In delete mode, a row's delete button opens a centred confirmation popup.
 * Confirming sends the entry id to the server through ProgressExecutor, and only a "200" reply
 * removes the entry and refreshes the list. The Vector is the caller's own reference, so a removal
 * here changes the caller's list too.
 */
package com.prinetra.university.component_match.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.component_match.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class GradeManageAdapter extends BaseAdapter {
    private static final String TAG = "GradeManageAdapter";
    private Context context;
    /**
     * Every position argument in this class indexes into this Vector; successful deletes remove
     * entries from it.
     */
    private Vector<GradeRankManage> gradeList;

    /**
     * Region code turned into a name by CommonUtils.codeToRegionName for the delete tip; set it
     * before any popup is shown.
     */
    private String mark;

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * Read only in getView, so rows already on screen change only when the list binds them again.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    // 如果处于“删除模式”时，需要显示删除按钮

    private boolean deleteMode;



    public GradeManageAdapter(Context context, Vector<GradeRankManage> gradeList) {
        this.context = context;
        this.gradeList = gradeList;
        this.deleteMode = false;
    }



    @Override
    public int getCount() {
        return gradeList.size();
    }



    @Override
    public Object getItem(int position) {
        return gradeList.get(position);
    }



    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after an entry above is deleted.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when convertView is null;
        // otherwise the stored holder is reused. For this reason each branch below sets every view
        // state it touches.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.match_grade_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GradeRankManage item = gradeList.get(position);

        if (!CommonUtils.isAttendanceType3Or12(context)){
            // position + 1 is added as numbers before concatenation, so position 0 gives "1. "
            // followed by the name and " - ".
            holder.typeTv.setText(position + 1 + ". " + CommonUtils.getWenliName(item.getWl()) + " - ");
        }else {
            holder.typeTv.setText(position + 1 + ". " + CommonUtils.getSelectedSubjectNames(item,true) + " - ");
        }


        holder.scoreTv.setText(item.getGrade());
        // Status "1" marks the selected entry. Both branches set all three views because a
        // recycled row may still carry the previous entry's state.
        if ("1".equals(item.getStatus())) {
            holder.typeTv.setSelected(true);
            holder.scoreTv.setSelected(true);
            holder.selectedIv.setSelected(true);
        } else {
            holder.typeTv.setSelected(false);
            holder.scoreTv.setSelected(false);
            holder.selectedIv.setSelected(false);
        }

        if (deleteMode) {
            holder.deleteTv.setVisibility(View.VISIBLE);
            // A fresh listener capturing this position is set on each bind, so a recycled row
            // never deletes its former entry.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeletePopup(v, position);
                }
            });
        } else {
            holder.deleteTv.setVisibility(View.GONE);
        }

        return convertView;
    }



    /**
     * Builds the confirmation popup for the entry at the given position, shows it centred against
     * parentView's window, and dims the activity while it is open.
     */
    private void showDeletePopup(View parentView, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.match_grade_delete_pop, null);
        PopViewHolder holder = new PopViewHolder(view);

        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Restores full opacity on every dismissal, whether by cancel, by a successful delete or
        // by any other close, undoing the 0.5 alpha set before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });

        GradeRankManage currentGrade = gradeList.get(position);

        // The tip reads: formatted region text, a space, the wenli name, a space, then the score.
        holder.deleteTipTv.setText(context.getString(R.string.hp_grade_delete_tip, CommonUtils.codeToRegionName(mark))
                + " "
                + CommonUtils.getWenliName(currentGrade.getWl())
                + " "
                + currentGrade.getGrade());

        holder.deleteConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the popup open; deleteGrade dismisses it only after the server confirms
                // the delete.
                deleteGrade(popupWindow, position);
            }
        });
        holder.deleteCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Both setWindowAlpha calls cast context to Activity, so the adapter must be built with an
        // Activity.
        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        popupWindow.showAtLocation(parentView, Gravity.CENTER_VERTICAL, 0, 0);

    }



    /**
     * doInBackground runs the HTTP delete, onSuccess receives its Boolean, and only true changes
     * the list and closes the popup.
     */
    private void deleteGrade(final PopupWindow popupWindow, final int position) {
        new ProgressExecutor(context) {
            private Vector<GradeRankManage> gradeList;



            @Override
            public void onSuccess(Object result) {
                onDeleteResult((Boolean) result);
            }



            @Override
            public Object doInBackground() throws Exception {
                return requestDelete();
            }



            public Boolean requestDelete() throws Exception {
                Map<String, String> params = new HashMap<String, String>();
                // The id is read by position when the request runs.
                params.put("id", GradeManageAdapter.this.gradeList.get(position).getId());
                DialogUtils.logDebug(TAG, "hp grade delete url:http://www.school-app.example/yd/v3wode/cjsc,params:" + params.toString());

                HttpClientUtils httpClient = HttpClientProvider.getHttpClient(getContext());
                String json = httpClient.post("http://www.school-app.example/yd/v3wode/cjsc", params);
                // Strips a leading Unicode byte-order mark, which would otherwise stop JSONObject
                // from parsing the body.
                if (json != null && json.startsWith("\ufeff")) {
                    json = json.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade delete result:" + json);

                // 解析结果
                JSONObject rootObject = new JSONObject(json);
                // A body without "code", or one that is not valid JSON, throws out of
                // requestDelete instead of returning false.
                String code = rootObject.getString("code");
                // "200" means success. "9001" is passed to postProgress with no data and counts as
                // failure. Any other code logs the server message and also fails. Each failure
                // leaves the popup open.
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = rootObject.getString("message");
                    DialogUtils.logDebug(TAG, message);
                    return false;
                }
            }



            public void onDeleteResult(Boolean removed) {
                // Removes the object found at the captured position, then redraws the list and
                // closes the popup.
                if (removed) {
                    GradeRankManage toBeRemoved = GradeManageAdapter.this.gradeList.get(position);
                    GradeManageAdapter.this.gradeList.remove(toBeRemoved);
                    notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            }



            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();

    }

    /**
     * Holds the popup's tip, cancel and confirm views, bound from the inflated popup layout.
     */
    static class PopViewHolder {
        @BindView(R.id.deleteTipTv)
        TextView deleteTipTv;
        @BindView(R.id.deleteCancelTv)
        TextView deleteCancelTv;
        @BindView(R.id.deleteConfirmTv)
        TextView deleteConfirmTv;



        PopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stored as each row view's tag so that recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.selectedIv)
        ImageView selectedIv;
        @BindView(R.id.deleteTv)
        TextView deleteTv;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
