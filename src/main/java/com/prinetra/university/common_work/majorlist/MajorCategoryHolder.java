/*
 * Binds a list row that shows, for one UnivChooseViewModel, a two-column grid of numbered major
 * names and a vertical list of major groups, each group carrying its own one-row grid of subject
 * icons. bindView runs once per created view and builds the adapters, layout managers and
 * decorations; bindItem then swaps in the data for each bound item. The nested group binder reads
 * the outer holder's current item to get the selected subject, so it depends on the outer bindItem
 * having run super.bindItem before the group list is refreshed.
 */
package com.prinetra.university.common_work.majorlist;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.CommonItemMajorCodeBinding;
import com.prinetra.university.common_work.binding.ItemUnivGeneralBinding;
import com.prinetra.university.common_work.binding.SingleLineTextItemBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.hp.form.bean.Major;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MajorCategoryHolder extends MultiTypeAdapter.ItemBinder {

    private ItemUnivGeneralBinding binding;

    @Override
    public void bindView(ViewDataBinding binding) {
        this.binding = (ItemUnivGeneralBinding) binding;
        //专业名称列表
        final MultiTypeAdapter textAdapter = new MultiTypeAdapter();
        textAdapter.setDefaultLayout(R.layout.common_item_text_singleline);
        textAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    private SingleLineTextItemBinding textBinding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        textBinding = (SingleLineTextItemBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> allItems, ListItem item, int index) {
                        super.bindItem(allItems, item, index);
                        textBinding.setText((String) item.getData());
                    }
                };
            }
        });
        // Adapters, layout managers and decorations are set here rather than in bindItem because
        // decorations accumulate; adding one per bind would widen the spacing each time a view is
        // reused.
        this.binding.majorsList.setLayoutManager(new GridLayoutManager(this.binding.getRoot().getContext(), 2));
        this.binding.majorsList.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_6),
                SizeUtils.sizeOfPixel(R.dimen.spacing_6),
                SizeUtils.sizeOfPixel(R.dimen.spacing_6),
                SizeUtils.sizeOfPixel(R.dimen.spacing_6),
                new DecorationDivider(Color.TRANSPARENT)));

        this.binding.majorsList.setAdapter(textAdapter);

        MultiTypeAdapter majorAdapter = new MultiTypeAdapter();
        majorAdapter.setDefaultLayout(R.layout.common_item_major_code);
        majorAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private CommonItemMajorCodeBinding codeBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        codeBinding = (CommonItemMajorCodeBinding) binding;
                        // Each group row gets its own icon adapter once, when its view is created;
                        // bindItem later fetches it back from the recycler instead of building a
                        // new one.
                        MultiTypeAdapter majorIconAdapter = new MultiTypeAdapter();
                        majorIconAdapter.setDefaultLayout(R.layout.common_item_major_icon);
                        majorIconAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
                            @Override
                            public MultiTypeAdapter.ItemBinder getBinder() {
                                return new MajorIconHolder();
                            }
                        });
                        codeBinding.majorRecycler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0, SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0,new DecorationDivider(Color.TRANSPARENT)));
                        codeBinding.majorRecycler.setAdapter(majorIconAdapter);
                    }

                    @Override
                    public void bindItem(List<ListItem> allItems, ListItem item, int index) {
                        super.bindItem(allItems, item, index);
                        // This is the outer holder's item, not the group item; the outer bindItem
                        // sets it before it notifies the group adapter.
                        UnivChooseViewModel univChooseViewModel = (UnivChooseViewModel) MajorCategoryHolder.this.item.getData();
                        Major major = (Major) item.getData();
                        codeBinding.setMajor(major);

                        String major_mark = major.getMajor_mark();

                        List<Pair<String, Boolean>> data = new ArrayList<>();
                        // An empty mark yields no icons, and the literal 不限 becomes one
                        // unhighlighted icon. Otherwise the mark is split on single spaces and
                        // each part is highlighted when the selected subject string contains it:
                        // mark "A B" with subject "AC" gives (A, true) and (B, false).
                        if (!TextUtils.isEmpty(major_mark)){
                            if (TextUtils.equals(major_mark,"不限")) {
                                data.add(new Pair<>("不限", false));
                            }else {
                                String subject = univChooseViewModel.getSubject();
                                List<String> subjectList = Arrays.asList(major.getMajor_mark().split(" "));
                                for (int i = 0; i< subjectList.size(); i++){
                                    String s = subjectList.get(i);
                                    // contains is a substring test, so a part is highlighted
                                    // whenever its text appears anywhere in the subject string.
                                    data.add(new Pair<>(s, subject.contains(s)));
                                }
                            }

                        }
                        MultiTypeAdapter majorIconAdapter = (MultiTypeAdapter) codeBinding.majorRecycler.getAdapter();

                        // The span count equals the icon count, so all icons sit in one row;
                        // GridLayoutManager needs at least one span, so with no icons the previous
                        // layout manager is kept.
                        if (data.size() > 0) {
                            codeBinding.majorRecycler.setLayoutManager(new GridLayoutManager(codeBinding.getRoot().getContext(), data.size()));
                        }
                        majorIconAdapter.setItems(ListItem.wrapAll(data));
                        majorIconAdapter.notifyDataSetChanged();
                    }
                };
            }
        });

        this.binding.majorsDetailList.setLayoutManager(new LinearLayoutManager(this.binding.getRoot().getContext()));
        // Detail rows are separated by a decoration built from the pixel dimension and the
        // line_dcdcdc color.
        this.binding.majorsDetailList.addItemDecoration(new SpaceItemDecoration2(0,        SizeUtils.sizeOfPixel(R.dimen.pixel)
                ,0,0,
                new DecorationDivider(ContextCompat.getColor(this.binding.getRoot().getContext(),R.color.line_dcdcdc))));
        this.binding.majorsDetailList.setAdapter(majorAdapter);


    }

    @Override
    public void bindItem(List<ListItem> allItems, ListItem item, int index) {
        super.bindItem(allItems, item, index);
        UnivChooseViewModel univChooseViewModel = (UnivChooseViewModel) item.getData();
        binding.setItem(univChooseViewModel);
        //专业名称列表
        List<String> majorName = new ArrayList<>();
        // Names are numbered from 1 in list order, e.g. [X, Y] becomes "1.X" and "2.Y". When the
        // university has no majors the list stays empty, which still clears the previous item's
        // names.
        if (univChooseViewModel.getUniv().isHasMajor()){
            List<String> majorList = univChooseViewModel.getUniv().getMajorList();
            for (int i = 0; i < majorList.size(); i++) {
                String s = majorList.get(i);
                majorName.add(String.format("%s.%s",String.valueOf((i+1)),s));

            }
        }
        // Layout freezing is lifted around the data change so its layout request is not delayed,
        // then restored so the grid ignores scrolling and touch while shown in the row.
        binding.majorsList.setLayoutFrozen(false);
        ((MultiTypeAdapter)binding.majorsList.getAdapter()).setItems(ListItem.wrapAll(majorName));
        binding.majorsList.getAdapter().notifyDataSetChanged();
        binding.majorsList.setLayoutFrozen(true);

        //代码列表
        binding.majorsDetailList.setLayoutFrozen(false);
        MultiTypeAdapter majorAdapter = (MultiTypeAdapter) binding.majorsDetailList.getAdapter();
        // The detail list is filled from getMajor_group; each entry is bound by the group binder
        // above, which casts it to Major.
        majorAdapter.setItems(ListItem.wrapAll(univChooseViewModel.getUniv().getMajor_group()));
        majorAdapter.notifyDataSetChanged();
        binding.majorsDetailList.setLayoutFrozen(true);
    }
}
