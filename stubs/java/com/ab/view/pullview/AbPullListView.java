// Stand-in for andbase's AbPullListView (com.ab.view.pullview): a ListView with a header row
// (tap to refresh) and a footer row (tap to load more) instead of pull gestures. The two rows
// are not selectable, so item positions start at 1 as the screens' "position - 1" expects.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;

public class AbPullListView extends ListView {

	private AbOnListViewListener mListViewListener;
	private TextView mHeaderView;
	private TextView mFooterView;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad = true;
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;

	public AbPullListView(Context context) {
		super(context);
		initView(context);
	}

	public AbPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		mHeaderView = row(context, "刷新");
		mFooterView = row(context, "加载更多");
		addHeaderView((View) mHeaderView.getParent(), null, false);
		addFooterView((View) mFooterView.getParent(), null, false);
		mHeaderView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mEnablePullRefresh && !mPullRefreshing && mListViewListener != null) {
					mPullRefreshing = true;
					mHeaderView.setText("正在刷新...");
					mListViewListener.onRefresh();
				}
			}
		});
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mEnablePullLoad && !mPullLoading && mListViewListener != null) {
					mPullLoading = true;
					mFooterView.setText("正在加载...");
					mListViewListener.onLoadMore();
				}
			}
		});
	}

	/** A clickable text inside a wrapper, so hiding the text leaves a zero-height row. */
	private TextView row(Context context, String text) {
		LinearLayout wrap = new LinearLayout(context);
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 20, 0, 20);
		wrap.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return tv;
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		mListViewListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderView.setText("刷新");
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterView.setText("加载更多");
	}

	/** The load-more row (what a pull up starts). */
	public TextView getFooterView() {
		return mFooterView;
	}
}
