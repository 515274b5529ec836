/*
 * Drives the merchant page and a series page through Robolectric, checking what their lists show
 * and which activity, with which extras, each tap starts. The first test adds three series rows
 * for merchant 301 before building the page, then reads rows straight from the list adapter. The
 * second builds the series page from an intent and taps the second product of a row.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A merchant's page with its series and adverts, and the products of one series. */
@RunWith(AppTestRunner.class)
public class MerchantSeriesTest extends AppTestSupport {

	@Test
	public void merchantPageShowsContactSeriesAndAdverts() throws Exception {
		// Three extra series for merchant 301, named 系列395 to 系列397 from their ids, each with an
		// empty third field, the same date and a last field of 1.
		for (String id : new String[] { "395", "396", "397" }) {
			server.execute("INSERT INTO SERIES VALUES (?, ?, ?, ?, ?, ?)", id, "301", "", "系列" + id, "2024-01-01", "1");
		}
		Intent intent = new Intent().putExtra("COMPANYID", "301").putExtra("COMPANYNAME", "森林木地板")
				.putExtra("PLATECODE", "1");
		MaterialsCompanyInfo activity = Robolectric.buildActivity(MaterialsCompanyInfo.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.partial_list);
		// The condition needs three things at once: 7 rows, a non-empty pendingItems and a phone
		// number in row 0. A count check alone could pass before the merchant contact is filled
		// in.
		await(() -> list.getCount() == 7 && activity.pendingItems.size() > 0
				&& text(list.getAdapter().getView(0, null, list), R.id.company_info_phone).length() > 0);
		assertEquals("森林木地板", text(activity.getWindow().getDecorView(), R.id.title_content));
		assertEquals("0571-86001001", text(list.getAdapter().getView(0, null, list), R.id.company_info_phone));

		// Position 0 is the contact row, so 1 is the first series; getView with a null convertView
		// builds a fresh row, so the texts come from the adapter rather than from what is laid
		// out.
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("实木系列", text(first, R.id.video_title));
		assertEquals("更新时间：2024-03-01", text(first, R.id.item_date));
		// The series tap passes the series id as TYPEID and the merchant name under username, the
		// same extras the second test starts MaterialSeries with.
		list.performItemClick(first, 1, 1);
		Intent series = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaterialSeries.class.getName(), series.getComponent().getClassName());
		assertEquals("321", series.getStringExtra("TYPEID"));
		assertEquals("森林木地板", series.getStringExtra("username"));

		// Position 5 is an advert row; the click goes to its adlayout child rather than to the
		// list item.
		View fifth = list.getAdapter().getView(5, null, list);
		assertEquals("建材专享", text(fifth, R.id.ad_title));
		fifth.findViewById(R.id.adlayout).performClick();
		Intent advert = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), advert.getComponent().getClassName());
		assertEquals("AD-C-1-2-1", advert.getStringExtra("ADID"));
	}

	@Test
	public void seriesShowsTwoProductsPerRowAndOpensOne() throws Exception {
		Intent intent = new Intent().putExtra("TYPEID", "321").putExtra("COMPANYID", "301")
				.putExtra("username", "森林木地板").putExtra("SeriesName", "实木系列");
		MaterialSeries activity = Robolectric.buildActivity(MaterialSeries.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.partial_list);
		await(() -> list.getCount() == 3); // header, one row of two products, footer
		assertEquals("实木系列", text(activity.getWindow().getDecorView(), R.id.title_content));
		// Position 1 is the single product row between header and footer; it carries two products
		// side by side, told apart by the suffixes 1 and 2 on the view ids.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("橡木实木地板", text(row, R.id.productname_tv1));
		assertEquals("¥298元/㎡", text(row, R.id.price_tv1));
		assertEquals("胡桃木实木地板", text(row, R.id.productname_tv2));
		// Tapping the right half must open that product, so PRODUCTID 342 and its own title are
		// expected, while COMPANYID is carried over from the incoming intent.
		row.findViewById(R.id.item_layout2).performClick();
		Intent product = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("342", product.getStringExtra("PRODUCTID"));
		assertEquals("胡桃木实木地板", product.getStringExtra("title"));
		assertEquals("301", product.getStringExtra("COMPANYID"));
	}
}
