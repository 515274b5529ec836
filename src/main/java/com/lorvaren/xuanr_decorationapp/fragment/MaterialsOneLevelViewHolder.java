/*
 * Caches the views of one materials row, including its optional three-image block, so that
 * MaterialsOneLevelAdapter can refill a recycled row without repeated findViewById calls.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MaterialsOneLevelViewHolder {
		public RelativeLayout itemRoot;
		public LinearLayout blockRow;
		public TextView title;
		public TextView commentCount;
		public TextView blockTitle;
		public TextView subtitle;
		public TextView viewCount;
		public ImageView thumbnail;
		
		public ImageView blockImageOne;
		public ImageView blockImageTwo;
		public ImageView blockImageThree;
		
		/**
		 * These are the containers around the three block images; the adapter makes each one
		 * visible whenever a block is drawn.
		 */
		public View blockContainerOne;
		public View blockContainerTwo;
		public View blockContainerThree;
		
		final MaterialsOneLevelInterface anInterface;
		
		MaterialsOneLevelViewHolder(MaterialsOneLevelInterface anInterface){
			this.anInterface = anInterface;
		}
}
