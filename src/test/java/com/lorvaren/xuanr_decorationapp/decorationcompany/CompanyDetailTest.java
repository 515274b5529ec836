/*
 * Opens a company's detail page CompanyInfo, a work case CompanyWorkCase and a blog post
 * CompanyBoWen with the extras the browse pages pass. Each test checks what the page shows and
 * which activity each tap starts. nextStarted reduces a started Intent to its short class name and
 * one extra, so one assertion covers both. openCase reaches a work case by tapping the company
 * list rather than building it directly. The blog tests cover a logged-in comment, a recreated
 * activity and a comment without login.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import static com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyBrowseTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.OrderTwoActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The company detail page, a case and a blog with its comments. */
@RunWith(AppTestRunner.class)
public class CompanyDetailTest extends AppTestSupport {

	/**
	 * Pops the next started Intent and joins its short class name with one string extra, for
	 * example .ad.ADDisplay AD-J-1-2-1.
	 */
	private static String nextStarted(Activity activity, String extra) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
	}

	@Test
	public void detailShowsCompanyWorksAndAdvertsAndOpensWhatIsTapped() throws Exception {
		// Adds five works of kind Z for company 802. For i = 5 this gives id 295, title 案例5 and
		// CREATED 20240305100000; that work shows at row 2 and a tap on it opens WORKSID 295.
		for (int i = 1; i <= 5; i++) {
			server.execute("INSERT INTO WORKS(ID, OWNER, KIND, IMAGE, TITLE, DESCRIPTION, CREATED) VALUES (?, ?, ?, ?, ?, ?, ?)",
					"29" + i, "802", "Z", "", "案例" + i, "", "2024030" + i + "100000");
		}
		Intent intent = new Intent().putExtra("COMPANYID", "802").putExtra("PLATECODE", "1");
		CompanyInfo activity = Robolectric.buildActivity(CompanyInfo.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.companylist);
		// The page counts as ready once all 8 rows, the title and the advert in row 6 have loaded.
		await(() -> list.getCount() == 8 && "美居装饰".equals(text(activity.findViewById(android.R.id.content), R.id.companyTitle))
				&& row(list, 6).findViewById(R.id.news_page_left).getVisibility() == View.VISIBLE);
		View header = row(list, 1);
		// Row 1 is the header, which shows the phone number and the price range.
		assertEquals("电话：0571-88001002", text(header, R.id.home_detail_head_phone));
		assertEquals("价格区间：8.8 - 9.5", text(header, R.id.news_headAd_center));
		assertEquals("案例5", text(row(list, 2), R.id.company_info_paper_name));

		// The header button opens the order form with the company name as OBJECTNAME.
		header.findViewById(R.id.home_detail_head_button).performClick();
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderTwoActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("美居装饰", order.getStringExtra("OBJECTNAME"));
		// After the header title is tapped, the more view is still GONE.
		header.findViewById(R.id.news_headad_title).performClick();
		assertEquals(View.GONE, header.findViewById(R.id.home_detail_head_more).getVisibility());

		list.performItemClick(row(list, 2), 2, 2);
		assertEquals(".decorationcompany.CompanyWorkCase 295", nextStarted(activity, "WORKSID"));
		row(list, 6).findViewById(R.id.news_page_left).performClick();
		assertEquals(".ad.ADDisplay AD-J-1-2-1", nextStarted(activity, "ADID"));
	}

	/** The page of 匠心装饰 (801) with its case row (251, "Z") tapped, and the work case that this opens. */
	public static CompanyWorkCase openCase() throws Exception {
		// PLATECODE 1 is passed as the category page passes it. Five rows and the company title
		// mean the page has loaded before row 3, the case row, is tapped.
		CompanyInfo page = Robolectric.buildActivity(CompanyInfo.class,
				new Intent().putExtra("COMPANYID", "801").putExtra("PLATECODE", "1")).setup().get();
		ListView list = (ListView) page.findViewById(R.id.companylist);
		await(() -> list.getCount() == 5 && "匠心装饰".equals(text(page.findViewById(android.R.id.content), R.id.companyTitle)));
		list.performItemClick(row(list, 3), 3, 3);
		CompanyWorkCase activity = startNext(page, CompanyWorkCase.class);
		// The header turns visible once the case has loaded.
		await(() -> activity.headerView.getVisibility() == View.VISIBLE);
		return activity;
	}

	@Test
	public void caseShowsItsEntriesAndAsksCommentsAndShares() throws Exception {
		CompanyWorkCase activity = openCase();
		// shownText joins the header's texts in order: title, time, company and comment count.
		assertEquals("滨江三室两厅整装案例|2024-02-05 10:00:00|匠心装饰|评论（1）|", shownText(activity.headerView));
		ListView body = (ListView) activity.findViewById(R.id.listView);
		assertEquals(4, body.getCount());
		// Body text is indented with two ideographic spaces, U+3000.
		assertEquals("\u3000\u3000施工周期四十五天，全屋使用环保板材。", text(row(body, 3), R.id.work_case_text));

		activity.findViewById(R.id.design_works_bottombar_ask).performClick();
		// Ask opens AskQuestionsActivity for the case id 251.
		assertEquals(".AskQuestionsActivity 251", nextStarted(activity, "WORKSID"));
		activity.findViewById(R.id.design_works_bottombar_comment).performClick();
		Intent comment = shadowOf(activity).getNextStartedActivity();
		// datetime carries the header time without separators, so 2024-02-05 10:00:00 becomes
		// 20240205100000.
		assertEquals(".CommentActivity 滨江三室两厅整装案例 20240205100000 1", comment.getComponent().getShortClassName() + " "
				+ comment.getStringExtra("title") + " " + comment.getStringExtra("datetime") + " " + comment.getStringExtra("commentnum"));
		activity.findViewById(R.id.design_works_bottombar_share).performClick();
		// Share shows a popup window instead of starting an activity.
		assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
	}

	private CompanyBoWen openWork() throws Exception {
		// Extras for blog post 252 of 匠心装饰 (801), with WorkStype b.
		Intent intent = new Intent().putExtra("WorkStype", "b").putExtra("WORKSID", "252")
				.putExtra("username", "匠心装饰").putExtra("COMPANYID", "801");
		CompanyBoWen activity = Robolectric.buildActivity(CompanyBoWen.class, intent).setup().get();
		// Three things are awaited: the switch, a non-empty title and the comment list.
		await(() -> activity.findViewById(R.id.viewSwitch) != null && ((TextView) activity.findViewById(R.id.worksTitle)).length() > 0
				&& activity.findViewById(R.id.xListView5) != null);
		return activity;
	}

	/**
	 * Types a comment and taps the right button to send it.
	 */
	private static void comment(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.commentContent)).setText(text);
		activity.findViewById(R.id.rightBtn).performClick();
	}

	@Test
	public void workShowsContentAndALoggedInCommentAddsToTheCount() throws Exception {
		loginAs("13800000001", "123456");
		CompanyBoWen activity = openWork();
		assertEquals("精彩博文", text(activity.findViewById(android.R.id.content), R.id.title));
		// worksTitle holds the comment count as a number, read here before commenting.
		String before = text(activity.findViewById(android.R.id.content), R.id.worksTitle);
		ListView body = (ListView) activity.findViewById(R.id.listView1);
		await(() -> body.getCount() == 3);
		assertEquals("\u3000\u3000建议预留百分之十的机动费用，以应对施工中的变更。", text(row(body, 2), R.id.hot_property_text));

		comment(activity, "报价很透明");
		// One comment must add exactly one, so a count of 4 would have to become 5.
		String after = String.valueOf(Integer.parseInt(before) + 1);
		await(() -> after.equals(text(activity.findViewById(android.R.id.content), R.id.worksTitle)));
		// Waits for the comment request's thread to end before reading the reloaded list.
		awaitRequestThreadsEnd("decorationcompany.CompanyBoWenCommentListener");
		ListView comments = (ListView) activity.findViewById(R.id.xListView5);
		// The new comment appears at row 2, in that row's extra text.
		await(() -> comments.getCount() > 3 && "报价很透明".equals(text(row(comments, 2), R.id.extra)));
	}

	@Test
	public void workShowsBothPagesAgainAfterTheActivityIsRecreated() throws Exception {
		Intent intent = new Intent().putExtra("WorkStype", "b").putExtra("WORKSID", "252")
				.putExtra("username", "匠心装饰").putExtra("COMPANYID", "801");
		ActivityController<CompanyBoWen> controller = Robolectric.buildActivity(CompanyBoWen.class, intent).setup();
		// Both pages count as shown when the body list has its 3 rows and the content holds both
		// 评论： and 全部评论（. The (?s) flag lets . match across line breaks, and controller.get() is
		// read each time so the check follows the new instance after recreate.
		Callable<Boolean> bothPagesShown = () -> controller.get().findViewById(R.id.listView1) != null
				&& ((ListView) controller.get().findViewById(R.id.listView1)).getCount() == 3
				&& shownText(controller.get().findViewById(android.R.id.content)).matches("(?s).*评论：.*全部评论（.*");
		await(bothPagesShown);
		awaitRequestThreadsEnd("server.ServerDao"); // every request answered before the old pages go
		// recreate destroys the activity and builds a new one from the same intent, so both pages
		// have to load again.
		controller.recreate();
		await(bothPagesShown);
	}

	@Test
	public void commentWithoutLoginOpensLogin() throws Exception {
		// Without a login, sending a comment opens LoginActivity.
		CompanyBoWen activity = openWork();
		comment(activity, "想了解报价");
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
