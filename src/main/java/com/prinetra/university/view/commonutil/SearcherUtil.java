/*
 * Connects a search box inside the given view to a listener. Every edit toggles the clear icon at
 * once and is pushed into an RxJava stream that debounces edits, so onSearch fires only after the
 * text has stayed unchanged for 500 ms. Tapping the clear icon empties the box, which counts as an
 * edit and leads to a search with empty text.
 */
package com.prinetra.university.view.commonutil;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SearcherUtil {

    /**
     * Receives the box's own Editable, which is the live text buffer and not a copy, so read it
     * inside onSearch rather than keeping it.
     */
    public static interface SearchListener {
        public void onSearch(Editable s);
    }

    @BindView(R2.id.et_search_content)
    EditText et_search_content;
    @BindView(R2.id.iv_delete_ic)
    ImageView iv_delete_ic;

    /**
     * The views are bound first because the subscribe body below uses et_search_content, and that
     * body runs as soon as subscribe is called at the end of this constructor.
     */
    public SearcherUtil(View v, final SearchListener listener){
        ButterKnife.bind(this,v);
        // The debounce timer runs on the main-thread scheduler, so onSearch is called on the UI
        // thread; typing two letters 200 ms apart and then pausing gives one call, 500 ms after
        // the second letter.
        Observable.create(new ObservableOnSubscribe<Editable>() {

            @Override
            public void subscribe(final ObservableEmitter<Editable> emitter) throws Exception {
                et_search_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear icon is hidden for empty text right away, without waiting for
                        // the debounce.
                        iv_delete_ic.setVisibility(EmptyUtils.isEmpty(s)?View.GONE:View.VISIBLE);
                        emitter.onNext(s);
                    }
                });
            }
        }).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Editable>() {
            @Override
            public void accept(Editable editable) throws Exception {
                listener.onSearch(editable);
            }
        });
    }

    @OnClick({R2.id.iv_delete_ic})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.iv_delete_ic) {
            // Setting empty text triggers afterTextChanged, so the icon hides and a debounced
            // empty search follows.
            et_search_content.setText("");
        }
    }

    public String getSearchContent() {
        return et_search_content.getText().toString();
    }

    public void setSearchContent(String str) {
        et_search_content.setText(str);
    }
}
