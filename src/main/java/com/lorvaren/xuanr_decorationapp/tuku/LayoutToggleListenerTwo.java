/*
 * Toggles one panel among three on click. Hiding an open panel leaves the others untouched, while
 * opening a closed panel also sets the two other panels to GONE.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.View;
import android.widget.LinearLayout;

/** 展开或收起面板，展开时收起另外两个 */
class LayoutToggleListenerTwo implements View.OnClickListener {
	final MapStorage storage;
	private final LinearLayout panel, otherPanel, thirdPanel;

	/**
	 * The first LinearLayout is the toggled panel; the second and third are only ever hidden by
	 * this listener, never shown.
	 */
	LayoutToggleListenerTwo(MapStorage mapStorage, LinearLayout panel,
			LinearLayout otherPanel, LinearLayout thirdPanel) {
		this.storage = mapStorage;
		this.panel = panel;
		this.otherPanel = otherPanel;
		this.thirdPanel = thirdPanel;
	}

	@Override
	public void onClick(View arg0) {
		// An open panel just closes; a closed one opens and closes the other two.
		if (this.panel.getVisibility() == View.VISIBLE) {
			this.panel.setVisibility(View.GONE);
			return;
		}
		this.panel.setVisibility(View.VISIBLE);
		this.otherPanel.setVisibility(View.GONE);
		this.thirdPanel.setVisibility(View.GONE);
	}
}
