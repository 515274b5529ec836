/*
 * Opens SearchDesignerActivity, using the plate screen it holds as the launch context, when that
 * screen's more button is clicked.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvaren.xuanr_decorationapp.designer.SearchDesignerActivity;

class DecorationNannyClickListener implements OnClickListener {
	final DecorationNanny nanny;
	DecorationNannyClickListener(DecorationNanny activity) {
		nanny = activity;
	}

	@Override
	public void onClick(View v) {
		nanny.startActivity(new Intent(nanny,SearchDesignerActivity.class));
	}
}
