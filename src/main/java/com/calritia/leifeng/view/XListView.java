/*
 * ListView with a header that shows pull-to-refresh hints and a footer whose tap requests more
 * data. Touch handling tracks the vertical drag from the down point. While not refreshing and
 * scrolled to the top, a downward drag reveals the header, and releasing past the threshold sets
 * refreshing and calls onRefresh. The caller ends each phase with stopRefresh or stopLoadMore. The
 * listener must be set before any refresh or footer tap, since both call it directly.
 */
package com.calritia.leifeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calritia.leifeng.R;

/**
 * 下拉刷新、点击底部加载更多的ListView
 */
public class XListView extends ListView {

	/** 下拉超过此距离(dp)松开即刷新 */
	private static final int PULL_DISTANCE = 40;

	private IXListViewListener mListViewListener;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private TextView footerHint;

	/**
	 * -1 marks no recorded start, so a move that arrives without a down event starts measuring
	 * from itself.
	 */
	private float startY = -1;
	private boolean readyToRefresh = false;
	/**
	 * True from a release past the threshold until stopRefresh; while it is set, drags do not
	 * change the header.
	 */
	private boolean refreshing = false;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// The header sits at list position 0, so getFirstVisiblePosition() == 0 below means the
		// list is at its top.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
		footerHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The footer text changes at once; stopLoadMore restores it.
				footerHint.setText("正在加载...");
				mListViewListener.onLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setPullLoadEnable(boolean enable) {
		footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is in progress, so calling it twice, or with no refresh
		// running, has no effect.
		if (refreshing) {
			refreshing = false;
			headerHint.setText("下拉刷新");
			headerContent.setVisibility(View.GONE);
		}
	}

	public void stopLoadMore() {
		footerHint.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY == -1) {
				startY = ev.getY();
			}
			float dy = ev.getY() - startY;
			if (!refreshing && getFirstVisiblePosition() == 0 && dy > 0) {
				headerContent.setVisibility(View.VISIBLE);
				// The threshold in pixels is 40 dp times density; at density 2.0 a drag of 100 px
				// is ready and one of 60 px is not.
				readyToRefresh = dy > PULL_DISTANCE
						* getResources().getDisplayMetrics().density;
				headerHint.setText(readyToRefresh ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// A release after passing the threshold starts a refresh. Otherwise the header is
			// hidden unless a refresh is already running, in which case it stays until
			// stopRefresh.
			if (readyToRefresh) {
				readyToRefresh = false;
				refreshing = true;
				headerHint.setText("正在刷新...");
				mListViewListener.onRefresh();
			} else if (!refreshing) {
				headerContent.setVisibility(View.GONE);
			}
			break;
		}
		// Every event still reaches ListView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
