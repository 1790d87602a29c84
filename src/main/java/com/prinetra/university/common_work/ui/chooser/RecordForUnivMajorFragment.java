/*
 * Lists up to six recent search keywords kept by SearchUnivMajorRecordManager, followed by one
 * text row that clears them all. initViews sets up a MultiTypeAdapter with a layout and a binder
 * per row type, and initFragmentData fills it from the manager. Every delete or clear goes back
 * through initFragmentData, so the list is rebuilt from the stored records rather than edited row
 * by row. Tapping a keyword hands it to the host activity, which must implement SearchableView.
 */
package com.prinetra.university.common_work.ui.chooser;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.RecordForUnivMajorBinding;
import com.prinetra.university.common_work.binding.RecordSearchItemBinding;
import com.prinetra.university.common_work.binding.TextItemBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.greendao.entity.SearchUnivMajorRecord;
import com.prinetra.university.common_work.greendao.manager.SearchUnivMajorRecordManager;
import com.prinetra.university.common_work.ui.presenter.UnivDetailPresenter;
import com.prinetra.university.common_work.ui.view.SearchableView;
import com.prinetra.university.common_work.ui.view.SearchableView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.List;

/**
 * 类描述：搜索记录
 */

public class RecordForUnivMajorFragment extends BaseMvpFragment {

    private final static String TAG = "RecordForUnivMajorFragment";

    private RecordForUnivMajorBinding binding;

    /**
     * Row type keys: each pairs a layout with a binder in initViews and tags rows in
     * initFragmentData, so the two must stay distinct.
     */
    private final int TYPE_SEARCH = 1;
    private final int TYPE_TEXT = 2;

    /**
     * One manager per fragment, shared by the click handlers and initFragmentData so deletes and
     * reloads go through the same object.
     */
    private SearchUnivMajorRecordManager recordManager = new SearchUnivMajorRecordManager();

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public UnivDetailPresenter createPresenter() {
        return new UnivDetailPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.putLayout(TYPE_SEARCH, R.layout.common_item_record_search);
        adapter.putLayout(TYPE_TEXT, R.layout.common_item_text);

        adapter.putBinder(TYPE_SEARCH, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    // Each getBinder call returns a fresh binder, so this field belongs to one row
                    // view; bindItem uses it, so bindView must run on that view first.
                    private RecordSearchItemBinding recordSearchBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        recordSearchBinding = (RecordSearchItemBinding)binding;
                        recordSearchBinding.setItem(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // item here is the binder's inherited field, not a parameter, so
                                // the keyword is read at click time from whatever row this view is
                                // bound to at that moment.
                                String keyword = (String) item.getData();
                                // One callback serves both the row body and its delete icon, and
                                // the clicked view's id decides which. The cast throws
                                // ClassCastException if the host activity does not implement
                                // SearchableView.
                                if (view.getId() == R.id.layout_search) {
                                    ((SearchableView)getActivity()).toSearch(keyword);
                                } else if (view.getId() == R.id.iv_delete) {
                                    recordManager.removeKeyword(keyword);
                                    // Reloading rebuilds the whole list, so the removed keyword's
                                    // row disappears and the clear row stays last.
                                    initFragmentData();
                                }
                            }
                        });
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        // The row's data is the keyword string that initFragmentData wrapped, so
                        // the cast to String holds for every TYPE_SEARCH row.
                        recordSearchBinding.setText((String) item.getData());
                    }
                };
            }
        });

        adapter.putBinder(TYPE_TEXT, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private TextItemBinding textBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        textBinding = (TextItemBinding)binding;
                        textBinding.setItem(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // After clearing, the rebuild finds no records and leaves only
                                // this clear row.
                                recordManager.clearAll();
                                initFragmentData();
                            }
                        });
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 1, 0 , 0, new DecorationDivider(ContextCompat.getColor(getContext(), R.color.bg_dddddd))));

        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initFragmentData() {
        // Assumes initViews has already set a MultiTypeAdapter on the list.
        MultiTypeAdapter adapter = (MultiTypeAdapter)binding.recyclerView.getAdapter();
        adapter.getItems().clear();
        // At most six records, in the order the manager returns them: with ten stored the list
        // shows six keyword rows plus the clear row, and with none stored it shows only the clear
        // row.
        List<SearchUnivMajorRecord> recordList = recordManager.getRecentKeywords(6);
        for (SearchUnivMajorRecord record : recordList) {
            adapter.getItems().add(ListItem.wrap(TYPE_SEARCH, record.getKeyword()));
        }
        // Appended unconditionally, so the clear row is always present and always last.
        adapter.getItems().add(ListItem.wrap(TYPE_TEXT, ""));
        // The item list was changed in place, so the adapter must be told to redraw every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (RecordForUnivMajorBinding) getContentViewByBinding(contentView);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.common_fragment_record_for_univ_major;
    }
}
