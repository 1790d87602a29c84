/*
 * Wraps an UpdateRecyclerAdapter so that one fixed header view shows above its rows, with no
 * footer. Binding the header does nothing, so whoever builds the adapter has to fill in the
 * header's content on the view passed to the constructor.
 */
package com.prinetra.university.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.HeaderWrapperAdapter;

public class HeaderAdapter extends HeaderWrapperAdapter<UpdateRecyclerAdapter> {
	private View headerView;
	public HeaderAdapter(UpdateRecyclerAdapter adapter, View headerView) {
		super(adapter);
		this.headerView = headerView;
	}
	
	
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// After the wrapper's own attach handling, the wrapped adapter also gets the attach call.
		getWrappedAdapter().onAttachedToRecyclerView(recyclerView);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		// Every call wraps the same headerView instance, and ViewHolder is abstract, hence the
		// empty anonymous subclass.
		return new RecyclerView.ViewHolder(headerView) {};
	}
	
	@Override
	public int getHeaderCount() {
		return 1;
	}
	
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
	
	}
	
	@Override
	public int getFooterCount() {
		return 0;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}
	
	@Override
	public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
	
	}
}
