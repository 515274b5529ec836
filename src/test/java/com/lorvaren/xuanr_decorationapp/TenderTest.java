/*
 * Fills in and submits DecorationTender's form as a logged-in user, then checks the stored row on
 * the test server. The city spinner is refilled whenever the province changes, and the activity
 * keeps the chosen names in its province and city fields. A submit with the description still
 * empty only shows a toast.
 */
package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Interior-customisation tender, opened from HomeActivity's home_tender once logged in. */
@RunWith(AppTestRunner.class)
public class TenderTest extends AppTestSupport {

	@Test
	public void cityListFollowsProvinceAndTenderIsStoredUnderItsKeys() throws Exception {
		loginAs("13800000001", "123456");
		DecorationTender tender = Robolectric.buildActivity(DecorationTender.class,
				new Intent(RuntimeEnvironment.getApplication(), DecorationTender.class)).setup().get();
		Spinner province = (Spinner) tender.findViewById(R.id.decoration_tender_province_spinner);
		Spinner city = (Spinner) tender.findViewById(R.id.spinner_city);
		// Position 10 of the province list is 浙江省. Choosing it refills the city list, whose first
		// entry 杭州市 becomes the chosen city, and both fields are awaited.
		province.setSelection(10);
		await(() -> "浙江省".equals(tender.province) && "杭州市".equals(tender.city));
		// Entry 1 of the refilled list is 宁波市, which shows the list follows the province.
		assertEquals("宁波市", city.getAdapter().getItem(1).toString());
		city.setSelection(1);
		await(() -> "宁波市".equals(tender.city));

		type(tender, R.id.decoration_info_tender_price, "300000");
		tender.findViewById(R.id.decoration_tender_submit).performClick();
		// With only the price filled, submit shows this toast and leaves the page open.
		assertEquals("亲，信息不能为空！", ShadowToast.getTextOfLatestToast());
		assertFalse(tender.isFinishing());

		type(tender, R.id.decoration_info_tender_description, "全屋定制，新中式风格");
		tender.findViewById(R.id.decoration_tender_submit).performClick();
		// Finishing and the success toast come after the request, so both are awaited.
		await(tender::isFinishing);
		await(() -> "投标成功".equals(ShadowToast.getTextOfLatestToast()));
		// CREATED=CREATED changes nothing and serves only to count matching rows, so 1 means
		// exactly one tender was stored with this user, price, content, province and city.
		assertEquals(1, server.execute("UPDATE TENDER SET CREATED=CREATED WHERE USERID=? AND PRICE=? AND CONTENT=? AND PROV=? AND CITY=?",
				"13800000001", "300000", "全屋定制，新中式风格", "浙江省", "宁波市"));
	}
}
