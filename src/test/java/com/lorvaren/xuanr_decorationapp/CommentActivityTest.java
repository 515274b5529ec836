/*
 * Tests the comment and rating screen for work 201. open() supplies the extras a work-case screen
 * would pass. The header is expected to show these extras alongside the star and comment counts
 * from the backend. A fresh user comments and then rates once. A second rating is refused on the
 * spot in the same visit, and by the server on a new visit, which leaves the counts unchanged.
 */
package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.row;
import static com.lorvaren.xuanr_decorationapp.PublishTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Comments and rating of a designer's work, opened from DesignerWorkCase's comment_button. */
@RunWith(AppTestRunner.class)
public class CommentActivityTest extends AppTestSupport {

	private static CommentActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
		intent.putExtra("WORKSID", "201");
		intent.putExtra("username", "王一凡");
		intent.putExtra("USERID", "13900000001");
		intent.putExtra("WORKSTYPE", "Z");
		intent.putExtra("title", "九十平米两居室改造");
		intent.putExtra("datetime", "20240201100000");
		intent.putExtra("commentnum", "2");
		return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
	}

	/**
	 * Looks the id up under headerView, the list header that holds the title, author, time and
	 * counts, instead of under the activity.
	 */
	private static String text(CommentActivity activity, int id) {
		return ((TextView) activity.headerView.findViewById(id)).getText().toString();
	}

	@Test
	public void showsCountsAndCommentsThenTakesACommentAndOneRating() throws Exception {
		// A fresh user with no earlier rating on work 201, so the first rating is accepted and the
		// later one-star rating is the one refused.
		server.execute("INSERT INTO USERS(ID, PASSWORD, NICKNAME) VALUES(?, ?, ?)", "13800000009", "123456", "新业主");
		loginAs("13800000009", "123456");
		CommentActivity activity = open();
		// Waits for both the comment rows and the header counts, since either may arrive last; a
		// text starting with 三星（ means the counts are filled in.
		await(() -> activity.adapter.getCount() == 2 && text(activity, R.id.star3_count).startsWith("三星（"));
		assertEquals("九十平米两居室改造", text(activity, R.id.activity_name));
		assertEquals("王一凡", text(activity, R.id.star11_count));
		// The datetime extra 20240201100000 is expected to be shown as 2024-02-01 10:00:00.
		assertEquals("2024-02-01 10:00:00", text(activity, R.id.star22_count));
		assertEquals("回复：2", text(activity, R.id.content_text));
		// projects_name shows the one-star count and projects_author the two-star count.
		assertEquals("一星（1）", text(activity, R.id.projects_name));
		assertEquals("二星（1）", text(activity, R.id.projects_author));
		assertEquals("三星（0）", text(activity, R.id.star3_count));
		assertEquals("评论（2）", text(activity, R.id.star33_count));
		assertEquals("同户型，准备照着改！", row(activity.adapter, 0, R.id.comment_content_view));

		type(activity, R.id.inputExtra, "客厅真通透！");
		activity.findViewById(R.id.btn_comment_send).performClick();
		// showedToast searches every toast shown so far, so the check still passes if a later
		// toast has replaced 评论成功.
		await(() -> activity.adapter.getCount() == 3 && ShadowToast.showedToast("评论成功"));
		awaitRequestThreadsEnd("CommentSubmitRequestListener");
		// The new comment is expected at row 0, the count rises from 2 to 3, and the input field
		// is cleared.
		assertEquals("客厅真通透！", row(activity.adapter, 0, R.id.comment_content_view));
		assertEquals("评论（3）", text(activity, R.id.star33_count));
		assertEquals("", activity.commentInput.getText().toString());

		activity.findViewById(R.id.button3).performClick();
		await(() -> "三星（1）".equals(text(activity, R.id.star3_count)) && ShadowToast.showedToast("评价成功"));
		// A second rating in the same visit is refused at once with 您已评价！, which is why no await
		// is needed.
		activity.findViewById(R.id.button1).performClick();
		assertEquals("您已评价！", ShadowToast.getTextOfLatestToast());

		// a second rating from a new visit is refused by the server
		CommentActivity again = open();
		await(() -> text(again, R.id.star3_count).startsWith("三星（"));
		again.findViewById(R.id.button1).performClick();
		await(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
		// The refused one-star rating leaves the one-star count at 1.
		assertEquals("一星（1）", text(again, R.id.projects_name));
	}

	@Test
	public void emptyCommentIsRefusedAndNoSessionOpensLogin() throws Exception {
		CommentActivity activity = open();
		activity.findViewById(R.id.btn_comment_send).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.inputExtra, "好看");
		activity.findViewById(R.id.btn_comment_send).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Rating without a session also starts LoginActivity, just as commenting does.
		activity.findViewById(R.id.button2).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
