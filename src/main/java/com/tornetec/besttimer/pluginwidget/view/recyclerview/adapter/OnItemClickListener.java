package com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter;

/**
 * Callback for a tapped row: the row's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
}
