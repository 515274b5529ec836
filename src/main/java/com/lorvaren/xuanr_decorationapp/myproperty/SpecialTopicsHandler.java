/*
 * Applies reply results on the thread it was created on. Codes 1001 and 1002 push topicData and
 * secondTopicData into their adapters, 1003 redraws the header, and 1004, posted when the adverts
 * arrive, only refreshes topicAdapter. Other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Handler;
import android.os.Message;

class SpecialTopicsHandler extends Handler {

	final SpecialTopics owner;

	SpecialTopicsHandler(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1004:
			owner.topicAdapter.notifyDataSetChanged();
			break;

		case 1001:
			owner.topicAdapter.updateData(owner.topicData);
			break;
			
		case 1002:
			owner.secondTopicAdapter.updateData(owner.secondTopicData);
			break;
			
		case 1003:
			owner.updateHeader();
			break;
		}

	}
}
