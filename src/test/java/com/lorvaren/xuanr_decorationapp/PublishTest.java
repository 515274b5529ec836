/*
 * Tests of the publish form, plus two helpers that the other test classes import. type sets an
 * EditText's text, and row renders one adapter row and reads a TextView from it. A logged-in
 * publish is expected to clear the form, hide the keyboard, show a success toast and then appear
 * under the user's requirements. Without a session, the form opens with an ask-login dialog, and a
 * complete submit starts LoginActivity.
 */
package com.lorvaren.xuanr_decorationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.usercenter.CenterInfoActivity;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish tab: a requirement is stored under the user and shows in my requirements (TYPE 1). */
@RunWith(AppTestRunner.class)
public class PublishTest extends AppTestSupport {

	private static PublishActivity open() {
		// Home_Page's PUBLIST tab content
		return Robolectric.buildActivity(PublishActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup().get();
	}

	/**
	 * Sets the text directly, without focus or key events, so this tests only what the screen
	 * reads from the field.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Renders a row through the screen's adapter, as the screen shows it. */
	static String row(Adapter adapter, int position, int id) {
		// Passes null as both convertView and parent, so each call builds a fresh row and no list
		// needs to be laid out.
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void publishedRequirementShowsInMyRequirements() throws Exception {
		loginAs("13800000001", "123456");
		PublishActivity activity = open();
		type(activity, R.id.publish_edit_name, "李娜");
		type(activity, R.id.publish_edit_phone, "13800000001");
		type(activity, R.id.publish_edit_money, "150000");
		type(activity, R.id.publish_edit_area, "120");
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
		// Spinner entry 3 is expected to set projectType to 别墅 once await lets the looper deliver
		// the selection.
		await(() -> "别墅".equals(activity.projectType));
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opens the keyboard first, so the later assertFalse shows that submit hid it.
		keyboard.showSoftInput(activity.areaEdit, 0);
		activity.findViewById(R.id.publich_submit).performClick();
		// Clearing the name field is awaited because it happens only after the server has
		// answered.
		await(() -> activity.usernameEdit.getText().length() == 0);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		await(() -> "需求发布成功".equals(ShadowToast.getTextOfLatestToast()));
		// Lets the listener thread finish before a new screen asks the backend for the user's
		// requirements.
		awaitRequestThreadsEnd("PublishRequestListener");

		// MineActivity's mine_personal_info
		CenterInfoActivity mine = Robolectric.buildActivity(CenterInfoActivity.class,
				new Intent(activity, CenterInfoActivity.class).putExtra("TYPE", "1")).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.listview);
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("姓名：李娜", row(list.getAdapter(), 0, R.id.center_name));
		// center_budget is expected to show the project type, 类型：别墅.
		assertEquals("类型：别墅", row(list.getAdapter(), 0, R.id.center_budget));
	}

	@Test
	public void emptyFieldIsRefusedAndNoSessionAsksToLogIn() throws Exception {
		PublishActivity activity = open();
		// With no session, the form is expected to show an ask-login dialog on creation; the test
		// dismisses it with cancel before filling fields.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.asklogin_dialog_cancel).performClick();

		type(activity, R.id.publish_edit_name, "李娜");
		// With only the name filled in, the submit is refused with 不能为空.
		activity.findViewById(R.id.publich_submit).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.publish_edit_phone, "13800000001");
		type(activity, R.id.publish_edit_money, "150000");
		type(activity, R.id.publish_edit_area, "120");
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
		await(() -> "住宅".equals(activity.projectType));
		// All fields are valid but no session exists, so the submit is expected to start
		// LoginActivity instead of publishing.
		activity.findViewById(R.id.publich_submit).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
