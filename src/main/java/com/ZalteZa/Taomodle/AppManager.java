/*
 * Tracks live activities in one static stack, so that an activity can be looked up by class or all
 * of them finished at once.
 */
package com.ZalteZa.Taomodle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity 创建时加入，销毁时移除。
 */
public class AppManager {

	/**
	 * Static and shared by every caller. The singleton instance holds no state of its own.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 移除一个Activity（未登记的也可传入） */
	public void clearActivityInstance(Activity activity) {
		activityStack.remove(activity);
	}

	/** 结束所有Activity */
	public void finishAllActivity() {
		// Iterates over a copy, so the stack can change while the loop runs without breaking
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// Empties the stack, including activities that were already finishing.
		activityStack.clear();
	}

	/** 获取栈中指定类的Activity，没有时返回null */
	public static Activity getActivity(Class<?> cls) {
		// Returns the first match in push order, which is the oldest instance of that exact class.
		// Subclasses do not match.
		for (Activity activity : activityStack) {
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}
}
