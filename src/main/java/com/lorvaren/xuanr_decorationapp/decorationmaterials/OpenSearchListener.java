/*
 * Click handler for DecorationMaterials that starts SearchMaterialsActivity with an explicit
 * intent. The clicked view is not inspected, so any view it is attached to opens the search
 * screen.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenSearchListener implements OnClickListener {
	final DecorationMaterials materials;

	OpenSearchListener(DecorationMaterials decorationmaterials) {
		materials = decorationmaterials;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(materials, SearchMaterialsActivity.class);
		materials.startActivity(intent);
	}
}
