/*
 * Feeds a list view with grade rank entries, which are held in a Vector shared with the caller,
 * and lets the user delete them. getView recycles rows through a ViewHolder stored in each row's
 * tag and numbers the rows from one. It shows a delete button only while deleteMode is set.
 * Tapping delete opens a centered PopupWindow and dims the Activity. Confirming runs a background
 * POST through ProgressExecutor, and only a "200" reply removes the entry from the shared Vector,
 * refreshes the list and closes the popup. The context must be an Activity, because the popup code
 * casts it.
 */
package com.prinetra.university.component_match.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.component_match.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class RankManageAdapter extends BaseAdapter {

    private static final String TAG = "GradeManageAdapter";
    private Context context;
    /**
     * This is the very Vector the caller passed in, assigned directly, so a successful delete also
     * removes the entry from the caller's collection.
     */
    private Vector<GradeRankManage> manages;

    private boolean deleteMode;

    public RankManageAdapter(Context context, Vector<GradeRankManage> manages) {
        this.context = context;
        this.manages = manages;

        deleteMode = false;
    }

    public boolean getDeleteMode() {
        return deleteMode;
    }

    /**
     * Only stores the flag; rows already on screen keep their old delete-button state until the
     * caller triggers a redraw, such as notifyDataSetChanged.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public int getCount() {
        return manages.size();
    }

    @Override
    public Object getItem(int position) {
        return manages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row builds a ViewHolder; recycled rows reuse the one saved in
        // their tag, so each branch below must reset every view it touches.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.match_grade_manage_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GradeRankManage manage = manages.get(position);
        if (!CommonUtils.isAttendanceType3Or12(context)) {
            // The int is added before the strings are joined, so position 0 yields "1." followed
            // by the name and " - "; the other branch also puts a space after the dot.
            String result = position + 1 + "." + CommonUtils.getWenliName(manage.getWl()) + " - ";
            viewHolder.typeTv.setText(result);
        } else {
            String result = position + 1 + ". " + CommonUtils.getSelectedSubjectNames(manage, true) + " - ";
            viewHolder.typeTv.setText(result);

        }
        viewHolder.scoreTv.setText(manage.getGrade());
        // Status "1" sets the selected state on all three views; any other value, null included,
        // clears it, so a recycled row does not keep the previous entry's highlight.
        if ("1".equals(manage.getStatus())) {
            viewHolder.typeTv.setSelected(true);
            viewHolder.scoreTv.setSelected(true);
            viewHolder.selectedIv.setSelected(true);
        } else {
            viewHolder.typeTv.setSelected(false);
            viewHolder.scoreTv.setSelected(false);
            viewHolder.selectedIv.setSelected(false);
        }
        if (deleteMode) {
            viewHolder.deleteTv.setVisibility(View.VISIBLE);
            // The listener captures this position at bind time; after a deletion,
            // notifyDataSetChanged rebinds the rows so each button gets its new position.
            viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeletePop(v, position);
                }
            });
        } else {
            viewHolder.deleteTv.setVisibility(View.GONE);
        }
        return convertView;
    }


    // 弹出删除自己的成绩编辑框
    private void showDeletePop(View v, final int position) {
        View popView = LayoutInflater.from(context).inflate(R.layout.match_grade_delete_pop,
                null);
        PopViewHolder popViewHolder = new PopViewHolder(popView);
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus a non-null background lets a touch outside the popup, or the back key,
        // dismiss it.
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 触摸点不是窗口时，消失。设置此项属性后要给popupWindow设置背景才会有效果
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: cancel, a successful delete or an outside touch. This
                // way the dimming applied before showing is undone.
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        GradeRankManage item = manages.get(position);
        String result = CommonUtils.getWenliName(item.getWl()) + " " + item.getGrade();
        popViewHolder.deleteTipTv.setText(context.getString(R.string.hp_grade_delete_tip, result));

        popViewHolder.deleteConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGrade(popupWindow, position);
            }
        });
        popViewHolder.deleteCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dims the Activity to half opacity before showing; the dismiss listener above restores it
        // to 1.
        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        popupWindow.showAtLocation(v, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Runs the delete request off the UI thread. A failed or rejected request leaves the entry in
     * place and the popup open.
     */
    private void deleteGrade(final PopupWindow popupWindow, final int position) {
        new ProgressExecutor(context) {
            private Vector<GradeRankManage> manages;

            @Override
            public void onSuccess(Object result) {
                onDeleteResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestDelete();
            }

            public Boolean requestDelete() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("", RankManageAdapter.this.manages.get(position).getId());
                DialogUtils.logDebug(TAG, "" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post("", params);
                if (result != null && result.startsWith("")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade delete result:" + result);
                JSONObject jsonObject = new JSONObject(result);
                String statusCode = jsonObject.getString("code");
                if ("200".equals(statusCode)) {
                    return true;
                } else if ("9001".equals(statusCode)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                    return false;
                }
            }

            public void onDeleteResult(Boolean result) {
                if (result) {
                    // Removes by the entry object, so the Vector's first equal element is the one
                    // taken out. The list is refreshed before the popup closes.
                    GradeRankManage removeItem = RankManageAdapter.this.manages.get(position);
                    RankManageAdapter.this.manages.remove(removeItem);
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
}
