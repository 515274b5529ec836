/*
 * Tests of the question form reached from a company case. open() clicks the case screen's ask
 * button and starts the Intent it produced. A logged-in submit is checked by counting matching
 * rows in the backend; without a session, the filled form is expected to start LoginActivity
 * instead.
 */
package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyDetailTest;
import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyWorkCase;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Asking about a case, opened from the company page's case (251) through its work-case screen's 提问. */
@RunWith(AppTestRunner.class)
public class AskQuestionTest extends AppTestSupport {

	private static AskQuestionsActivity open() throws Exception {
		CompanyWorkCase workCase = CompanyDetailTest.openCase();
		workCase.findViewById(R.id.design_works_bottombar_ask).performClick();
		return startNext(workCase, AskQuestionsActivity.class);
	}

	@Test
	public void questionIsStoredUnderTheWork() throws Exception {
		loginAs("13800000001", "123456");
		AskQuestionsActivity activity = open();
		type(activity, R.id.question_text, "环保板材用的是哪个品牌？");
		activity.findViewById(R.id.btn_submit).performClick();
		await(activity::isFinishing);
		await(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
		// Waits until no AskQuestionsRequestListener thread is running, so the backend query does
		// not race a request still in flight.
		awaitRequestThreadsEnd("AskQuestionsRequestListener");
		assertEquals(1, server.execute("UPDATE QUESTION SET CREATED=CREATED WHERE WORKSID=? AND USERID=? AND CONTENT=?",
				"251", "13800000001", "环保板材用的是哪个品牌？"));
	}

	@Test
	public void emptyQuestionIsRefusedAndNoSessionOpensLogin() throws Exception {
		// With no session stored: an empty field is refused first with 不能为空, and only the filled
		// submit reaches the login check.
		AskQuestionsActivity activity = open();
		activity.findViewById(R.id.btn_submit).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.question_text, "能做开放式厨房吗？");
		activity.findViewById(R.id.btn_submit).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
