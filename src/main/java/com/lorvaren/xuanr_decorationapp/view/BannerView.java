/*
 * The constructor builds one clickable page and one indicator dot per image URL. A page-change
 * listener lights the dot for the selected page. While the view is attached to a window, a
 * self-reposting runnable advances the pager every 5 seconds and wraps from the last page to the
 * first. onMeasure forces the height to two fifths of the measured width. The page list is fixed
 * at construction.
 */
package com.lorvaren.xuanr_decorationapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播条：每个广告图一页，每 5 秒翻到下一页，下方是页面指示器；
 * 点击某页时把该页序号交给 AdClickCallback。高度为宽度的 2/5。
 */
public class BannerView extends FrameLayout {

	private ViewPager pager;
	private List<ImageView> indicatorViews = new ArrayList<ImageView>();
	/**
	 * Set once in the constructor to the number of image URLs; the rotator reads it.
	 */
	private int pageCount;

	/**
	 * Reposts itself even when it does not advance, so the cycle continues until
	 * onDetachedFromWindow removes it. Example with three pages: 0, 1, 2, then back to 0.
	 */
	private Runnable rotator = new Runnable() {
		@Override
		public void run() {
			if (pageCount > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount);
			}
			postDelayed(this, 5000);
		}
	};

	public BannerView(Context context, List<String> imageUrls, final AdClickCallback callback) {
		super(context);
		pager = new ViewPager(context);
		// Added before the indicator layout, so the dots are drawn on top of the pager.
		addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout indicatorLayout = new LinearLayout(context);
		addView(indicatorLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

		List<ImageView> pageViews = new ArrayList<ImageView>();
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			BitmapUtilsHolder.getBitmapUtils(context).display(imageView, imageUrls.get(i));
			// A per-iteration copy, so each click listener reports its own page index.
			final int index = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callback != null) {
						callback.onAdClick(index);
					}
				}
			});
			pageViews.add(imageView);

			ImageView indicator = new ImageView(context);
			// The dots are 15 by 15 with 5 margins, in raw pixels, not dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
			params.setMargins(5, 5, 5, 5);
			// Only the first dot starts lit, matching the pager's initial page 0.
			indicator.setBackgroundResource(i == 0 ? R.drawable.ic_banner_indicator_on
					: R.drawable.ic_banner_indicator_normal);
			indicatorLayout.addView(indicator, params);
			indicatorViews.add(indicator);
		}
		pageCount = pageViews.size();
		pager.setAdapter(new ImagePagerAdapter(pageViews));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < indicatorViews.size(); i++) {
					// Example: selecting page 2 of 4 lights dot 2 and resets dots 0, 1 and 3.
					indicatorViews.get(i).setBackgroundResource(i == position
							? R.drawable.ic_banner_indicator_on : R.drawable.ic_banner_indicator_normal);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a width of 500 gives an exact height of 200, whatever height the parent
		// offered.
		int height = MeasureSpec.getSize(widthMeasureSpec) * 2 / 5;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing before posting keeps a repeated attach from stacking two rotators.
		removeCallbacks(rotator);
		postDelayed(rotator, 5000);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(rotator);
		super.onDetachedFromWindow();
	}
}
