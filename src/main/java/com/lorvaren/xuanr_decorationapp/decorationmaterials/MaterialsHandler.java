/*
 * Finishes setting up DecorationMaterials once PlateListListener has filled plateList and sent
 * 1001, running initViews, bindListeners, initGrid and resetPage in that order; other codes do
 * nothing.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Handler;
import android.os.Message;

class MaterialsHandler extends Handler {
	final DecorationMaterials materials;

	MaterialsHandler(DecorationMaterials decorationmaterials) {
		materials = decorationmaterials;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1001:
			materials.initViews();
			materials.bindListeners();
			materials.initGrid();
			materials.resetPage();
		}
	}

	
}
