/*
 * On "sendCommentSuccess2" it reads the "position" extra and opens TuKuInfo. The matching
 * pictureList entry is passed to it as "imageid".
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** TuKuInfoReceiver广播接收者 */
class TuKuInfoReceiver extends BroadcastReceiver {
	final TuKuFragment fragment;

	TuKuInfoReceiver(TuKuFragment tuKuFragment) {
		this.fragment = tuKuFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("sendCommentSuccess2".equals(intent.getAction())) {
			int pos = intent.getIntExtra("position", 0);
			// A missing extra defaults to 0; a null list or an out-of-range position returns
			// without starting anything.
			if (this.fragment.pictureList == null || pos < 0
					|| pos >= this.fragment.pictureList.size()) {
				return;
			}

			Intent info = new Intent(this.fragment.getActivity(), TuKuInfo.class);
			info.putExtra("imageid", (String) this.fragment.pictureList.get(pos));
			this.fragment.startActivity(info);

		}
	}
}
