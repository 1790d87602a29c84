package com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter;

/**
 * Callback that hands one item (or result) of a list back to its owner.
 */
public interface RecyclerAdapter<T> {
    void onItemClick(T data);
}
