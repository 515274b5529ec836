/*
 * Drives the property screens under Robolectric against the test server: the plate list, search, a
 * building page, a company page, a topic page and the hot plan page. Each test starts one activity
 * with the extras its caller would put in the Intent and waits for the asynchronous answers to
 * reach the lists. It then clicks a row, advert or button and checks the started Intent through
 * opened, or checks the shown text. Some tests first change server rows with server.execute; the
 * search test renames the BUILDING table to make one page fail and restores it in a finally block.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.BannerView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Property projects: DecorationMyProperty as HomeActivity starts it, each further page with the Intent its caller builds. */
@RunWith(AppTestRunner.class)
public class MyPropertyTest extends AppTestSupport {

	/**
	 * Takes the next started Intent from the activity's shadow and renders it as its short class
	 * name followed by each requested string extra, space separated, so one assertEquals checks
	 * both target and extras; for example keys BUILDINGID and PLATECODE give
	 * ".myproperty.ResidentialQuarterInfo 502 1". A missing extra shows as "null", because
	 * StringBuilder appends a null String that way. If nothing was started, next is null and the
	 * call throws NullPointerException.
	 */
	static String opened(Activity from, String... keys) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// getShortClassName gives the name relative to the package, hence the leading dot in the
		// expected strings.
		StringBuilder s = new StringBuilder(next.getComponent().getShortClassName());
		for (String key : keys) {
			s.append(" ").append(next.getStringExtra(key));
		}
		return s.toString();
	}

	/**
	 * Reads extras as key, value pairs: index 0 is a key, index 1 its value, and so on. An odd
	 * count throws ArrayIndexOutOfBoundsException on the last key. setup() runs the activity
	 * through create, start and resume, so the screen has issued its first requests when this
	 * returns.
	 */
	static <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void platesListTheirBuildingsAndOpenABuildingOrTheBannerAdvert() throws Exception {
		DecorationMyProperty property = start(DecorationMyProperty.class);
		// The list view can still be null right after setup, so the wait checks for it before
		// reading its text.
		await(() -> property.findViewById(R.id.listView) != null
				&& shownText(property.findViewById(R.id.listView)).contains("钱塘名苑|"));
		ListView list = property.findViewById(R.id.listView);
		assertTrue(shownText(property.findViewById(R.id.property_categories_container)).contains("热门楼盘|新开楼盘|精装楼盘|"));
		assertTrue(shownText(list).contains("西溪花园|"));
		// The plate row opens the building with id 502 and plate code 1.
		shadowOf(list).clickFirstItemContainingText("钱塘名苑");
		assertEquals(".myproperty.ResidentialQuarterInfo 502 1", opened(property, "BUILDINGID", "PLATECODE"));
		// The banner is the second child of the first list row; the wait guards the cast and
		// getChildAt(1) below, which would fail on a row with fewer children.
		await(() -> list.getCount() > 0 && ((ViewGroup) list.getChildAt(0)).getChildCount() > 1);
		BannerView banner = (BannerView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
		// Clicking the first page of the banner's ViewPager opens the advert display with that
		// advert's id.
		assertEquals(".ad.ADDisplay AD-L-A1-1-1", opened(property, "ADID"));
	}

	@Test
	public void searchListsMatchesOpensOneAndShowsTheEmptyViewForNone() throws Exception {
		SearchPropertyActivity search = start(SearchPropertyActivity.class);
		EditText input = search.findViewById(R.id.edt_search_property);
		input.setText("西溪");
		// IME_ACTION_SEARCH triggers the search the same way the keyboard's search key would.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> shownText(search.resultList).contains("西溪花园|"));
		// With matches shown, the empty view stays hidden.
		assertEquals(View.GONE, search.emptyView.getVisibility());
		shadowOf(search.resultList).clickFirstItemContainingText("西溪花园");
		assertEquals(".myproperty.ResidentialQuarterInfo 501", opened(search, "BUILDINGID"));

		// A term that matches nothing must show the empty view and hide the result list.
		input.setText("没有这个楼盘");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> search.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, search.resultList.getVisibility());

		input.setText("西溪"); // after a search that found nothing, a new search loads more again
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> search.resultList.getVisibility() == View.VISIBLE);
		ListView list = search.resultList;
		// The last adapter row is the load-more footer, and its first child is the TextView whose
		// text the test follows.
		TextView more = (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
		server.execute("ALTER TABLE BUILDING RENAME TO BUILDING_AWAY"); // the server answers the next page with 0001
		// The finally block puts the BUILDING table back even when an assertion fails, so later
		// tests still find their rows.
		try {
			more.performClick();
			// The footer text changes at once on click, before any answer arrives.
			assertEquals("正在加载...", more.getText().toString());
			await(() -> "加载更多".equals(more.getText().toString())); // the failed page ends the load
		} finally {
			server.execute("ALTER TABLE BUILDING_AWAY RENAME TO BUILDING");
		}
		more.performClick(); // so a second pull sends its request, and the empty page ends loading
		// The footer hides once a page comes back with no rows.
		await(() -> more.getVisibility() == View.GONE);
	}

	@Test
	public void buildingPageShowsItsHeaderAndCompanies() throws Exception {
		// The extras match those the plate list sends: building 501 on plate 1.
		ResidentialQuarterInfo building = start(ResidentialQuarterInfo.class, "BUILDINGID", "501", "PLATECODE", "1");
		// Both the company row and the building description must have arrived before the header is
		// checked.
		await(() -> shownText(building.listView).contains("美居装饰·业主团购|") && shownText(building.listView).contains("西溪湿地旁"));
		assertEquals("西溪花园", ((TextView) building.findViewById(R.id.hot_activity_title)).getText().toString());
		assertTrue(shownText(building.listView).contains("西溪湿地旁的低密度住宅，精装交付。|"));
		shadowOf(building.listView).clickFirstItemContainingText("匠心装饰·西溪花园样板间");
		// A company row opens the company page with the company id and the building it was reached
		// from.
		assertEquals(".myproperty.ResidentialCompanyInfo 531 501", opened(building, "COMPANYID", "BUILDINGID"));
	}

	@Test
	public void companyPageListsActivitiesOpensTopicsPlansAndItsAdvert() throws Exception {
		// Adds two activity subjects of kind 2 for building 501 and company 531; each row has
		// eight placeholders, so sixteen values follow.
		server.execute("INSERT INTO SUBJECT(ID, BUILDING, COMPANY, KIND, IMAGE, TITLE, SUMMARY, CREATED) VALUES "
				+ "(?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?)", "561", "501", "531", "2", "", "业主答谢会", "", "20240310100000",
				"562", "501", "531", "2", "", "量房节", "", "20240311100000");
		ResidentialCompanyInfo company = start(ResidentialCompanyInfo.class, "COMPANYID", "531", "BUILDINGID", "501", "PLATECODE", "1");
		// header, activities and advert come in three answers
		await(() -> shownText(company.listView).contains("量房节|") && shownText(company.listView).contains("楼盘合作公司|")
				&& shownText(company.listView).contains("匠心装饰|十五年老牌装饰公司|0571-88001001|"));
		assertTrue(shownText(company.listView).contains("西溪花园装修专题|业主关心的装修问题都在这里|专题|"));
		shadowOf(company.listView).clickFirstItemContainingText("西溪花园装修专题");
		// The topic row passes its content id and a username extra.
		assertEquals(".myproperty.SpecialTopics 551 匠心装饰·西溪花园样板间", opened(company, "CONTENTID", "username"));
		shadowOf(company.listView).clickFirstItemContainingText("三居室改造方案");
		assertEquals(".myproperty.HotPlan 552", opened(company, "CONTENTID"));
		// The advert row is the second-to-last visible child; its ad_layout opens the advert
		// display.
		company.listView.getChildAt(company.listView.getChildCount() - 2).findViewById(R.id.ad_layout).performClick();
		assertEquals(".ad.ADDisplay AD-L-1-3-1", opened(company, "ADID"));
	}

	@Test
	public void topicPageShowsHeaderBothListsItsAdvertAndShares() throws Exception {
		// Adds four subjects under parent 551, nine placeholders per row, so 36 values; the wait
		// below looks for the last of them in the first list.
		server.execute("INSERT INTO SUBJECT(ID, BUILDING, COMPANY, PARENT, KIND, IMAGE, TITLE, SUMMARY, CREATED) VALUES "
				+ "(?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				"571", "501", "531", "551", "2", "", "活动二", "", "", "572", "501", "531", "551", "2", "", "活动三", "", "",
				"573", "501", "531", "551", "2", "", "活动四", "", "", "574", "501", "531", "551", "2", "", "活动五", "", "");
		SpecialTopics topic = start(SpecialTopics.class, "BUILDINGID", "501", "CONTENTID", "551", "username", "匠心装饰",
				"PLATECODE", "1", "IMAGEURL", "cover.png");
		// The topic page holds two lists: the first for the header, activities and advert, the
		// second for plans.
		ListView first = topic.findViewById(R.id.listview);
		ListView second = topic.findViewById(R.id.lst_second_topic_topic);
		await(() -> shownText(first).contains("活动五|") && shownText(first).contains("楼盘精选|") && shownText(first).contains("西溪花园|") && shownText(second).contains("两居室收纳方案|"));
		assertTrue(shownText(first).contains("西溪花园|业主团购活动|报名即送设计方案|"));
		shadowOf(second).clickFirstItemContainingText("两居室收纳方案");
		assertEquals(".myproperty.HotPlan 555 501", opened(topic, "CONTENTID", "BUILDINGID"));
		// The advert container sits in the last visible child of the first list.
		first.getChildAt(first.getChildCount() - 1).findViewById(R.id.ad_container).performClick();
		assertEquals(".ad.ADDisplay AD-L-1-1-1", opened(topic, "ADID"));
		topic.findViewById(R.id.btn_special_topic_share).performClick();
		// The share button opens a popup window, checked through the application's shadow.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void hotPlanShowsContentSwitchesTabsAndTakesAComment() throws Exception {
		// A comment can only be sent by a logged-in user.
		loginAs("13800000001", "123456");
		HotPlan plan = start(HotPlan.class, "CONTENTID", "552", "BUILDINGID", "501", "username", "匠心装饰", "IMAGEURL", "cover.png");
		// titleView is null until the page has built it, so the wait checks for it before reading
		// text.
		await(() -> plan.titleView != null && shownText(plan.findViewById(R.id.view_pager)).contains("将次卧书房改为儿童房"));
		// countView holds the page label, while titleView holds the comment count, which starts at
		// "0".
		assertEquals("热点方案", plan.countView.getText().toString());
		assertEquals("0", plan.titleView.getText().toString());
		// The comment tab moves the pager to index 1, and the plan tab stays visible so the user
		// can go back.
		plan.commentTab.performClick();
		assertEquals(1, ((ViewPager) plan.findViewById(R.id.view_pager)).getCurrentItem());
		assertEquals(View.VISIBLE, plan.planTab.getVisibility());
		// Typing text makes the send button visible.
		plan.commentInput.setText("儿童房设计很贴心");
		assertEquals(View.VISIBLE, plan.sendButton.getVisibility());
		plan.sendButton.performClick();
		await(() -> plan.titleView.getText().toString().equals("1"));
		// An UPDATE that changes nothing still reports the rows it matched, so it counts the
		// comments on target 552, owner 501, type L; exactly one means the send stored one row.
		assertEquals(1, server.execute("UPDATE COMMENTS SET CONTENT=CONTENT WHERE TARGET=? AND OWNER=? AND WORKSTYPE=?", "552", "501", "L"));
		await(() -> shownText(plan.findViewById(R.id.view_pager)).contains("儿童房设计很贴心|"));
	}

	@Test
	public void hotPlanShowsBothPagesOfItsWorkAgainAfterTheActivityIsRecreated() throws Exception {
		// Unlike the previous test, no IMAGEURL extra is given.
		Intent intent = new Intent().putExtra("CONTENTID", "552").putExtra("BUILDINGID", "501").putExtra("username", "匠心装饰");
		// The controller is kept so the activity can be recreated later.
		ActivityController<HotPlan> controller = Robolectric.buildActivity(HotPlan.class, intent).setup();
		// controller.get() is read on every call, so after recreate the check looks at the new
		// instance, not the destroyed one.
		Callable<Boolean> bothPagesShown = () -> {
			String shown = shownText(controller.get().findViewById(R.id.view_pager));
			// The prefix checks the first page's header; the contains checks cover the plan text
			// and the second page's header and comment section.
			return shown.startsWith("匠心装饰|三居室改造方案|") && shown.contains("将次卧书房改为儿童房")
					&& shown.contains("|三居室改造方案|03-06 10:00:00|匠心装饰|评论：") && shown.contains("全部评论（");
		};
		await(bothPagesShown);
		awaitRequestThreadsEnd("server.ServerDao"); // every request answered before the old pages go
		controller.recreate(); // the pages come back through their empty constructors and read work 552 from their arguments
		await(bothPagesShown);
	}
}
