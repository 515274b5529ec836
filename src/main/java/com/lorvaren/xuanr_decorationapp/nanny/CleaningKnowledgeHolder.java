/*
 * Caches a list row's TextView so recycled rows skip findViewById.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.TextView;

final class CleaningKnowledgeHolder{
	final CleaningKnowledge knowledge;
	CleaningKnowledgeHolder(CleaningKnowledge activity) {
		knowledge = activity;
	}
	public TextView textView;
}
