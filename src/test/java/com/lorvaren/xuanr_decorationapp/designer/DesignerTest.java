/*
 * Drives the designer screens: the plate list, the keyword search with its paging, a designer's
 * detail page, a work case and a blog entry. Helpers add designers straight into the database,
 * build the search screen with a keyword sent through the search action, and take the next started
 * intent while asserting its target class. Most checks build rows through the adapter and compare
 * the extras a tap puts on the started intent. Several tests read activity fields such as plates,
 * searchEdit, listView, loadState and details, so those must stay reachable from this package.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.OrderTwoActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Designers: plates and list, search, detail, a case, a blog with its comments. */
@RunWith(AppTestRunner.class)
public class DesignerTest extends AppTestSupport {

	/**
	 * Builds a fresh row view for a position through the adapter, whatever the list has laid out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Inserts count designers numbered from from, each as a USERS row and a DESIGNER row with the
	 * given tab and studio. Ids pad the number to four digits after 1391111, so from 101 gives
	 * 13911110101 and nickname 设计师101; numbers above 9999 widen the id.
	 */
	private static void storeDesigners(String tab, String studio, int from, int count) throws Exception {
		for (int i = from; i < from + count; i++) {
			String id = "1391111" + String.format("%04d", i);
			server.execute("INSERT INTO USERS(ID, NICKNAME) VALUES (?, ?)", id, "设计师" + i);
			server.execute("INSERT INTO DESIGNER(ID, TAB, STUDIO, COVER, PRICE, SUMMARY, CREATED) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?)", id, tab, studio, "", "", "", "20240301100000");
		}
	}

	/**
	 * The search fires through the editor action, so callers check either the toast for a blank
	 * keyword or the list that fills afterwards.
	 */
	private static SearchDesignerActivity search(String keyword) {
		SearchDesignerActivity activity = Robolectric.buildActivity(SearchDesignerActivity.class).setup().get();
		activity.searchEdit.setText(keyword);
		activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return activity;
	}

	/**
	 * Fails unless the next started activity is the expected class and returns its intent for
	 * further checks; each call consumes one started intent.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void platesListDesignersRowsAndAdvertsOpenWhatTheyName() throws Exception {
		storeDesigners("1", "列表工作室", 1, 3);
		DecorationDesigner activity = Robolectric.buildActivity(DecorationDesigner.class).setup().get();
		// The list is looked up inside the condition because it is null until the plates have
		// loaded; 7 rows are awaited.
		await(() -> activity.findViewById(R.id.xlv_one_level_root) != null
				&& ((ListView) activity.findViewById(R.id.xlv_one_level_root)).getCount() == 7);
		assertEquals(3, activity.plates.size());
		ListView list = (ListView) activity.findViewById(R.id.xlv_one_level_root);
		View first = row(list, 1);
		assertEquals("王一凡", text(first, R.id.designer_item_title));
		list.performItemClick(first, 1, 1);
		Intent opened = next(activity, DesignerInfo.class);
		assertEquals("13900000001", opened.getStringExtra("USERID"));
		assertEquals("1", opened.getStringExtra("PLATECODE"));

		// The advert at position 5 is awaited as visible before the tap, since it may show after
		// the designer rows.
		await(() -> row(list, 5).findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
		row(list, 5).findViewById(R.id.ad_layout).performClick();
		assertEquals("AD-S-1-1-1", next(activity, ADDisplay.class).getStringExtra("ADID"));

		// Tapping the second plate moves the pager to page 1; that page's fragment is found by the
		// tag FragmentPagerAdapter gives it, android:switcher: then the pager id then the
		// position.
		GridView plates = (GridView) ((ViewGroup) activity.findViewById(R.id.plate_container)).getChildAt(0);
		plates.performItemClick(plates.getChildAt(1), 1, 1);
		View second = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.layout_pager + ":1").getView();
		ListView soft = (ListView) second.findViewById(R.id.xlv_one_level_root);
		await(() -> soft.getCount() == 3);
		assertEquals("刘雅婷", text(row(soft, 1), R.id.designer_item_title));

		// The view named fast_refresh_view is the one that opens the designer search.
		activity.findViewById(R.id.fast_refresh_view).performClick();
		next(activity, SearchDesignerActivity.class);
	}

	@Test
	public void searchMatchesKeywordAndOpensDesigner() throws Exception {
		SearchDesignerActivity activity = search("北欧");
		// 3 rows are a header and a footer around the single match for 北欧.
		await(() -> activity.listView.getCount() == 3);
		View first = row(activity.listView, 1);
		assertEquals("陈思远", text(first, R.id.search_title));
		activity.listView.performItemClick(first, 1, 1);
		Intent opened = next(activity, DesignerInfo.class);
		assertEquals("13900000002", opened.getStringExtra("USERID"));
	}

	@Test
	public void enterOverShownRowsSearchesOnceAndReplacesThem() throws Exception {
		SearchDesignerActivity activity = search("设计");
		await(() -> activity.listView.getCount() > 3);
		activity.searchEdit.setText("北欧");
		// Enter is sent as a raw key down and up rather than as an editor action; the test then
		// checks that this runs one search and that its results replace the shown rows instead of
		// adding to them.
		activity.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		activity.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		activity.listView.layout(0, 0, 480, 801); // the list redraws before the answer
		await(() -> activity.listView.getCount() == 3);
		// The pause and idle give any late second answer time to land; the count must still be 3
		// afterwards, so a doubled search would show here as extra rows.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, activity.listView.getCount());
		assertEquals("陈思远", text(row(activity.listView, 1), R.id.search_title));
	}

	@Test
	public void emptySearchAsksForKeywordOrShowsNothingFound() throws Exception {
		SearchDesignerActivity activity = search("  ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		activity.searchEdit.setText("没有这个人");
		activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// No match shows emptyText and sets the list to GONE.
		await(() -> activity.emptyText.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.listView.getVisibility());
	}

	@Test
	public void searchPagesOnAndPastTheEnd() throws Exception {
		// Eleven designers in tab 9 with the studio 分页工作室, numbered 101 to 111.
		storeDesigners("9", "分页工作室", 101, 11);
		SearchDesignerActivity activity = search("分页");
		// 12 rows are a header, ten designers and the footer, so a page holds ten; the footer sits
		// at position 11 with the load-more text as its first child.
		await(() -> activity.listView.getCount() == 12);
		TextView more = (TextView) ((ViewGroup) row(activity.listView, 11)).getChildAt(0);
		// The first load adds the eleventh designer, giving 13 rows, and loadState returns to
		// normal.
		more.performClick();
		await(() -> activity.listView.getCount() == 13 && "normal".equals(activity.loadState));
		// A second load past the end adds nothing: the count stays 13, the footer reads 加载更多 again
		// and emptyText stays hidden.
		more.performClick();
		await(() -> "normal".equals(activity.loadState) && "加载更多".equals(more.getText().toString()));
		assertEquals(13, activity.listView.getCount());
		assertEquals("设计师111", text(row(activity.listView, 11), R.id.search_title));
		assertEquals(View.GONE, activity.emptyText.getVisibility());
	}

	@Test
	public void detailShowsDesignerWorksAdvertsAndOrdersAndToggles() throws Exception {
		// Three works of type B for designer 13900000001, with ids 291 to 293.
		for (int i = 1; i <= 3; i++) {
			server.execute("INSERT INTO WORKS VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "29" + i, "13900000001", "B", "", "旧文" + i, "",
					"20230101100000", "");
		}
		Intent intent = new Intent().putExtra("USERID", "13900000001").putExtra("PLATECODE", "1");
		DesignerInfo activity = Robolectric.buildActivity(DesignerInfo.class, intent).setup().get();
		// The condition waits for the row count, the details list and the advert at position 6
		// together, as any of them may be ready before the others.
		await(() -> activity.worksListView.getCount() == 8 && activity.details.size() > 0
				&& row(activity.worksListView, 6).findViewById(R.id.item_layout).getVisibility() == View.VISIBLE);
		// Position 1 is the designer header with the studio, the details text and the order and
		// expand controls.
		View header = row(activity.worksListView, 1);
		assertTrue(text(header, R.id.company).contains("一凡设计工作室"));
		assertEquals("十年住宅设计经验，擅长小户型空间改造，注重动线与收纳。", text(header, R.id.details));
		assertEquals("九十平米两居室改造", text(row(activity.worksListView, 3), R.id.designer_name));

		row(activity.worksListView, 6).findViewById(R.id.item_layout).performClick();
		Intent advert = next(activity, ADDisplay.class);
		assertEquals("AD-S-1-2-1", advert.getStringExtra("ADID"));
		// The advert opens with commentnum as the string 0.
		assertEquals("0", advert.getStringExtra("commentnum"));

		header.findViewById(R.id.order_button).performClick();
		Intent order = next(activity, OrderTwoActivity.class);
		assertEquals("13900000001", order.getStringExtra("OBJECTID"));
		assertEquals("一凡设计工作室", order.getStringExtra("OBJECTNAME"));
		// Tapping footer_layout in the header collapses the details text to GONE.
		header.findViewById(R.id.footer_layout).performClick();
		assertEquals(View.GONE, header.findViewById(R.id.details).getVisibility());

		// Position 3 is the first work; its extras carry WORKSID 201 and WorkStype Z, unlike the
		// type B works added above.
		activity.worksListView.performItemClick(row(activity.worksListView, 3), 3, 3);
		Intent work = next(activity, DesignerWorkCase.class);
		assertEquals("201", work.getStringExtra("WORKSID"));
		assertEquals("Z", work.getStringExtra("WorkStype"));
		assertEquals("一凡设计工作室", work.getStringExtra("username"));
	}

	@Test
	public void caseShowsItsEntriesAndOrdersTheDesigner() throws Exception {
		DesignerInfo page = Robolectric.buildActivity(DesignerInfo.class,
				new Intent().putExtra("USERID", "13900000001").putExtra("PLATECODE", "1")).setup().get();
		// The case is reached through the detail page, so its intent is the one that page builds;
		// the wait also needs the title to show the studio name.
		await(() -> page.worksListView.getCount() > 4 && "一凡设计工作室".equals(text(page.findViewById(android.R.id.content), R.id.title_text)));
		page.worksListView.performItemClick(row(page.worksListView, 3), 3, 3);
		DesignerWorkCase activity = startNext(page, DesignerWorkCase.class);
		await(() -> activity.headerView.getVisibility() == View.VISIBLE);
		// The header's texts are compared as one bar-separated string: studio, case title, time
		// and a comment count of 2.
		assertEquals("一凡设计工作室|九十平米两居室改造|02-01 10:00:00|评论（2）|", shownText(activity.headerView));
		// The case list holds 4 rows.
		assertEquals(4, ((ListView) activity.findViewById(R.id.works_listview)).getCount());

		activity.findViewById(R.id.designer_detail_order_button).performClick();
		Intent order = next(activity, OrderTwoActivity.class);
		assertEquals("13900000001", order.getStringExtra("OBJECTID"));
		assertEquals("一凡设计工作室", order.getStringExtra("OBJECTNAME"));
	}

	@Test
	public void blogShowsLinesTakesCommentAndShares() throws Exception {
		Intent intent = new Intent().putExtra("WORKSID", "202").putExtra("USERID", "13900000001")
				.putExtra("username", "一凡设计工作室").putExtra("WorkStype", "B").putExtra("IMAGEURL", "");
		DesignerBoWen activity = Robolectric.buildActivity(DesignerBoWen.class, intent).setup().get();
		// The list is looked up inside the condition because it is null until the blog has loaded;
		// 4 rows are awaited.
		await(() -> activity.findViewById(R.id.list_view) != null
				&& ((ListView) activity.findViewById(R.id.list_view)).getCount() == 4);
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		// Row 1 is the first text line, which starts with two full-width spaces as its indent.
		assertEquals("　　小户型最缺的就是收纳空间。", text(row(list, 1), R.id.hot_property_text));
		assertEquals("精彩博文", ((TextView) activity.findViewById(R.id.bowen_title_text)).getText().toString());
		TextView count = (TextView) activity.findViewById(R.id.comment_count_text);
		assertEquals("0", count.getText().toString());

		EditText input = (EditText) activity.findViewById(R.id.comment_input);
		input.setText("收纳做得真好");
		// The first send without a login starts LoginActivity; after loginAs the same text is sent
		// again, the count goes from 0 to 1 and the box clears.
		activity.findViewById(R.id.send).performClick();
		next(activity, LoginActivity.class);
		loginAs("13800000000", "123456");
		activity.findViewById(R.id.send).performClick();
		await(() -> "1".equals(count.getText().toString()));
		assertEquals("", input.getText().toString());

		activity.findViewById(R.id.share_btn).performClick();
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		// Sharing must leave the latest popup showing.
		assertTrue(popup.isShowing());
	}

	@Test
	public void missingBlogShowsTheServersWordAndItsRequestEnds() throws Exception {
		Intent intent = new Intent().putExtra("WORKSID", "299").putExtra("USERID", "13900000001")
				.putExtra("username", "一凡设计工作室").putExtra("WorkStype", "B").putExtra("IMAGEURL", "");
		Robolectric.buildActivity(DesignerBoWen.class, intent).setup();
		// Work 299 is not found, so the server's message shows as a toast.
		await(() -> "没有找到相关信息".equals(ShadowToast.getTextOfLatestToast()));
		// The test also needs the request thread named after designer.ThreePageListener to finish
		// after that failed load.
		awaitRequestThreadsEnd("designer.ThreePageListener");
	}
}
