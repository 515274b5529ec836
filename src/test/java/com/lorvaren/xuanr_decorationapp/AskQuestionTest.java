package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Asking about a work, opened from DesignerWorkCase's ask_button with WORKSID. */
@RunWith(AppTestRunner.class)
public class AskQuestionTest extends AppTestSupport {

	private static AskQuestionsActivity open() {
		return Robolectric.buildActivity(AskQuestionsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AskQuestionsActivity.class).putExtra("WORKSID", "203")).setup().get();
	}

	@Test
	public void questionIsStoredUnderTheWork() throws Exception {
		loginAs("13800000001", "123456");
		AskQuestionsActivity activity = open();
		type(activity, R.id.question_text, "北欧风的地板选什么颜色？");
		activity.findViewById(R.id.btn_submit).performClick();
		await(activity::isFinishing);
		await(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.execute("UPDATE QUESTION SET CREATED=CREATED WHERE WORKSID=? AND USERID=? AND CONTENT=?",
				"203", "13800000001", "北欧风的地板选什么颜色？"));
	}

	@Test
	public void emptyQuestionIsRefusedAndNoSessionOpensLogin() throws Exception {
		AskQuestionsActivity activity = open();
		activity.findViewById(R.id.btn_submit).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.question_text, "能做开放式厨房吗？");
		activity.findViewById(R.id.btn_submit).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
