/*
 * Binds one subject icon cell from a (text, highlighted) pair, taking the icon's visibility from
 * the flag and the cell width from the row's size.
 */
package com.prinetra.university.common_work.majorlist;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.MajorIconItemBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;

import java.util.List;

public class MajorIconHolder extends MultiTypeAdapter.ItemBinder {
    private MajorIconItemBinding binding;

    @Override
    public void bindView(ViewDataBinding binding) {
        this.binding = (MajorIconItemBinding) binding;
    }

    @Override
    public void bindItem(List<ListItem> allItems, ListItem item, int index) {
        super.bindItem(allItems, item, index);
        Pair<String,Boolean> data = (Pair<String,Boolean>) item.getData();
        binding.setText(data.first);
        binding.setShowIcon(data.second);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // A lone label longer than one character, such as the two-character 不限, gets the wide
        // spacing_160 width; every other cell, including a single one-character label, uses
        // spacing_48. requestLayout applies the changed width.
        if (allItems.size() ==1&& !TextUtils.isEmpty(data.first) && data.first.length()>1){
            params.width = SizeUtils.sizeOfPixel(R.dimen.spacing_160);
        }else {
            params.width = SizeUtils.sizeOfPixel(R.dimen.spacing_48);
        }
        binding.getRoot().requestLayout();

    }
}
