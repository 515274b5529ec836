/*
 * Click listener that cancels the AlertDialog passed to its constructor; which view was clicked
 * does not matter.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final MineActivity activity;

	private final AlertDialog dialog;

	DialogDismissListener(MineActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
