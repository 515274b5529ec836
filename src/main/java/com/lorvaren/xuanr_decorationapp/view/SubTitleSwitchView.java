/*
 * The constructor creates one square, center-cropped image cell per URL. Each cell's click
 * listener reports its own index and the total count. The listener field is read at click time, so
 * it may be set after construction and can be replaced or cleared.
 */
package com.lorvaren.xuanr_decorationapp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.List;

/**
 * 横排的一行小图，每格 itemWidth 宽；点击某格时回调 OnPictureClickListener
 */
public class SubTitleSwitchView extends LinearLayout {

	private OnPictureClickListener pictureClickListener;

	public SubTitleSwitchView(Context context, int itemWidth, List imageUrls) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		// count is fixed at construction and passed to every click.
		final int count = imageUrls.size();
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each cell is itemWidth square in pixels and has 4 on every side, so it takes
			// itemWidth+8 of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			params.setMargins(4, 4, 4, 4);
			imageView.setLayoutParams(params);
			// Each element of the raw List must be a String; anything else throws
			// ClassCastException.
			BitmapUtilsHolder.getBitmapUtils(context).display(imageView, (String) imageUrls.get(i));
			final int index = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a listener, clicks are ignored.
					if (pictureClickListener != null) {
						pictureClickListener.onPictureClick(index, count);
					}
				}
			});
			addView(imageView);
		}
	}

	public void setOnSubTitleSwitchListener(OnPictureClickListener listener) {
		pictureClickListener = listener;
	}
}
