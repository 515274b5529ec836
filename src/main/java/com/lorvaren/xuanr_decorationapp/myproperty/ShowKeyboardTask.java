/*
 * Timer task that asks the input method service to show the soft keyboard for the activity's
 * searchInput; run executes on the Timer's thread.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final SearchPropertyActivity activity;

    ShowKeyboardTask(SearchPropertyActivity paramSearchPropertyActivity) {
    	activity = paramSearchPropertyActivity;
    }

    public void run() {
        ((InputMethodManager) activity.searchInput.getContext().getSystemService("input_method"))
                .showSoftInput(activity.searchInput, 0);
    }
}
