/*
 * Robolectric tests of the order tab and the appointment form, run against the in-process backend.
 * Each test logs in through loginAs, opens the screen and fills it through PublishTest.type. It
 * then checks either which screen the next started Intent targets, or what the backend serves or
 * stores once the submit's request finishes. The company-case test reaches the form through
 * CompanyDetailTest.openCase and startNext, so the form's extras come from the case screen rather
 * than from this class.
 */
package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.row;
import static com.lorvaren.xuanr_decorationapp.PublishTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyDetailTest;
import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyWorkCase;
import com.lorvaren.xuanr_decorationapp.decorationcompany.DecorationCompany;
import com.lorvaren.xuanr_decorationapp.designer.DecorationDesigner;
import com.lorvaren.xuanr_decorationapp.usercenter.CenterInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order tab and the appointment form opened from a company (CompanyInfo's order button) or from its case. */
@RunWith(AppTestRunner.class)
public class AppointmentTest extends AppTestSupport {

	/**
	 * Builds the form the way a company page would: the OBJECTID and OBJECTNAME extras name the
	 * target, here company 802. A later check expects that name back in the appointments list.
	 */
	private static OrderTwoActivity openForCompany() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTwoActivity.class);
		intent.putExtra("OBJECTID", "802");
		intent.putExtra("OBJECTNAME", "美居装饰");
		return Robolectric.buildActivity(OrderTwoActivity.class, intent).setup().get();
	}

	/**
	 * Fills every text field and picks spinner entry 2. The selection reaches projectType only
	 * when the main looper runs, so await idles the looper until projectType reads 写字楼.
	 */
	private static void fill(OrderTwoActivity activity, String remark) throws Exception {
		type(activity, R.id.order_edit_username, "李娜");
		type(activity, R.id.order_edit_phone, "13800000001");
		type(activity, R.id.order_edit_qq, "20002");
		type(activity, R.id.order_edit_area, "120");
		type(activity, R.id.order_edit_city, "杭州");
		type(activity, R.id.order_edit_remark, remark);
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
		await(() -> "写字楼".equals(activity.projectType));
	}

	@Test
	public void orderTabOpensCompaniesAndDesigners() throws Exception {
		loginAs("13800000001", "123456");
		OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().get();
		order.findViewById(R.id.company_item).performClick();
		assertEquals(DecorationCompany.class.getName(),
				shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		order.findViewById(R.id.designer_item).performClick();
		assertEquals(DecorationDesigner.class.getName(),
				shadowOf(order).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appointmentWithCompanyShowsInMyAppointments() throws Exception {
		loginAs("13800000001", "123456");
		OrderTwoActivity activity = openForCompany();
		// The first submit leaves the remark empty and expects the 不能为空 toast. The same activity
		// is then completed and submitted again.
		fill(activity, "");
		activity.findViewById(R.id.order_submit).performClick();
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.order_edit_remark, "工作日晚上联系");
		activity.findViewById(R.id.order_submit).performClick();
		// isFinishing becomes true only once the answer arrives from ServerDao's thread, so both
		// waits go through await rather than an immediate assert.
		await(activity::isFinishing);
		await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

		// MineActivity's mine_company_info
		CenterInfoActivity mine = Robolectric.buildActivity(CenterInfoActivity.class,
				new Intent(activity, CenterInfoActivity.class).putExtra("TYPE", "2")).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.listview);
		// The count is awaited rather than asserted because the list is filled from a request
		// thread after setup returns.
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("预约对象：美居装饰", row(list.getAdapter(), 0, R.id.center_expert_name));
		assertEquals("备注：工作日晚上联系", row(list.getAdapter(), 0, R.id.center_reservation_demand));
	}

	@Test
	public void appointmentFromACompanyCaseIsStoredForTheCompany() throws Exception {
		loginAs("13800000001", "123456");
		// The case screen from openCase belongs to company 801 (匠心装饰). Its order button starts the
		// form with that company's id and name, which the final query expects.
		CompanyWorkCase workCase = CompanyDetailTest.openCase();
		workCase.findViewById(R.id.design_works_bottombar_order).performClick();
		OrderTwoActivity activity = startNext(workCase, OrderTwoActivity.class);
		fill(activity, "想做同样的整装");
		activity.findViewById(R.id.order_submit).performClick();
		await(activity::isFinishing);
		// server.execute returns the number of affected rows. An UPDATE that sets CREATED to
		// itself counts the matching rows without changing them, so 1 means exactly one
		// appointment has this id, name and remark.
		assertEquals(1, server.execute("UPDATE APPOINTMENT SET CREATED=CREATED WHERE OBJID=? AND OBJNAME=? AND REMARK=?",
				"801", "匠心装饰", "想做同样的整装"));
	}

	@Test
	public void withoutSessionBothAskToLogInAndCancelLeavesTheForm() throws Exception {
		// There is no loginAs here, so no session is written, and both screens are expected to
		// show an ask-login dialog as soon as they are created.
		Robolectric.buildActivity(OrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		OrderTwoActivity activity = openForCompany();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel in the dialog is expected to finish the form itself, not only dismiss the dialog.
		dialog.findViewById(R.id.asklogin_dialog_cancel).performClick();
		assertTrue(activity.isFinishing());
	}
}
