/*
 * TabHost whose tabs each map to a Fragment class. On a tab change it hides the previous fragment
 * and shows the new one, creating and adding it on first use, so fragments are kept rather than
 * replaced. setup(Context, FragmentManager, int) must run before addTab, since it stores the
 * context and manager that tab creation and switching use. The internal change listener stays
 * installed and forwards to any listener set by callers.
 */
package com.calritia.leifeng.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * 切换Tab时隐藏/显示fragment而不重新创建，保持各页状态的TabHost
 */
public class FragmentTabHostKeepUI extends TabHost {

	/**
	 * Tabs in insertion order; lookups by tag return the first match.
	 */
	private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
	private Context mContext;
	private FragmentManager mFragmentManager;
	private int mContainerId;
	/**
	 * Fragment currently shown, hidden on the next switch; null until the first switch.
	 */
	private TabInfo mLastTab;
	private TabHost.OnTabChangeListener mOnTabChangeListener;

	static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	/**
	 * Supplies empty placeholder views so TabHost has content while the real pages live in the
	 * fragment container.
	 */
	static class DummyTabFactory implements TabHost.TabContentFactory {
		private final Context mContext;

		DummyTabFactory(Context context) {
			mContext = context;
		}

		@Override
		public View createTabContent(String tag) {
			return new View(mContext);
		}
	}

	public FragmentTabHostKeepUI(Context context) {
		super(context);
	}

	public FragmentTabHostKeepUI(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		// TabHost's no-arg setup must run first so it finds its tab widget and content views.
		setup();
		mContext = context;
		mFragmentManager = manager;
		mContainerId = containerId;
		super.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				switchTab(tabId);
				if (mOnTabChangeListener != null) {
					mOnTabChangeListener.onTabChanged(tabId);
				}
			}
		});
	}

	@Override
	public void setOnTabChangedListener(TabHost.OnTabChangeListener l) {
		mOnTabChangeListener = l;
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(new DummyTabFactory(mContext));
		mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
		addTab(tabSpec); // 第一个Tab加入时即成为当前Tab
	}

	/**
	 * 提前创建该Tab的fragment，加入后隐藏
	 */
	public void createTab(String tag) {
		// tag must match a tab added via addTab; an unknown tag gives null info and a
		// NullPointerException. A fragment created here is later shown, not re-added, by
		// switchTab.
		TabInfo info = getTabInfo(tag);
		if (info.fragment == null) {
			info.fragment = Fragment.instantiate(mContext, info.clss.getName(),
					info.args);
			mFragmentManager.beginTransaction()
					.add(mContainerId, info.fragment, info.tag)
					.hide(info.fragment).commit();
		}
	}

	private TabInfo getTabInfo(String tag) {
		for (TabInfo info : mTabs) {
			if (info.tag.equals(tag)) {
				return info;
			}
		}
		return null;
	}

	private void switchTab(String tabId) {
		TabInfo newTab = getTabInfo(tabId);
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		if (mLastTab != null) {
			ft.hide(mLastTab.fragment);
		}
		// A fragment created by createTab or an earlier switch is shown; otherwise one is
		// instantiated with the tab's args and added under the tab's tag.
		if (newTab.fragment == null) {
			newTab.fragment = Fragment.instantiate(mContext,
					newTab.clss.getName(), newTab.args);
			ft.add(mContainerId, newTab.fragment, newTab.tag);
		} else {
			ft.show(newTab.fragment);
		}
		mLastTab = newTab;
		// Hide and add/show run as one transaction, committed after mLastTab is updated.
		ft.commit();
	}
}
