/*
 * Wires a search box binding. Taps either open the keyboard or clear the field, and text edits
 * flow through an RxJava stream that shows or hides an icon right away. The same stream debounces
 * the edits before handing the latest text to an optional SearchCallback. getText and setText read
 * and write the same edit field.
 */
package com.prinetra.university.common_work.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.CommonSearcherBinding;
import com.prinetra.university.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

public class SearchBoxController {

    private CommonSearcherBinding bar;

    public SearchBoxController(final CommonSearcherBinding binding, final SearchCallback callback) {
        this.bar = binding;
        binding.setHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher too, so the callback later receives
                // empty text.
                if (view.getId() == R.id.layout_search || view.getId() == R.id.et_search_content) {
                    CommonUtils.showKeyboard(binding.searchEdit);
                } else if (view.getId() == R.id.iv_delete_ic) {
                    binding.searchEdit.setText("");
                }
            }
        });
        // The subscribe at the end of this chain runs the body immediately, attaching one watcher
        // per controller. debounce on the main thread delivers only the last edit after 500 ms of
        // quiet; for example, edits at 0, 200 and 400 ms produce one callback at about 900 ms with
        // the final text.
        Observable.create(new ObservableOnSubscribe<Editable>() {
            @Override
            public void subscribe(final ObservableEmitter<Editable> emitter) throws Exception {
                binding.searchEdit.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        // Runs on every edit, before the debounce, so the icon tracks the text
                        // immediately.
                        binding.searchIcon.setVisibility(EmptyUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                        emitter.onNext((s));
                    }
                });
            }
        })
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Editable>() {
                    @Override
                    public void accept(Editable str) throws Exception {
                        // The callback may be null; then only the icon updates happen.
                        if (callback != null)
                            callback.onSearchText(str);
                    }
                });
    }

    public String getText() {
        return bar.searchEdit.getText().toString();
    }

    public void setText(String text) {
        // Programmatic text also passes through the watcher, so it reaches the callback after the
        // debounce as well.
        bar.searchEdit.setText(text);
    }

    public interface SearchCallback {
        void onSearchText(Editable s);
    }
}
