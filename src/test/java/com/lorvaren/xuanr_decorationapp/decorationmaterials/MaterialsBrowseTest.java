/*
 * Opens DecorationMaterials against the shared test server and checks the first plate's merchant
 * list. The plate strip is a GridView, and the list's row 0 gains a BannerView. A merchant row
 * opens MaterialsCompanyInfo with its COMPANYID and PLATECODE, and the advert block in row 5 opens
 * ADDisplay.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Material plates with the merchant list of the first plate, its rows and advert blocks. */
@RunWith(AppTestRunner.class)
public class MaterialsBrowseTest extends AppTestSupport {

	/**
	 * Builds a fresh view for one list position, header and footer included.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void platesShowMerchantsAndRowsOpenWhatTheyName() throws Exception {
		// Three more merchants under TAB 1 make the first plate's list long enough for row 5 to
		// exist.
		for (String id : new String[] { "391", "392", "393" }) {
			server.execute("INSERT INTO MERCHANT(ID, TAB, NAME, SUBTITLE, THUMB, VIEWS) VALUES (?, ?, ?, ?, ?, ?)",
					id, "1", "商家" + id, "", "", "1");
		}
		DecorationMaterials activity = Robolectric.buildActivity(DecorationMaterials.class).setup().get();
		await(() -> activity.findViewById(R.id.xlv_one_level_root) != null
				&& ((ListView) activity.findViewById(R.id.xlv_one_level_root)).getCount() == 7); // header, five merchants, footer
		// The plate strip is the container's first child and holds three plates.
		GridView grid = (GridView) ((android.view.ViewGroup) activity.findViewById(R.id.gridviewcontainer)).getChildAt(0);
		assertEquals(3, grid.getCount());
		ListView list = (ListView) activity.findViewById(R.id.xlv_one_level_root);
		android.view.ViewGroup header = (android.view.ViewGroup) row(list, 0);
		// The header gets its second child, the banner, only after the banner data arrives.
		await(() -> header.getChildCount() == 2);
		assertTrue(header.getChildAt(1) instanceof BannerView);

		View first = row(list, 1);
		assertEquals("森林木地板", ((TextView) first.findViewById(R.id.block_description)).getText().toString());
		// Row 1 is the first merchant, 森林木地板; tapping it opens its info page with COMPANYID 301
		// and plate code 1.
		list.performItemClick(first, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaterialsCompanyInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("301", opened.getStringExtra("COMPANYID"));
		assertEquals("1", opened.getStringExtra("PLATECODE"));

		// The advert block in row 5 is awaited because it turns visible after the rows are shown.
		await(() -> row(list, 5).findViewById(R.id.ad_block_row).getVisibility() == View.VISIBLE);
		View fifth = row(list, 5);
		assertEquals("建材精选", ((TextView) fifth.findViewById(R.id.block_title)).getText().toString());
		// The block's advert id AD-C-1-1-1 goes into the ADDisplay intent.
		fifth.findViewById(R.id.ad_block_row).performClick();
		Intent advert = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), advert.getComponent().getClassName());
		assertEquals("AD-C-1-1-1", advert.getStringExtra("ADID"));
	}
}
