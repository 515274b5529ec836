/*
 * Caches the views of one property row and its optional three-image advert block, letting
 * MyPropertyOneLevelAdapter refill recycled rows without repeated lookups.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MyPropertyOneLevelViewHolder {
		public RelativeLayout itemRoot;
		public LinearLayout blockRow;
		public TextView title;
		public TextView subtitle;
		public TextView viewCount;
		public TextView commentCount;
		public TextView blockTitle;
		public ImageView thumbnail;
		
		public ImageView blockImageOne;
		public ImageView blockImageTwo;
		public ImageView blockImageThree;
		
		/**
		 * These are the wrappers around the block images; the adapter makes each one visible when
		 * a block is drawn.
		 */
		public View blockContainerOne;
		public View blockContainerTwo;
		public View blockContainerThree;
		
		final MyPropertyOneLevelInterface anInterface;
		MyPropertyOneLevelViewHolder(MyPropertyOneLevelInterface anInterface){
			this.anInterface = anInterface;
		}
}
