// Stand-in for andbase's AbOnListViewListener (com.ab.view.listener): AbPullListView's callbacks.
package com.ab.view.listener;

public interface AbOnListViewListener {

	void onRefresh();

	void onLoadMore();
}
