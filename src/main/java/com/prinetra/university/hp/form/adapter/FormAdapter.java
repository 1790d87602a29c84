/*
 * Backs a list of university choice slots, drawing one row for each Univ in a shared Vector. Host
 * code sets batch, type, year, quota and edit flags through setters, and getView reads them at
 * bind time. Each row takes one of three forms: an empty slot that opens a university picker
 * through a CC component call, an editable row with delete, move and modify buttons, or a
 * read-only row showing a grid of majors. Edits change the Vector in place and call
 * notifyDataSetChanged, and when zyid is empty they are also sent to the server through
 * UniversityHttpApi. Picker results go to HpFormActivity.onSelected, and major edits start
 * HpFormMajorActivity for result 4004, so context must be that Activity.
 */
package com.prinetra.university.hp.form.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.form.HpFormActivity;
import com.prinetra.university.hp.form.HpFormMajorActivity;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.Vector;

public class FormAdapter extends BaseAdapter  {
    private static final String TAG = "FormAdapter";
    private Context context;
    private String pici;
    /**
     * The backing list, with one entry per choice slot. Handlers replace and swap entries in
     * place, and getView reads each row straight from its position.
     */
    private Vector<Univ> univs;
    private String type;
    private String max;//志愿个数上限
    private String year;//志愿年份
    private String wl,kf;//文理、是否文理交叉
    private String zyid ;//志愿ID
    private String editState ;//报考状态：为"2"（自动填报）时不能修改，点击修改、添加专业等动作时给出提示
    /**
     * Chooses between the button row and the read-only major view in getView. It is false until
     * setEditable changes it.
     */
    private boolean editable = false;
    /**
     * Read only in getView, so a change shows after the next redraw.
     */
    private boolean showWarning;
    /**
     * Told about each deleted Univ through onItemClick. It may be null, and every call checks for
     * that.
     */
    private final RecyclerAdapter<Univ> listener;


    /**
     * Starts with an empty list. Rows appear once setUnivs supplies data and the list is redrawn.
     */
    public FormAdapter(Context context, RecyclerAdapter<Univ> listener) {
        this.context = context;
        univs = new Vector<>();
        this.listener = listener;
    }

    public void setWarningVisible(boolean b) {
        showWarning = b;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setWl(String wl) {
        this.wl = wl;
    }

    public void setKf(String kf) {
        this.kf = kf;
    }

    public void setZyid(String zyid) {
        this.zyid = zyid;
    }

    public void setEditState(String editState) {
        this.editState = editState;
    }

    /**
     * Returns the live Vector rather than a copy, so callers that change it must then call
     * notifyDataSetChanged.
     */
    public Vector<Univ> getUnivs() {
        return univs;
    }

    @Override
    public int getCount() {
        return univs.size();
    }

    @Override
    public Object getItem(int position) {
        return univs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it changes when rows are moved.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag. Only new rows are inflated and
        // bound.
        if (convertView == null) {
            // Inflates with a null parent, so the root's layout attributes from the XML are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_form_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, including to reused rows.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
        final Univ item = univs.get(position);
        // Writes the adapter's current pici and type into the item on each bind, so the Univ
        // passed on to the major page or to the listener carries them.
        item.setPici(pici);
        item.setType(type);
        // Shared by a filled row: the row click opens HpFormMajorActivity for this slot, and so
        // does the add-major button when the row has no majors. An editState of "2" blocks this
        // with a toast, as it does in every handler below.
        final OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                    DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                    return;
                }
                Intent intent = new Intent(context, HpFormMajorActivity.class);
                intent.putExtra("year", year);
                intent.putExtra("pc", pici);
                intent.putExtra("wl", wl);
                intent.putExtra("kf", kf);
                intent.putExtra("zyid", zyid);
                intent.putExtra("form", item);
                intent.putExtra("max", max);
                intent.putExtra("type", type);
                intent.putExtra("position", position);

                ((Activity) context).startActivityForResult(intent, 4004);
            }
        };
        // Shows 1-based slot numbers, so position 0 is labelled 1. Handlers capture this position,
        // and each notifyDataSetChanged rebinds rows so they get fresh indices.
        holder.indexTv.setText("" + (position + 1));
        // An empty cid marks an unfilled slot, and then only the add-university view is shown.
        if (EmptyUtils.isEmpty(item.getCid())) {
            //无学校
            holder.formAddUnivLayout.setVisibility(View.VISIBLE);
            holder.majorGridView.setVisibility(View.GONE);
            holder.univInfoLayout.setVisibility(View.GONE);
            holder.formAddMajorLayout.setVisibility(View.GONE);
            holder.formOperationLayout.setVisibility(View.GONE);
            //添加学校
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                        DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                        return;
                    }
                    // Asks the match component for a new pick (is_new true) at this position. No
                    // tbid is sent because the slot has no entry yet.
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    data.putString("type", type);
                    data.putString("pc", pici);
                    data.putString("wl", wl);
                    data.putString("kf", kf);
                    data.putBoolean("is_select", true);
                    data.putBoolean("is_new", true);
                    data.putBoolean("MARK_TB",true);
                    com.billy.cc.core.component.CC.obtainBuilder("component_match")
                            .setActionName("action_match_grade_list")
                            .addParam("data", data)
                            .build()
                            .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(com.billy.cc.core.component.CC cc, CCResult result) {
                            // On success the picked data map goes to HpFormActivity.onSelected. A
                            // failure shows the result text as a toast.
                            if (result.isSuccess()) {
                                ((HpFormActivity)context).onSelected(result.getDataMap());
                            } else {
                                ToastUtils.showShortToast(result.toString());
                            }
                        }
                    });


                }
            });
            holder.warningLayout.setVisibility(View.GONE);
        } else {
            //有学校
            convertView.setOnClickListener(listener);
            holder.formAddUnivLayout.setVisibility(View.GONE);
            holder.univInfoLayout.setVisibility(View.VISIBLE);
            holder.univItemNameTv.setText(item.getName());
            //分数
            String difen = item.getDifen();
            // An empty or "0" lowest score is shown as "--", and year is inserted into the same
            // resource.
            String score = context.getString(R.string.univ_low_score_new, year, EmptyUtils.isEmpty(difen)||"0".equals(difen) ? "--" : difen);

            SpannableString ss = new SpannableString(score);
            // Colors from the fixed character offset 11 to the end. The red part therefore moves
            // if the resource text or the inserted year changes length.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.tc_fb4242)), 11, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemScoreTv.setText(ss);
            holder.univItemScoreTv.setVisibility(View.VISIBLE);

            String gailv = item.getGl();

            String stra = context.getString(R.string.univ_probability, EmptyUtils.isEmpty(gailv) ? "--" : gailv);
            SpannableString spannableString = new SpannableString(stra);
            // Uses the same scheme with offset 4: blue from there to the end of the probability
            // text, which shows "--" when gl is empty.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.tc_5ba8ff)), 4, stra.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.univItemProTv.setText(spannableString);
            // Text and color both follow isTj: blue with one text when true, red with the other
            // when false.
            holder.univTjTv.setText(item.isTj()?R.string.form_info_tj:R.string.form_info_no_tj);
            holder.univTjTv.setTextColor(ContextCompat.getColor(item.isTj()?context:context,item.isTj()? R.color.tc_5ba8ff:R.color.tc_fb4242));

            // Editable rows show the button row and hide majors. Read-only rows show either majors
            // or an add-major prompt.
            if (editable) {
                //可编辑的
                holder.formOperationLayout.setVisibility(View.VISIBLE);
                holder.majorGridView.setVisibility(View.GONE);
                holder.formAddMajorLayout.setVisibility(View.GONE);
                //删除操作
                holder.formDeleteLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                            DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                            return;
                        }
                        // With no zyid the entry is removed on the server first, and the slot is
                        // cleared only in the success callback. With a zyid it is cleared locally
                        // at once.
                        if (EmptyUtils.isEmpty(zyid)) {
                            UniversityHttpApi.deleteFormEntry(context, item.getId(),"1", new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    // Puts a blank Univ in the slot instead of removing it, so the
                                    // number of slots stays fixed and the positions of other rows
                                    // do not shift.
                                    univs.set(position, new Univ());
                                    notifyDataSetChanged();
                                    if (FormAdapter.this.listener != null) {
                                        // Passes the removed item, not the blank one, to the
                                        // listener.
                                        FormAdapter.this.listener.onItemClick(item);
                                    }
                                }
                            });
                            return;
                        }
                            univs.set(position, new Univ());
                        notifyDataSetChanged();
                        if (FormAdapter.this.listener != null) {
                            FormAdapter.this.listener.onItemClick(item);
                        }
                    }
                });
                //上移操作
                holder.formUpLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                            DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                            return;
                        }
                        Univ itemTemp;
                        // The first slot cannot move up, so a toast is shown and nothing changes.
                        if (position == 0) {
                            DialogUtils.showToast(context, R.string.form_up_failed);
                        } else {
                            itemTemp = univs.get(position - 1);
                            final Univ itemTemp2 = univs.get(position);
                            // Sort values are 1-based. From position 2, the moved item lands at
                            // index 1 with sort "2", and the item it swaps with goes to index 2
                            // with sort "3".
                            itemTemp2.setSort(position+"");
                            itemTemp.setSort((position + 1)+"");
                            univs.set(position - 1, itemTemp2);
                            univs.set(position, itemTemp);
                            // The swap is shown before the server call, and the success callback
                            // does nothing further.
                            notifyDataSetChanged();
                            if (EmptyUtils.isEmpty(zyid)) {
                                // With no zyid the new order goes to the server as matching id and
                                // sort lists, such as ids "a,b" with sorts "2,3". A neighbor
                                // without an id is left out, which leaves just "a" and "2".
                                final String ids = itemTemp2.getId()+(EmptyUtils.isEmpty(itemTemp.getId())?"":"," + itemTemp.getId());
                                final String sorts = position + (EmptyUtils.isEmpty(itemTemp.getId())? "": ("," + (position + 1)));

                                UniversityHttpApi.removeFormEntries(context, ids, sorts, "1", new SimpleCallback() {
                                    @Override
                                    public void performAction() {

                                    }
                                });
                            }
                        }
                    }
                });
                //下移操作
                holder.formDownLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                            DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                            return;
                        }
                        Univ itemTemp;
                        // The last slot cannot move down.
                        if (position == getCount() - 1) {
                            DialogUtils.showToast(context, R.string.form_down_failed);
                        } else {
                            itemTemp = univs.get(position + 1);
                            final Univ itemTemp2 = univs.get(position);
                            // From position 1, the moved item goes to index 2 with sort "3", and
                            // its neighbor goes to index 1 with sort "2".
                            itemTemp2.setSort((position + 2) +"");
                            itemTemp.setSort((position + 1)+"");
                            univs.set(position + 1, itemTemp2);
                            univs.set(position, itemTemp);
                            notifyDataSetChanged();
                            if (EmptyUtils.isEmpty(zyid)) {
                                // Here the neighbor comes first, giving ids "b,a" with sorts
                                // "2,3". Without a neighbor id only the moved item's id and "3"
                                // are sent.
                                final String ids =(EmptyUtils.isEmpty(itemTemp.getId())?"":(itemTemp.getId()+ ",")) + itemTemp2.getId();
                                final String sorts =(EmptyUtils.isEmpty(itemTemp.getId())? ((position + 2) + ""): ((position + 1) + "," + (position + 2)));
                                UniversityHttpApi.removeFormEntries(context, ids, sorts, "1", new SimpleCallback() {
                                    @Override
                                    public void performAction() {

                                    }
                                });
                            }
                        }
                    }
                });
                //修改操作
                holder.formModifyLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                            DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                            return;
                        }
                        // Uses the same picker call as an empty slot, but with is_new false and
                        // tbid set to this entry's id, which marks the pick as a change to an
                        // existing entry.
                        Bundle data = new Bundle();
                        data.putInt("position", position);
                        data.putString("type", type);
                        data.putString("tbid", item.getId());
                        data.putString("pc", pici);
                        data.putString("wl", wl);
                        data.putString("kf", kf);
                        data.putBoolean("is_select", true);
                        data.putBoolean("is_new", false);
                        data.putBoolean("MARK_TB",true);
                        com.billy.cc.core.component.CC.obtainBuilder("component_match")
                                .setActionName("action_match_grade_list")
                                .addParam("data", data)
                                .build()
                                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(com.billy.cc.core.component.CC cc, CCResult result) {
                                if (result.isSuccess()) {
                                    ((HpFormActivity)context).onSelected(result.getDataMap());
                                } else {
                                    ToastUtils.showShortToast(result.toString());
                                }
                            }
                        });
                    }
                });
            } else {
                //不可编辑的
                holder.formOperationLayout.setVisibility(View.GONE);
                // A read-only row with majors shows them in a grid of fixed size.
                if (item.getMajor()!=null&&!item.getMajor().isEmpty()) {
                    //有专业
                    Vector<Major> majors = new Vector<>();
                    //初始化专业
                    majors.removeAllElements();
                    // Fills max placeholder Majors, so the grid has max cells that stay empty
                    // wherever no major is placed.
                    for (int i = 0; i < DataUtils.str2Int(max); i++) {
                        majors.add(new Major());
                    }

                    //给专业赋值
                    for (Major major : item.getMajor()) {
                        // Only sorts 1 to 6 are placed, each at index sort - 1, and max must be at
                        // least the largest placed sort or set throws. For example, max "6" with
                        // sorts "2" and "5" fills cells 1 and 4 and leaves four blanks.
                        int sort = DataUtils.str2Int(major.getSort());
                        if (sort < 7 && sort > 0)//只取前六个
                            majors.set(DataUtils.str2Int(major.getSort()) - 1, major);
                    }
                    // A new grid adapter is built on each bind.
                    MajorGridAdapter gridAdapter = new MajorGridAdapter(context, majors, R.layout.form_text_grid_item);
                    holder.majorGridView.setAdapter(gridAdapter);
                    holder.majorGridView.setVisibility(View.VISIBLE);
                    //点击专业，打开专业填报页
                    holder.majorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            // The tapped cell index is not used. Any cell opens the major page for
                            // the whole slot, with the same extras as the shared listener.
                            if (EmptyUtils.isNotEmpty(editState) && "2".equals(editState)) {
                                DialogUtils.showToast(context, R.string.hp_form_auto_uneditable);
                                return;
                            }
                                Intent intent = new Intent(context, HpFormMajorActivity.class);
                                intent.putExtra("pc", pici);
                                intent.putExtra("wl", wl);
                                intent.putExtra("kf", kf);
                                intent.putExtra("year", year);
                                intent.putExtra("zyid", zyid);
                                intent.putExtra("form", item);
                                intent.putExtra("max", max);
                                intent.putExtra("type", type);
                                intent.putExtra("position", position);
                                ((Activity) context).startActivityForResult(intent, 4004);
                        }
                    });
                    holder.formAddMajorLayout.setVisibility(View.GONE);
                } else {
                    //无专业
                    holder.majorGridView.setVisibility(View.GONE);
                    // With no majors, the add-major prompt uses the shared listener.
                    holder.formAddMajorLayout.setVisibility(View.VISIBLE);
                    //添加专业
                    holder.formAddMajorLayout.setOnClickListener(listener);
                }
            }
        }
        // Warning visibility is set last for every row, filled or empty, from the flag set by
        // setWarningVisible.
        holder.warningLayout.setVisibility(showWarning ? View.VISIBLE : View.GONE);
        //学校备注
        if (EmptyUtils.isEmpty(item.getMark())) {
            holder.markTv.setVisibility(View.GONE);
        } else {
            holder.markTv.setVisibility(View.VISIBLE);
            holder.markTv.setText(context.getString(R.string.hp_form_mark, item.getMark()));
        }

        //学校提示
        if (EmptyUtils.isEmpty(item.getTishi())) {
            holder.tipTv.setVisibility(View.GONE);
        } else {
            holder.tipTv.setVisibility(View.VISIBLE);
            holder.tipTv.setText(context.getString(R.string.hp_form_tip, item.getTishi()));
        }
        return convertView;
    }


    /**
     * Holds one row's views, bound by ButterKnife from the R2 ids. It is stored as the row's tag
     * so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R2.id.indexTv)
        TextView indexTv;
        @BindView(R2.id.univ_item_name_tv)
        AlwaysMarqueeTextView univItemNameTv;
        @BindView(R2.id.univ_tj_tv)
        TextView univTjTv;
        @BindView(R2.id.univ_item_score_tv)
        TextView univItemScoreTv;
        @BindView(R2.id.univ_item_pro_tv)
        TextView univItemProTv;
        @BindView(R2.id.majorGridView)
        MyGridView majorGridView;
        @BindView(R2.id.formModifyLayout)
        LinearLayout formModifyLayout;
        @BindView(R2.id.formUpLayout)
        LinearLayout formUpLayout;
        @BindView(R2.id.formDownLayout)
        LinearLayout formDownLayout;
        @BindView(R2.id.formDeleteLayout)
        LinearLayout formDeleteLayout;
        @BindView(R2.id.formOperationLayout)
        LinearLayout formOperationLayout;
        @BindView(R2.id.univInfoLayout)
        LinearLayout univInfoLayout;
        @BindView(R2.id.formAddMajorLayout)
        LinearLayout formAddMajorLayout;
        @BindView(R2.id.formAddUnivLayout)
        LinearLayout formAddUnivLayout;
        @BindView(R2.id.markTv)
        TextView markTv;
        @BindView(R2.id.tipTv)
        TextView tipTv;
        @BindView(R2.id.warningLayout)
        LinearLayout warningLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * A null list becomes a new empty Vector. Otherwise the given Vector is kept by reference, so
     * later changes by either side are shared. No redraw is triggered here.
     */
    public void setUnivs(Vector<Univ> info_data) {
        if (info_data==null)
            univs=new Vector<>();
        else
        this.univs = info_data;
    }
}
