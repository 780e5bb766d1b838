package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.CircleModel;

/** What the feed tests share: the current tab's list, its rows, a tap on a text. */
final class Feed {

	private Feed() {
	}

	/** The list of the tab showing in the pager under root (the feed tab, or a screen hosting one list). */
	static ListView list(View root) {
		return (ListView) tab(root).getView().findViewById(R.id.listview);
	}

	/** The list fragment of the tab showing in the pager under root. */
	static Fragment tab(View root) {
		ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
		return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
	}

	/**
	 * Pulls the tab's list down: the pull-to-refresh layout calls its listener (the list fragment) at the end of
	 * its spinner animation, which Robolectric's view animations never end; so the listener is called here.
	 */
	static void pull(View root) {
		((SwipeRefreshLayout.OnRefreshListener) tab(root)).onRefresh();
	}

	/** Waits until the list holds a post with this text, scrolls to it and returns its row on the screen. */
	static View row(ListView list, String content) {
		Host.waitUntil(() -> position(list, content) >= 0, 5000);
		int i = position(list, content);
		list.setSelection(i);
		Host.settle(100);
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	static int position(ListView list, String content) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (content.equals(((CircleModel.DataBean) list.getAdapter().getItem(i)).getContent())) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the view showing the text, as a user taps it (the nearest clickable view holding it). */
	static void tap(View root, String text) {
		View v = find(root, text);
		if (v == null) {
			throw new AssertionError("no view shows " + text);
		}
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		v.performClick();
		Host.settle(100);
	}

	static void tap(Activity a, String text) {
		tap(a.getWindow().getDecorView(), text);
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
