/*
 * Logs the user out by clearing the saved token data through AccessTokenKeeper, using the
 * application context. It then calls exitApp() on the ExitApplication singleton; the clear always
 * runs first.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;

class LogoutClickListener implements View.OnClickListener {
	final MineActivity activity;

	LogoutClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AccessTokenKeeper.clear(activity
				.getApplicationContext());
		ExitApplication.getInstance().exitApp();
	}
}
