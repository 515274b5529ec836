/*
 * Full-screen pager for a list of image URLs passed in the launching Intent. The "isAD" extra
 * picks a mode that sets overlay visibility at start and the reaction to a page tap. "true" shows
 * a scrollable description overlay, "false" shows a page counter and closes on tap, and "tuku"
 * shows a counter that a tap toggles. Fragments reach run() through ActionCallback, and the
 * starting page comes from "image_index" unless saved state supplies "STATE_POSITION".
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.lorvaren.xuanr_decorationapp.R;


public class ImagePagerActivity extends FragmentActivity implements ActionCallback
{



    private ImagePagerAdapter2 adapter;
    private ArrayList imageUrls;
    HackyViewPager viewPager;
    TextView descriptionView;
    ArrayList descriptions;
    RelativeLayout descriptionLayout;
    TextView pageCounter;
    /**
     * Only "true", "false" and "tuku" are handled. Any other value, or a missing extra, leaves
     * both overlays as the layout sets them and makes run() do nothing.
     */
    String adType;

    /**
     * Starts from the "image_index" extra, defaulting to 0, and is replaced by the saved position
     * when the activity is recreated.
     */
    private int currentPosition;
    
    
    private void initViewPager()
    {
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PagerChangeListener(this));
    }

    private void initViews()
    {
        viewPager = (HackyViewPager)findViewById(R.id.image_pager);
        // Must run after imageUrls is read from the Intent, because the adapter receives that list
        // here.
        adapter = new ImagePagerAdapter2(this, getSupportFragmentManager(), imageUrls);
        pageCounter = (TextView)findViewById(R.id.page_counter);
        descriptionView = (TextView)findViewById(R.id.image_description);
        // Lets a description longer than the TextView's height scroll inside it.
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        descriptionLayout = (RelativeLayout)findViewById(R.id.description_layout);
    }

    	// Toggles the overlay on a page click and broadcasts whether it was hidden
    	@Override
    	public void run() {
		// Literal-first equals keeps a null adType from throwing. Both branches send the
		// "onClickPagerListener" action, so any receiver can follow the overlay state.
		if ("true".equals(adType)) {
			if (descriptionLayout.getVisibility() == View.VISIBLE) {
				descriptionLayout.setVisibility(View.GONE);

				Intent intent = new Intent("onClickPagerListener");
				intent.putExtra("isClick", true);
				sendBroadcast(intent);
			} else {
				descriptionLayout.setVisibility(View.VISIBLE);
				Intent intent1 = new Intent("onClickPagerListener");
				intent1.putExtra("isClick", false);
				sendBroadcast(intent1);
			}
		} else if ("false".equals(adType)) {
			finish();
		}
		else if ("tuku".equals(adType)) {
			if (pageCounter.getVisibility() == View.VISIBLE) {
				pageCounter.setVisibility(View.GONE);

				
				Intent intent = new Intent("onClickPagerListener");
				intent.putExtra("isClick", true);
				sendBroadcast(intent);
			} else {
				pageCounter.setVisibility(View.VISIBLE);
				Intent intent1 = new Intent("onClickPagerListener");
				intent1.putExtra("isClick", false);
				sendBroadcast(intent1);
			}
		}

	}

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.image_detail_pager);
        currentPosition = getIntent().getIntExtra("image_index", 0);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        descriptions = getIntent().getStringArrayListExtra("stringlist");
        adType = getIntent().getStringExtra("isAD");
        initViews();
        initViewPager();
        if ("false".equals(adType)) {
			pageCounter.setVisibility(View.VISIBLE);
			descriptionLayout.setVisibility(View.GONE);
			// Formatted with page 1 and the adapter's count; with five URLs, the arguments are 1
			// and 5.
			String foo1 = getString(R.string.photoview_viewpager_text, 1,
					viewPager.getAdapter().getCount());
			pageCounter.setText(foo1);
		} else if ("true".equals(adType)) {
			pageCounter.setVisibility(View.GONE);
			descriptionLayout.setVisibility(View.VISIBLE);
			// With a null or empty descriptions list the description text keeps its layout
			// default.
			if (descriptions != null) {
				if (descriptions.size() > 0) {
					// Takes three arguments: page 1, the page count and the first description.
					String foo = getString(R.string.photoview_viewpager_ad_text,1,
							viewPager.getAdapter().getCount(),descriptions.get(0));
					descriptionView.setText(foo);
				}
			}
		}
        else if ("tuku".equals(adType)) {
			pageCounter.setVisibility(View.VISIBLE);
			descriptionLayout.setVisibility(View.GONE);
			String foo1 = getString(R.string.photoview_viewpager_text, 1,
					viewPager.getAdapter().getCount());
			pageCounter.setText(foo1);
		}
        // Saved state wins over the Intent, so a rotated or recreated activity returns to the page
        // being viewed.
        if(bundle != null)
            currentPosition = bundle.getInt("STATE_POSITION");
        // Applied after the adapter is attached, so the position refers to an existing page.
        viewPager.setCurrentItem(currentPosition);
    }

    public void onSaveInstanceState(Bundle bundle)
    {
        // Stores only the current page; nothing else in this activity is saved here.
        bundle.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }


}
