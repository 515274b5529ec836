/*
 * Browses decoration companies by category in DecorationCompany and searches them in
 * SearchCompanyActivity, against the shared test server. The category strip is a GridView whose
 * plates switch the pages of a ViewPager. Each page holds a list whose row 0 carries the banner,
 * whose company rows open CompanyInfo with a COMPANYID, and whose row 5 can show an advert block
 * that opens ADDisplay. More rows load through the footer row's first child. The tests check that
 * returning to a plate starts again from its first page, that search stops at the end, and that a
 * new search replaces the rows.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.view.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Companies by category (rows, banner, advert blocks) and the company search. */
@RunWith(AppTestRunner.class)
public class CompanyBrowseTest extends AppTestSupport {

	/**
	 * Builds a fresh view for one adapter position, header and footer included, so rows can be
	 * read and tapped without layout; CompanyDetailTest imports it too.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Depth-first search that returns the view itself when it has the type, else the first match
	 * among its children in order, else null.
	 */
	static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		// The instanceof test in the loop condition stops at leaf views, which have no children to
		// visit.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void categoriesListCompaniesWithBannerAndAdvertBlocks() throws Exception {
		DecorationCompany activity = Robolectric.buildActivity(DecorationCompany.class).setup().get();
		// The pager and its adapter appear only after the category data arrives, so both are
		// awaited before use.
		await(() -> activity.findViewById(R.id.pure_grid_pager) != null
				&& ((ViewPager) activity.findViewById(R.id.pure_grid_pager)).getAdapter() != null);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pure_grid_pager);
		GridView strip = (GridView) ((ViewGroup) activity.findViewById(R.id.pure_grid_gridview_container)).getChildAt(0);
		// The strip has three plates, and the second is named 工装公司.
		assertEquals(3, strip.getCount());
		assertEquals("工装公司", ((TextView) strip.getAdapter().getView(1, null, strip)).getText().toString());
		View page = ((FragmentListAdapter) pager.getAdapter()).getItem(0).getView();
		ListView list = (ListView) page.findViewById(R.id.xListView5);
		// More than 10 rows and a BannerView inside mean both the companies and the banner have
		// loaded.
		await(() -> list.getCount() > 10 && find(list, BannerView.class) != null);

		// Position 0 is the header holding the banner, so the first company sits at 1 and opens
		// CompanyInfo for 801.
		View first = row(list, 1);
		assertEquals("匠心装饰", text(first, R.id.company_item_title_tv));
		list.performItemClick(first, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(CompanyInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("801", opened.getStringExtra("COMPANYID"));

		// The first ImageView inside the banner is the tappable picture, carrying advert id
		// AD-J-A1-1-1.
		View banner = find(find(list, BannerView.class), android.widget.ImageView.class);
		banner.performClick();
		assertEquals("AD-J-A1-1-1", shadowOf(activity).getNextStartedActivity().getStringExtra("ADID"));

		// The advert block in row 5 is awaited because it turns visible after the rows are shown.
		await(() -> row(list, 5).findViewById(R.id.lay_advert).getVisibility() == View.VISIBLE);
		row(list, 5).findViewById(R.id.lay_advert).performClick();
		Intent advert = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), advert.getComponent().getClassName());
		assertEquals("AD-J-1-1-1", advert.getStringExtra("ADID"));
	}

	/** Taps a plate once the strip has laid its names out (a page change gives it a new adapter). */
	static void tap(GridView strip, int plate) throws Exception {
		// performItemClick needs the child view, which exists only once the strip has laid out a
		// child for every item.
		await(() -> strip.getChildCount() == strip.getCount());
		strip.performItemClick(strip.getChildAt(plate), plate, plate);
	}

	@Test
	public void backOnAPlateShowsItsFirstPageAndOneBannerThenPagesOn() throws Exception {
		// Eleven extra companies, 815 to 825, under TAB 3 give the plate tapped below more rows
		// than one page holds.
		for (int i = 815; i <= 825; i++) {
			server.execute("INSERT INTO COMPANY(ID, TAB, NAME, LOGO, INFO, DESCRIPTION) VALUES (?, ?, ?, ?, ?, ?)",
					"" + i, "3", "软装工作室" + i, "", "", "");
		}
		DecorationCompany activity = Robolectric.buildActivity(DecorationCompany.class).setup().get();
		await(() -> activity.findViewById(R.id.pure_grid_gridview_container) != null
				&& ((ViewGroup) activity.findViewById(R.id.pure_grid_gridview_container)).getChildCount() > 0);
		GridView strip = (GridView) ((ViewGroup) activity.findViewById(R.id.pure_grid_gridview_container)).getChildAt(0);
		tap(strip, 2);
		// Finds the page fragment by the android:switcher:<pager id>:<position> tag form that
		// FragmentPagerAdapter gives its pages, here position 2.
		ListView list = (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pure_grid_pager + ":2").getView().findViewById(R.id.xListView5);
		// 12 rows means the header, ten companies and the footer at 11.
		await(() -> list.getCount() == 12 && row(list, 5).findViewById(R.id.lay_advert).getVisibility() == View.VISIBLE);
		// The footer's first child is the load-more control; the same view is tapped again after
		// switching plates.
		View more = ((ViewGroup) row(list, 11)).getChildAt(0);
		more.performClick();
		await(() -> list.getCount() == 14);

		// Going to plate 1 and back to 2 must reset the list to its first page, so 14 rows drop
		// back to 12 and row 1 is 雅居软装 again.
		tap(strip, 1);
		tap(strip, 2);
		await(() -> list.getCount() == 12 && row(list, 5).findViewById(R.id.lay_advert).getVisibility() == View.VISIBLE);
		assertEquals("雅居软装", text(row(list, 1), R.id.company_item_title_tv));
		more.performClick();
		await(() -> list.getCount() == 14);
		// After the second page loads, row 12 holds the last inserted company, 软装工作室825.
		assertEquals("软装工作室825", text(row(list, 12), R.id.company_item_title_tv));
		assertEquals(2, ((ViewGroup) row(list, 0)).getChildCount()); // refresh hint and one banner
	}

	/**
	 * Types the keyword and fires IME_ACTION_SEARCH, as the keyboard's search key would.
	 */
	private SearchCompanyActivity search(String keyword) {
		SearchCompanyActivity activity = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
		EditText edit = (EditText) activity.findViewById(R.id.et_search_keyword);
		edit.setText(keyword);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return activity;
	}

	@Test
	public void searchOpensTheTappedCompanyAndPagesPastTheEnd() throws Exception {
		SearchCompanyActivity activity = search("装饰");
		ListView list = (ListView) activity.findViewById(R.id.company_search_list);
		await(() -> list.getCount() == 12); // 10 rows + header + footer
		View second = row(list, 2);
		assertEquals("美居装饰", text(second, R.id.home_item_title));
		// Position 2 is the second result, 美居装饰, which opens CompanyInfo for 802.
		list.performItemClick(second, 2, 2);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(CompanyInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("802", opened.getStringExtra("COMPANYID"));

		// The footer's first child is the load-more text; its label returns to 加载更多 when a load
		// ends.
		View footer = ((ViewGroup) row(list, list.getCount() - 1)).getChildAt(0);
		footer.performClick();
		await(() -> list.getCount() == 14 && "加载更多".equals(((TextView) footer).getText().toString()));
		// A tap past the last result adds nothing, so the count stays 14 and row 12 is still the
		// twelfth result.
		footer.performClick();
		await(() -> "加载更多".equals(((TextView) footer).getText().toString()));
		assertEquals(14, list.getCount());
		assertEquals("家和装饰第12分店", text(row(list, 12), R.id.home_item_title));
	}

	@Test
	public void enterOverShownRowsSearchesOnceAndReplacesThem() throws Exception {
		SearchCompanyActivity activity = search("装饰");
		ListView list = (ListView) activity.findViewById(R.id.company_search_list);
		await(() -> list.getCount() == 12);
		EditText edit = (EditText) activity.findViewById(R.id.et_search_keyword);
		// Enter is sent as both key down and key up, yet only one search may run.
		edit.setText("美居");
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		shadowOf(list).populateItems(); // the list redraws before the answer
		// 3 rows means the header, the single match 美居装饰 and the footer.
		await(() -> list.getCount() == 3);
		// The pause and idle give a second answer time to arrive; a count still at 3 shows the
		// rows were replaced and not appended to.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getCount());
		assertEquals("美居装饰", text(row(list, 1), R.id.home_item_title));
	}

	@Test
	public void searchWithoutMatchShowsNoRows() throws Exception {
		SearchCompanyActivity activity = search("不存在的公司");
		// With no match the empty notice shows and the list is hidden.
		await(() -> activity.findViewById(R.id.tv_search_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.company_search_list).getVisibility());
	}
}
