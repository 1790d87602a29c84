/*
 * Builds a fixed list of nine rows in five view types and shows it in a vertical RecyclerView: a
 * header, two university rows, a text row, a blank row, a second header, two search-record rows
 * and a closing text row. initViews registers a layout and a binder provider per type on one
 * MultiTypeAdapter, adds the rows, then attaches the adapter. The rows are created only there, and
 * no other method here changes them. Each binder casts the generic ViewDataBinding to the
 * generated class for its layout, and each bindItem defers entirely to the base binder.
 */
package com.prinetra.university.common_work.ui.chooser;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.CommonItemBlankBinding;
import com.prinetra.university.common_work.binding.ItemUnivGeneralBinding;
import com.prinetra.university.common_work.binding.RecordSearchItemBinding;
import com.prinetra.university.common_work.binding.SearchForUnivMajorListBinding;
import com.prinetra.university.common_work.binding.Text2ItemBinding;
import com.prinetra.university.common_work.binding.Text3ItemBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.ui.presenter.HomePresenter;
import com.prinetra.university.common_work.ui.view.SearchResultView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.List;

/**
 * 类描述：大学和专业查询
 */

public class SearchForUnivMajorListFragment extends BaseMvpFragment implements SearchResultView {

    private final static String TAG = "";

    private SearchForUnivMajorListBinding binding;

    /**
     * Row type keys shared by putLayout, putBinder and ListItem.wrap. Any key used in wrap needs
     * both a layout and a binder registered under it, and the keys must stay distinct.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_UNIV = 2;
    private final int TYPE_RECORD_SEARCH = 3;
    private final int TYPE_TEXT = 4;
    private final int TYPE_BLANK = 5;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each type gets its layout here and its binder below; this one adapter instance holds
        // both mappings and the rows.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.putLayout(TYPE_HEADER, R.layout.common_item_text_2);
        adapter.putLayout(TYPE_UNIV, R.layout.item_univ_general);
        adapter.putLayout(TYPE_RECORD_SEARCH, R.layout.common_item_record_search);
        adapter.putLayout(TYPE_TEXT, R.layout.common_item_text_3);
        adapter.putLayout(TYPE_BLANK, R.layout.common_item_blank);

        // A provider rather than a single binder: getBinder builds a new ItemBinder each time, so
        // every row view keeps its own binding field.
        adapter.putBinder(TYPE_HEADER, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private Text2ItemBinding text2Binding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        // The cast relies on the layout registered for TYPE_HEADER producing a
                        // Text2ItemBinding; changing that layout without this type throws
                        // ClassCastException.
                        text2Binding = (Text2ItemBinding)binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        adapter.putBinder(TYPE_UNIV, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private ItemUnivGeneralBinding univGeneralBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        // Same pairing rule: the item_univ_general layout must yield an
                        // ItemUnivGeneralBinding.
                        univGeneralBinding = (ItemUnivGeneralBinding)binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        // Binding is left to the base binder; the row's data object is not read
                        // here.
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        adapter.putBinder(TYPE_RECORD_SEARCH, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private RecordSearchItemBinding recordSearchBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        // The cast relies on common_item_record_search yielding a
                        // RecordSearchItemBinding; no click callback is set on these rows.
                        recordSearchBinding = (RecordSearchItemBinding)binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        adapter.putBinder(TYPE_TEXT, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private Text3ItemBinding text3Binding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        // The cast relies on common_item_text_3 yielding a Text3ItemBinding.
                        text3Binding = (Text3ItemBinding)binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        adapter.putBinder(TYPE_BLANK, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private CommonItemBlankBinding blankBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        // The cast relies on common_item_blank yielding a CommonItemBlankBinding.
                        blankBinding = (CommonItemBlankBinding)binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                    }
                };
            }
        });

        // Rows are added before setAdapter, so the first layout pass already sees all nine and no
        // notify call is needed.
        adapter.getItems().add(ListItem.wrap(TYPE_HEADER, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_UNIV, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_UNIV, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_TEXT, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_BLANK, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_HEADER, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_RECORD_SEARCH, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_RECORD_SEARCH, ""));
        adapter.getItems().add(ListItem.wrap(TYPE_TEXT, ""));

        // binding is assigned in setDataBinding, and this method relies on that having run first.
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider colour is resolved from bg_dddddd against the current context, so
        // getContext() must be non-null here.
        recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 1, 0 , 0, new DecorationDivider(ContextCompat.getColor(getContext(), R.color.bg_dddddd))));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initFragmentData() {

    }

    /**
     * Stores the generated binding so initViews can reach recyclerView.
     */
    @Override
    protected void setDataBinding(View contentView) {
        binding = (SearchForUnivMajorListBinding) getContentViewByBinding(contentView);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The inflated layout must contain the recyclerView that initViews reads through binding.
     */
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.common_fragment_search_for_univ_major_list;
    }
}
