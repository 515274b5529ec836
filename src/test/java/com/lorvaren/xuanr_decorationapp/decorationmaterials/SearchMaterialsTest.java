/*
 * Opens the merchant search from the DecorationMaterials plates screen and runs it with the
 * keyboard's search action. The search helper returns the new SearchMaterialsActivity straight
 * after that action, so each test waits for the list or the tip itself. The second test calls it
 * twice, each time building a fresh plates screen.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Searching merchants by keyword, from the search button of the plates screen. */
@RunWith(AppTestRunner.class)
public class SearchMaterialsTest extends AppTestSupport {

	private SearchMaterialsActivity search(String keyword) throws Exception {
		DecorationMaterials plates = Robolectric.buildActivity(DecorationMaterials.class).setup().get();
		// the search button is bound once the plates arrive
		await(() -> plates.findViewById(R.id.decoration_materials_back).hasOnClickListeners());
		// The view with id decoration_materials_back is the one that opens the search screen;
		// startNext builds the SearchMaterialsActivity that tap started.
		plates.findViewById(R.id.decoration_materials_back).performClick();
		SearchMaterialsActivity activity = startNext(plates, SearchMaterialsActivity.class);
		EditText input = (EditText) activity.findViewById(R.id.search_materials_keyword);
		input.setText(keyword);
		// The search is fired as IME_ACTION_SEARCH on the EditText, as if from the keyboard, not
		// by a button.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return activity;
	}

	@Test
	public void keywordFindsMerchantsAndRowOpensMerchant() throws Exception {
		SearchMaterialsActivity activity = search("地板");
		ListView list = (ListView) activity.findViewById(R.id.search_result_list);
		await(() -> list.getCount() == 4); // header, two merchants, footer
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("森林木地板", ((TextView) first.findViewById(R.id.hori_item_title)).getText().toString());
		// The fan count shows with the 粉丝： prefix in the hori_price view.
		assertEquals("粉丝：356", ((TextView) first.findViewById(R.id.hori_price)).getText().toString());
		assertEquals("橡木地板馆", ((TextView) list.getAdapter().getView(2, null, list)
				.findViewById(R.id.hori_item_title)).getText().toString());
		// The row tap passes the merchant id and name as COMPANYID and COMPANYNAME, the extras
		// MerchantSeriesTest uses to open the same merchant page.
		list.performItemClick(first, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaterialsCompanyInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("301", opened.getStringExtra("COMPANYID"));
		assertEquals("森林木地板", opened.getStringExtra("COMPANYNAME"));
	}

	@Test
	public void emptyKeywordAsksForOneAndNoMatchShowsTip() throws Exception {
		// A keyword of only spaces counts as empty and gives a toast instead of a search, so the
		// returned activity is not kept.
		search("  ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		SearchMaterialsActivity activity = search("没有这种建材");
		View tip = activity.findViewById(R.id.empty_result_tip);
		// No match shows empty_result_tip and sets the list to GONE rather than leaving an empty
		// list on screen.
		await(() -> tip.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.search_result_list).getVisibility());
	}
}
