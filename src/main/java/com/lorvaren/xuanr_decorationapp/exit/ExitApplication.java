package com.lorvaren.xuanr_decorationapp.exit;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds every activity passed to addActivity, so exitApp can finish them together.
 */
public class ExitApplication extends Application {

	private List activities = new LinkedList();
	private static ExitApplication instance;

	private ExitApplication() {
	}

	public static ExitApplication getInstance() {
		if (instance == null)
			instance = new ExitApplication();
		return instance;
	}

	public void addActivity(Activity activity) {
		for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
			if (((Activity) iterator.next()).isFinishing())
				iterator.remove();
		}
		activities.add(activity);
	}

	/**
	 * Finishes the activities in the order they were added, then ends the process. Entries whose
	 * activity is finishing are dropped whenever a new one is added.
	 */
	public void exitApp() {
		Activity activity;
		// finish() sits in the update clause, so it runs after each next() has assigned activity.
		for (Iterator iterator = activities.iterator(); iterator.hasNext(); activity
				.finish()) {
			activity = (Activity) iterator.next();
		}
		System.exit(0);
	}
}
