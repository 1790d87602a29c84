/*
 * Binds one MajorQueryParams row: its 1-based position as summary, a one-row grid of subject
 * icons, and a swipe layout that offers a delete cell only when scoring is enabled. Clicks on the
 * row's controls and on the delete cell are forwarded to the shared RecyclerAdapter as a (holder,
 * view) pair, so the receiver can tell the row from the holder and the control from the view's id.
 * Adapters are built once in bindView and reused on every bindItem.
 */
package com.prinetra.university.common_work.majorlist;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.CommonItemMajorDetailZjBinding;
import com.prinetra.university.common_work.binding.DeleteBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.filter.MajorQueryParams;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MajorListHolder extends MultiTypeAdapter.ItemBinder {
    private CommonItemMajorDetailZjBinding binding;
    /**
     * May be null; clicks are then handled only locally.
     */
    private final RecyclerAdapter<Pair<MajorListHolder, View>> clickListener;
    private MultiTypeAdapter operateAdapter;

    public MajorListHolder(RecyclerAdapter<Pair<MajorListHolder, View>> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindView(ViewDataBinding binding) {
        this.binding = (CommonItemMajorDetailZjBinding) binding;
        this.binding.setPresenter(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // The more-operate button toggles the swipe layout and is still forwarded like any
                // other click.
                if (view.getId() == R.id.iv_moreOperate) {
                    MajorListHolder.this.binding.swipeLayout.toggle();
                }
                if (clickListener != null) {
                    clickListener.onItemClick(new Pair<>(MajorListHolder.this, view));
                }
            }
        });

        MultiTypeAdapter majorIconAdapter = new MultiTypeAdapter();
        majorIconAdapter.setDefaultLayout(R.layout.common_item_major_icon);
        majorIconAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MajorIconHolder();
            }
        });
        this.binding.majorRecycler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0, SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0,new DecorationDivider(Color.TRANSPARENT)));
        this.binding.majorRecycler.setAdapter(majorIconAdapter);

        // The delete adapter is created once per view and attached to or removed from the swipe
        // layout on each bind.
        operateAdapter = new MultiTypeAdapter();
        operateAdapter.setDefaultLayout(R.layout.common_delete);
        operateAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new DeleteHolder();
            }
        });
        // One placeholder item makes the delete layout render exactly once; DeleteHolder never
        // reads its data, so the null is never touched.
        operateAdapter.getItems().add(ListItem.wrap(null));
        this.binding.swipeLayout.setLeftPos(false);
    }

    @Override
    public void bindItem(List<ListItem> allItems, ListItem item, int index) {
        super.bindItem(allItems, item, index);
        MajorQueryParams majorQueryParams = (MajorQueryParams) item.getData();
        binding.setMajorState(majorQueryParams);
        // Position 0 shows "1", position 4 shows "5".
        binding.setSummary(String.valueOf(index+1));

        String major_mark = majorQueryParams.getMajor().getMajor_mark();

        List<Pair<String, Boolean>> data = new ArrayList<>();
        // Same icon rules as the group rows in MajorCategoryHolder: an empty mark gives no icons,
        // the literal 不限 gives one plain icon, and otherwise each space-separated part is
        // highlighted when the row's subject string contains it.
        if (!TextUtils.isEmpty(major_mark)){
            if (TextUtils.equals(major_mark,"不限")) {
                data.add(new Pair<>("不限", false));
            }else {
                String subject = majorQueryParams.getSubject();
                List<String> subjectList = Arrays.asList(majorQueryParams.getMajor().getMajor_mark().split(" "));
                for (int i = 0; i< subjectList.size(); i++){
                    String s = subjectList.get(i);
                    data.add(new Pair<>(s, subject.contains(s)));
                }
            }

        }
        MultiTypeAdapter majorIconAdapter = (MultiTypeAdapter) binding.majorRecycler.getAdapter();

        // The span count must be at least 1, so with no icons the previous layout manager stays.
        if (data.size() > 0) {
            binding.majorRecycler.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), data.size()));
        }
        majorIconAdapter.setItems(ListItem.wrapAll(data));
        majorIconAdapter.notifyDataSetChanged();
        if (majorQueryParams.isScoreEnabled()){
            binding.swipeLayout.setAdapter(operateAdapter);
        } else {
            binding.swipeLayout.setAdapter(null);
        }
        // Runs after every bind, with or without the delete cell, so the swipe state left by the
        // previous item is not carried into this one.
        binding.swipeLayout.reset();
    }

    /**
     * Inner (non-static) so its click callback can reach the outer holder's clickListener and pass
     * the outer holder as the row.
     */
    class DeleteHolder extends MultiTypeAdapter.ItemBinder {
        private DeleteBinding binding;

        @Override
        public void bindView(ViewDataBinding binding) {
            this.binding = (DeleteBinding) binding;
            this.binding.setCallback(new ClickCallback() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(new Pair<>(MajorListHolder.this, view));
                    }
                }
            });
        }
    }
}
