/*
 * Exercises the housekeeping screens: the category list DecorationNanny, the company pager
 * NannyCompanyInfo, the tips list CleaningKnowledge and a single tip CleaningKnowledgeItem.
 * moreRows adds companies and tips once for the class so the lists have a second page. Tests read
 * list rows by building them through the adapter with row, wait for the server's answers, then
 * check either the shown text or the class and extras of the Intent a click started. The share and
 * missing-company tests check toasts instead, and several tests wait for their request threads to
 * end before finishing.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Housekeeping categories (companies, adverts, tips entry), company details with comments and share, cleaning tips. */
@RunWith(AppTestRunner.class)
public class NannyTest extends AppTestSupport {

	@BeforeClass
	public static void moreRows() throws Exception {
		// 11 companies in category 1 and 11 tips of kind 2: page 0 holds 10, page 1 the last one
		for (int i = 1; i <= 9; i++) {
			// Ids come from string concatenation, "4101" to "4109", all in tab 1.
			server.execute("INSERT INTO NANNY(ID, TAB, COVER, PRICE, NAME) VALUES (?, ?, ?, ?, ?)", "410" + i, "1", "", "", "家政" + i);
		}
		for (int i = 1; i <= 10; i++) {
			// Ids run from "4551" (i = 1 gives 51) to "4560" (i = 10 gives 60), all of kind N and
			// group 2, titled 除霉1 to 除霉10.
			server.execute("INSERT INTO ARTICLE(ID, KIND, GRP, TITLE, CREATED) VALUES (?, ?, ?, ?, ?)",
					"45" + (50 + i), "N", "2", "除霉" + i, "20240401100000");
		}
	}

	/**
	 * Asks the adapter for a new view with no recycled view, so the row reflects the adapter's
	 * current data even when it is off screen; the view is not attached to the list.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void categoriesShowCompaniesAdvertsAndTheTipsEntry() throws Exception {
		DecorationNanny activity = Robolectric.buildActivity(DecorationNanny.class).setup().get();
		// Twelve rows are expected. The steps below read row 0 as the banner and tips entry, row 1
		// as the first company and row 5 as an advert.
		await(() -> activity.findViewById(R.id.listView) != null && ((ListView) activity.findViewById(R.id.listView)).getCount() == 12);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		View first = row(list, 1);
		assertEquals("洁净家政", text(first, R.id.company_title));
		// The row is clicked at position 1 with id 1, as a tap on the list would report it.
		list.performItemClick(first, 1, 1);
		Intent company = shadowOf(activity).getNextStartedActivity();
		assertEquals(NannyCompanyInfo.class.getName(), company.getComponent().getClassName());
		// The company page gets the company's id as WORKSID and its name as username.
		assertEquals("401", company.getStringExtra("WORKSID"));
		assertEquals("洁净家政", company.getStringExtra("username"));

		// The advert layout becomes visible only once the advert answer has been bound.
		await(() -> row(list, 5).findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
		View fifth = row(list, 5);
		fifth.findViewById(R.id.ad_layout).performClick();
		// The advert opens a screen whose title extra matches the title shown in the row.
		assertEquals(text(fifth, R.id.ad_title), shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

		await(() -> row(list, 0).findViewById(R.id.knowledgeText) != null);
		View tipsEntry = (View) row(list, 0).findViewById(R.id.knowledgeText).getParent();
		// The banner pager is the first child of the first child of the tips entry's parent.
		ViewGroup bannerPager = (ViewGroup) ((ViewGroup) ((ViewGroup) tipsEntry.getParent()).getChildAt(0)).getChildAt(0);
		// The banner has no pages until its adverts arrive.
		await(() -> bannerPager.getChildCount() > 0);
		bannerPager.getChildAt(0).performClick();
		Intent banner = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), banner.getComponent().getClassName());
		assertEquals("AD-B-A1-1-1", banner.getStringExtra("ADID"));

		tipsEntry.performClick();
		Intent tips = shadowOf(activity).getNextStartedActivity();
		assertEquals(CleaningKnowledge.class.getName(), tips.getComponent().getClassName());
		// The tips entry opens the tips list for company type 1.
		assertEquals("1", tips.getStringExtra("COMPANYTYPE"));
	}

	private static NannyCompanyInfo openCompany() throws Exception {
		// IMAGEURL points at the test server so the cover image can load.
		Intent intent = new Intent().putExtra("WORKSID", "402").putExtra("username", "贴心月嫂中心").putExtra("pinglun", "0")
				.putExtra("IMAGEURL", server.getBaseUrl() + "images/cover.png");
		NannyCompanyInfo activity = Robolectric.buildActivity(NannyCompanyInfo.class, intent).setup().get();
		// Waits until the first page exists and its container holds five sections.
		await(() -> page(activity) != null && ((ViewGroup) page(activity).findViewById(R.id.container)).getChildCount() == 5);
		return activity;
	}

	private static View page(NannyCompanyInfo activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_company_info);
		// Returns the view of the pager's first fragment; it is null until that fragment has built
		// its view, which is why openCompany checks for null.
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
	}

	@Test
	public void companyShowsItsSectionsAndTakesAComment() throws Exception {
		NannyCompanyInfo activity = openCompany();
		assertEquals("金牌月嫂", text(page(activity), R.id.titleView));
		assertEquals("贴心月嫂中心", text(page(activity), R.id.nameView));
		View intro = ((ViewGroup) page(activity).findViewById(R.id.container)).getChildAt(0);
		assertEquals("公司简介", text(intro, R.id.textView1));
		assertEquals("月嫂均有育婴师证与健康证。", text(intro, R.id.textView2));

		// Logging in first lets the comment be accepted.
		loginAs("13800000001", "123456");
		((TextView) activity.findViewById(R.id.company_info_comment_input)).setText("月嫂很专业");
		activity.findViewById(R.id.company_info_submit_comment).performClick();
		// The comment count is shown in the view with id cleaning_konwledge_item_detail_time; it
		// reads "1" after the send.
		await(() -> "1".equals(text(activity, R.id.cleaning_konwledge_item_detail_time)));
		// Waiting for the request thread to end makes sure the reply has been handled before the
		// input is checked.
		awaitRequestThreadsEnd("nanny.RequestResultListener");
		assertEquals("", text(activity, R.id.company_info_comment_input));
	}

	@Test
	public void shareButtonOpensTheShareMenu() throws Exception {
		NannyCompanyInfo activity = openCompany();
		activity.findViewById(R.id.advertise_view_share).performClick();
		// The popup's second child is the list of share platforms.
		ListView platforms = (ListView) ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
		// A null view is enough for performItemClick; position 0 is the first platform.
		platforms.performItemClick(null, 0, 0);
		await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static ListView openTips(String kind, int rows) throws Exception {
		CleaningKnowledge activity = Robolectric.buildActivity(CleaningKnowledge.class, new Intent().putExtra("COMPANYTYPE", kind)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.cleaning_list_view);
		// The list holds the tips plus two extra rows: the tests read row 0 as coming before the
		// first tip and the last row as the load-more footer.
		await(() -> list.getCount() == rows + 2);
		return list;
	}

	@Test
	public void tipsOfOneKindOpenTheTappedTip() throws Exception {
		// Kind 1 has two tips, so the list holds four rows.
		ListView list = openTips("1", 2);
		assertEquals("厨房油污清洁方法", text(row(list, 1), R.id.knowledgeText));
		// Position 2 is the second tip, with id 452.
		list.performItemClick(row(list, 2), 2, 2);
		Intent tip = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(CleaningKnowledgeItem.class.getName(), tip.getComponent().getClassName());
		assertEquals("452", tip.getStringExtra("WORKSID"));
	}

	@Test
	public void loadMoreKeepsTheKindUntilTheEnd() throws Exception {
		ListView list = openTips("2", 10);
		// The first click loads the eleventh tip, giving 13 rows; the second finds no more and the
		// count stays 13, with the footer back at its idle text each time.
		for (int i = 0; i < 2; i++) {
			((ViewGroup) row(list, list.getCount() - 1)).getChildAt(0).performClick();
			await(() -> "加载更多".equals(((TextView) ((ViewGroup) row(list, list.getCount() - 1)).getChildAt(0)).getText()));
			assertEquals(11 + 2, list.getCount());
		}
		// Row 11 is the eleventh and last tip of kind 2.
		assertEquals("除霉10", text(row(list, 11), R.id.knowledgeText));
	}

	@Test
	public void tipShowsHeadingNameAndLines() throws Exception {
		CleaningKnowledgeItem activity = Robolectric.buildActivity(CleaningKnowledgeItem.class, new Intent().putExtra("WORKSID", "451")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.cleaning_content_knowledge_list);
		// Two rows: the heading and one text line.
		await(() -> list.getCount() == 2);
		View header = row(list, 0);
		assertEquals("厨房油污清洁方法", text(header, R.id.common_title_text));
		assertEquals("家政小编", text(header, R.id.cleaning_knowledge_item_tititle));
		// The line starts with two full-width spaces as indentation.
		assertEquals("　　灶台油污可以用小苏打加白醋调成糊状，静置十分钟后擦拭。", text(row(list, 1), R.id.cleaning_knowledge_item_text));
	}

	@Test
	public void missingCompanyShowsTheServersWordAndItsRequestEnds() throws Exception {
		// WORKSID 499 has no company row, so the request finds nothing.
		Robolectric.buildActivity(NannyCompanyInfo.class, new Intent().putExtra("WORKSID", "499").putExtra("username", "").putExtra("pinglun", "0")
				.putExtra("IMAGEURL", "")).setup();
		await(() -> "没有找到相关信息".equals(ShadowToast.getTextOfLatestToast()));
		// The test waits for the listener's thread to end so the failed request does not outlive
		// the test.
		awaitRequestThreadsEnd("fragment.NannyCompanyInfoRequestListener");
	}
}
