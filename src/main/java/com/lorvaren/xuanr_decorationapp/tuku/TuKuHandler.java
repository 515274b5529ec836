/*
 * Holds a TuKuFragment reference; every message falls into the empty default branch, so nothing is
 * acted on.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Handler;
import android.os.Message;

/** 图库Handler，目前不处理任何消息 */
class TuKuHandler extends Handler {
	final TuKuFragment fragment;

	TuKuHandler(TuKuFragment tuKuFragment) {
		this.fragment = tuKuFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
		}
	}
}
