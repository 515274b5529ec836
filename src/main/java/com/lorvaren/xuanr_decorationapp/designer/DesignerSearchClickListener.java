/*
 * Opens SearchDesignerActivity from DecorationDesigner on any click, whatever view the listener is
 * attached to.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class DesignerSearchClickListener implements OnClickListener{

	final DecorationDesigner designer;

	DesignerSearchClickListener(DecorationDesigner decorationDesigner) {
		designer = decorationDesigner;
	}

	@Override
	public void onClick(View v) {
		designer.startActivity(new Intent(designer,SearchDesignerActivity.class));
	}
}
