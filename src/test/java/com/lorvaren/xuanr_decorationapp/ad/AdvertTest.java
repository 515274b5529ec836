/*
 * Exercises the advert page ADDisplay and its comment page ADCommentActivity against the shared
 * test server. displayed builds ADDisplay with the extras the home banner puts in. The tests reach
 * the comment page embedded in it through its activityManager field. A comment sent from the
 * advert is checked in the COMMENTS table, in the advert's count, in the sendADCommentSuccess
 * broadcast and in the reloaded list. Other tests cover empty text, a missing login, an expired
 * session, closing the advert and the one-time rating.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** The advert detail, started as the home banner starts it, and its comment page (also ProductDetailsActivity's). */
@RunWith(AppTestRunner.class)
@Config(shadows = AppTestSupport.SandboxlessPackageManager.class)
public class AdvertTest extends AppTestSupport {

	/**
	 * Application context used to build intents and to read and write the stored login.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** ADDisplay with the extras HomeAdDisplayClickListener puts, its pages started. */
	public static ADDisplay display(String adId) {
		return displayed(adId).get();
	}

	/**
	 * Returns the controller rather than the activity, so a test can drive pause, stop and destroy
	 * itself. The single image is advert2.png on the test server, and commentnum starts at 0.
	 */
	static ActivityController<ADDisplay> displayed(String adId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADDisplay.class);
		intent.putExtra("image_urls", new ArrayList<>(Arrays.asList(server.getBaseUrl() + "images/advert2.png")));
		intent.putExtra("stringlist", new ArrayList<>(Arrays.asList("免费设计")));
		intent.putExtra("ADID", adId);
		intent.putExtra("title", "免费设计");
		intent.putExtra("commentnum", "0");
		// Runs before setup(), so it is in effect when setup creates the activity and its embedded
		// pages.
		allowEmbeddedPages();
		return Robolectric.buildActivity(ADDisplay.class, intent).setup();
	}

	/**
	 * Opens the comment page directly for WORKSTYPE A and owner 6666688888. It returns only once
	 * the header is visible and the first load has filled commentList.
	 */
	private ADCommentActivity comments(String adId) throws Exception {
		Intent intent = new Intent(app, ADCommentActivity.class);
		intent.putExtra("WORKSID", adId);
		intent.putExtra("USERID", "6666688888");
		intent.putExtra("WORKSTYPE", "A");
		intent.putExtra("title", "春季家装节");
		intent.putExtra("commentnum", "2");
		ADCommentActivity page = Robolectric.buildActivity(ADCommentActivity.class, intent).setup().get();
		await(() -> page.headerView.getVisibility() == View.VISIBLE && page.commentList != null);
		return page;
	}

	/**
	 * Types into the advert's comment box and taps send; an empty string exercises the empty-text
	 * rule.
	 */
	private void send(ADDisplay display, String text) {
		((EditText) display.findViewById(R.id.comment_edittext)).setText(text);
		display.findViewById(R.id.send_button).performClick();
	}

	/**
	 * Builds a fresh row view for adapter position i, with no view to reuse, and reads one
	 * TextView's text from it.
	 */
	private String row(ADCommentActivity page, int i, int id) {
		return ((TextView) page.adapter.getView(i, null, page.listView).findViewById(id)).getText().toString();
	}

	@Test
	public void commentFromAdvertIsStoredCountedAndListed() throws Exception {
		loginAs("13800000000", "123456");
		ADDisplay display = display("AD-0-0-1-2");
		send(display, "请问免费设计包括效果图吗？");
		// The advert's count moves from the 0 passed as commentnum to 1, and the input box is
		// emptied after sending.
		await(() -> "1".equals(display.commentCountView.getText().toString()));
		assertEquals("", display.commentInput.getText().toString());
		// CONTENT=CONTENT leaves the row as it is, and the update count shows exactly one comment
		// stored for this advert, owner and type A.
		assertEquals(1, server.execute("UPDATE COMMENTS SET CONTENT=CONTENT WHERE TARGET=? AND OWNER=? AND WORKSTYPE=?",
				"AD-0-0-1-2", "6666688888", "A"));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "sendADCommentSuccess".equals(i.getAction())));

		// the comment page embedded in the advert heard the broadcast: one more, and the list reloaded
		ADCommentActivity page = (ADCommentActivity) ((LocalActivityManager) ReflectionHelpers
				.getField(display, "activityManager")).getActivity("ADCommentActivity");
		// The embedded list held no comment before, so a size of 1 means it loaded again.
		await(() -> page.commentList != null && page.commentList.size() == 1);
		assertEquals("评论：1", page.commentNumView.getText().toString());
		assertEquals("请问免费设计包括效果图吗？", row(page, 0, R.id.content));
		assertEquals("装修小白", row(page, 0, R.id.name));
	}

	@Test
	public void closingTheAdvertClosesItsPages() throws Exception {
		ActivityController<ADDisplay> display = displayed("AD-0-0-1-3");
		Activity page = ((LocalActivityManager) ReflectionHelpers.getField(display.get(), "activityManager"))
				.getActivity("ADCommentActivity");
		// The close button is tapped first, then the controller runs the rest of the lifecycle;
		// the embedded comment page must end destroyed too.
		display.get().findViewById(R.id.close_button).performClick();
		display.pause().stop().destroy();
		assertTrue(page.isDestroyed());
	}

	@Test
	public void commentRules() throws Exception {
		// With the stored token cleared the user is logged out. Empty text gets the 不能为空 toast,
		// and non-empty text opens LoginActivity instead of sending.
		AccessTokenKeeper.clear(app);
		ADDisplay display = display("AD-0-0-1-3");
		send(display, "");
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		send(display, "想了解团购");
		assertEquals(LoginActivity.class.getName(),
				shadowOf(display).getNextStartedActivity().getComponent().getClassName());

		// A token whose SESSION is expired, with a user id beside it, looks logged in on the
		// device. The comment is sent, the server's answer becomes the login toast, and the count
		// stays 0.
		Map<String, String> stale = new HashMap<>();
		stale.put("SESSION", "expired");
		AccessTokenKeeper.writeAccessToken(app, stale);
		AccessTokenKeeper.writeUserId(app, "13800000000");
		send(display, "想了解团购");
		await(() -> "请先登录后再评论".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", display.commentCountView.getText().toString());
	}

	@Test
	public void commentsAndRatingsAreShownAndRatingIsTakenOnce() throws Exception {
		loginAs("13800000000", "123456");
		ADCommentActivity page = comments("AD-0-0-1-1");
		// The header shows the commentnum of 2 passed in, and the list holds the two stored
		// comments with their dates in the extra field.
		assertEquals("全部评论（2）", page.commentTextCountView.getText().toString());
		assertEquals("八折是全场都有吗？", row(page, 0, R.id.content));
		assertEquals("2024-03-16", row(page, 1, R.id.extra));
		assertEquals("三星（1）", page.level3Count.getText().toString());

		// Button 1 gives one star: the one-star count rises to 1 and the 评价成功 toast shows.
		page.findViewById(R.id.custom_comment_button_1).performClick();
		await(() -> "一星（1）".equals(page.level1Count.getText().toString()) && ShadowToast.showedToast("评价成功"));
		// Waits for the rating request's thread to end, so the second tap sees the rating already
		// taken.
		awaitRequestThreadsEnd("ad.CommentSubmitListener");
		// A second rating is refused with a toast, and the two-star count stays 0.
		page.findViewById(R.id.custom_comment_button_2).performClick();
		assertEquals("您已评价！", ShadowToast.getTextOfLatestToast());
		assertEquals("二星（0）", page.level2Count.getText().toString());
	}
}
