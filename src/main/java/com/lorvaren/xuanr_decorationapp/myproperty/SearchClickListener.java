/*
 * Opens SearchPropertyActivity from DecorationMyProperty with a new explicit intent whenever the
 * bound view is tapped, whatever view it is.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final DecorationMyProperty myProperty;

	SearchClickListener(DecorationMyProperty myProperty) {
		super();
		this.myProperty = myProperty;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(myProperty,SearchPropertyActivity.class);
		myProperty.startActivity(intent);
	}

}
