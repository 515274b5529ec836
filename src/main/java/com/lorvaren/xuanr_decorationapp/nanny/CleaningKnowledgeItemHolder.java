/*
 * Caches a content row's text and image views so recycled rows skip findViewById.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.ImageView;
import android.widget.TextView;

final class CleaningKnowledgeItemHolder{
	final CleaningKnowledgeItem item;
	CleaningKnowledgeItemHolder(CleaningKnowledgeItem activity) {
		item = activity;
	}
	public ImageView imageView;
	public TextView textView;
}
