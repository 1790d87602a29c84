/*
 * Shows the major slots of a form as list rows. An empty slot offers an add action. A filled slot
 * shows the major name and count and, when editing is on, actions to delete, move up, move down
 * and modify. Each row is labelled from a six-character digit string, so at most six rows can be
 * shown. The adapter works directly on the Vector handed in, so reordering and deletion change the
 * caller's list, and getMajors returns that same object. The code, cid, tbid and formId setters
 * must be called before rows are clicked, because the handlers read those fields at click time.
 */
package com.prinetra.university.hp.form.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.form.HpFormMajorListActivity;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;

import java.util.Vector;

public class MajorAdapter extends BaseAdapter {
    private Context context;
    private Vector<Major> majors;
    /**
     * Controls whether filled rows show the operation bar. It is read on each getView, so a change
     * shows only after notifyDataSetChanged.
     */
    private boolean editable;
    private static final String TAG = "MajorAdapter";

    private String tbid;
    private String pcCode;
    private String wlCode;
    private String kfCode;
    private String cid;
    /**
     * When empty, delete and move actions also call the server; when set, only the local list
     * changes.
     */
    private String formId;
    /**
     * Indexed by row position to get the one-based label digit; for example, position 0 gives "1".
     */
    private static final String DIGITS = "123456";
    private static final int MAX_COUNT = 6;

    public MajorAdapter(Context context, Vector<Major> majors) {
        this.context = context;
        this.majors = majors;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setPcCode(String pcCode) {
        this.pcCode = pcCode;
    }

    public void setWlCode(String wlCode) {
        this.wlCode = wlCode;
    }

    public void setKfCode(String kfCode) {
        this.kfCode = kfCode;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTbid(String tbid) {
        this.tbid = tbid;
    }

    public Vector<Major> getMajors() {
        return majors;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int position) {
        return majors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not follow an entry when move up or down reorders
        // the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent means the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_form_major_item, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so recycled rows skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, including recycled views.
        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));
        //FIXME 最多6个 否则BUG

        holder.indexTv.setText(context.getString(R.string.major) + DIGITS.substring(position, position + 1));

        // Built for every row but attached only in the empty-slot branch. Position is captured at
        // bind time.
        final View.OnClickListener addClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HpFormMajorListActivity.class);
                intent.putExtra("is_new", true);
                intent.putExtra("pc", pcCode);
                intent.putExtra("wl", wlCode);
                intent.putExtra("kf", kfCode);
                intent.putExtra("cid", cid);
                intent.putExtra("tbid", tbid);
                // The position extra ties the result back to this slot. The cast below requires
                // the context to be an Activity, and the result arrives in that Activity's
                // onActivityResult with request code 4004.
                intent.putExtra("position", position);
                ((Activity) context).startActivityForResult(intent, 4004);
            }
        };
        final Major major = majors.get(position);
        // A slot counts as empty when its major name is empty. Visibilities are set in both
        // branches because the row view may be recycled from the other state.
        if (EmptyUtils.isEmpty(major.getMajor())) {
            holder.formAddMajorLayout.setVisibility(View.VISIBLE);
            holder.majorInfoLayout.setVisibility(View.GONE);
            holder.formOperationLayout.setVisibility(View.GONE);
            holder.formAddMajorLayout.setOnClickListener(addClickListener);
            // The whole row is made clickable too, not only the add layout.
            convertView.setOnClickListener(addClickListener);
        } else {
            holder.formAddMajorLayout.setVisibility(View.GONE);
            holder.majorInfoLayout.setVisibility(View.VISIBLE);
            // setOnClickListener makes a view clickable even when given null, so clickable is
            // turned off afterwards to leave the row inert.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);

            holder.majorNameTv.setText(major.getMajor());

            String numStr = major.getNum();


            // The span colors from character index 4 to the end of the formatted text. That text
            // must be at least four characters long, or setSpan throws.
            SpannableString textSpanRecolored = new SpannableString(context.getString(R.string.form_major_num, numStr));
            textSpanRecolored.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)),
                    4, textSpanRecolored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.majorNumTv.setText(textSpanRecolored);

            if (editable) {
                holder.formOperationLayout.setVisibility(View.VISIBLE);
                holder.formAddMajorLayout.setVisibility(View.GONE);
                // Listeners are replaced on every bind, so a recycled row never acts on the
                // position it had before.
                holder.formDeleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete puts a blank Major into the slot instead of removing it. The
                        // count stays the same, and the slot redraws as an add row.
                        Major newMajor = new Major();
                        majors.set(position, newMajor);
                        notifyDataSetChanged();
                        // The server call uses the captured major's id, which was read before the
                        // slot was replaced.
                        if (EmptyUtils.isEmpty(formId)) {
                            UniversityHttpApi.deleteFormEntry(context, major.getId(), "2", new SimpleCallback() {
                                @Override
                                public void performAction() {

                                }
                            });
                        }
                    }
                });

                holder.formUpLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first row cannot move up, so a toast is shown instead.
                        if (position == 0) {
                            DialogUtils.showToast(context, R.string.form_up_failed);
                        } else {

                            // Swaps this row with the one above and gives both the one-based sort
                            // values of their new places. For position 2, the moved row gets sort
                            // "2" and the other gets "3".
                            Major pre = majors.get(position - 1);
                            Major curr = majors.get(position);
                            curr.setSort(position + "");
                            pre.setSort((position + 1) + "");
                            majors.set(position - 1, curr);
                            majors.set(position, pre);
                            notifyDataSetChanged();
                            if (EmptyUtils.isEmpty(formId)) {
                                // When the row above has an id, position 2 sends ids
                                // "currId,preId" with sorts "2,3". When it has none, only the
                                // moved row is sent, with sort "2". The two strings line up item
                                // by item.
                                String ids = curr.getId() + (EmptyUtils.isEmpty(pre.getId()) ? "" : ("," + pre.getId()));
                                String sorts = EmptyUtils.isEmpty(pre.getId()) ? (position + "") : (position + "," + (position + 1));
                                UniversityHttpApi.removeFormEntries(context, ids, sorts, "2", new SimpleCallback() {
                                    @Override
                                    public void performAction() {

                                    }
                                });
                            }
                        }
                    }
                });

                holder.formDownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last row cannot move down, so a toast is shown instead.
                        if (position == getCount() - 1) {
                            DialogUtils.showToast(context, R.string.form_down_failed);
                        } else {
                            // For position 2, the moved row gets sort "4" and the row below gets
                            // "3", matching their new indexes 3 and 2.
                            Major next = majors.get(position + 1);
                            Major curr = majors.get(position);
                            curr.setSort((position + 2) + "");
                            next.setSort((position + 1) + "");
                            majors.set(position + 1, curr);
                            majors.set(position, next);
                            notifyDataSetChanged();
                            if (EmptyUtils.isEmpty(formId)) {
                                // Ids list the lower-sorted item first. For position 2 that gives
                                // "nextId,currId" with sorts "3,4", or only the moved row's id
                                // with "4" when the row below has no id.
                                String ids = (EmptyUtils.isEmpty(next.getId()) ? "" : (next.getId() + ",")) + curr.getId();
                                String sorts = EmptyUtils.isEmpty(next.getId()) ? ((position + 2) + "") : ((position + 1) + "," + (position + 2));
                                UniversityHttpApi.removeFormEntries(context, ids, sorts, "2", new SimpleCallback() {
                                    @Override
                                    public void performAction() {

                                    }
                                });
                            }
                        }
                    }
                });
                holder.formModifyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike add, this passes the existing major's id and is_new false, and it
                        // uses the same request code 4004.
                        Intent intent = new Intent(context, HpFormMajorListActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("is_new", false);
                        intent.putExtra("pc", pcCode);
                        intent.putExtra("wl", wlCode);
                        intent.putExtra("kf", kfCode);
                        intent.putExtra("cid", cid);
                        intent.putExtra("tbid", tbid);
                        intent.putExtra("id", major.getId());
                        ((Activity) context).startActivityForResult(intent, 4004);
                    }
                });

            } else {
                // Non-editable filled rows hide the operation bar, so its buttons cannot be
                // tapped.
                holder.formOperationLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields by id when the holder is
     * created.
     */
    static class ViewHolder {
        @BindView(R.id.major_name_tv)
        TextView majorNameTv;
        @BindView(R.id.major_num_tv)
        TextView majorNumTv;
        @BindView(R.id.formModifyLayout)
        LinearLayout formModifyLayout;
        @BindView(R.id.formUpLayout)
        LinearLayout formUpLayout;
        @BindView(R.id.formDownLayout)
        LinearLayout formDownLayout;
        @BindView(R.id.formDeleteLayout)
        LinearLayout formDeleteLayout;
        @BindView(R.id.formOperationLayout)
        LinearLayout formOperationLayout;
        @BindView(R.id.majorInfoLayout)
        LinearLayout majorInfoLayout;
        @BindView(R.id.formAddMajorLayout)
        LinearLayout formAddMajorLayout;
        @BindView(R.id.indexTv)
        TextView indexTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
