/*
 * Tests the bidders list for one requirement. Nine extra bids are inserted for requirement 901 and
 * the owner logs in. Tapping the first of the owner's requirements must carry require_id 901. The
 * bidders screen then shows 10 rows, and 12 after the footer is tapped, with each row opening a
 * designer or a company page for its bidder.
 */
package com.lorvaren.xuanr_decorationapp;

import static com.lorvaren.xuanr_decorationapp.PublishTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyInfo;
import com.lorvaren.xuanr_decorationapp.designer.DesignerInfo;
import com.lorvaren.xuanr_decorationapp.usercenter.CenterInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Bidders on my requirement, opened from my requirements (CenterInfoActivity TYPE 1). */
@RunWith(AppTestRunner.class)
public class BiddersTest extends AppTestSupport {

	@Test
	public void biddersOfMyRequirementArePagedAndOpenTheirPages() throws Exception {
		// Inserts ids 960 to 968, with timestamps 20240300100000 to 20240308100000. Together with
		// the three stored bids this makes 12: 10 on the first page and 2 after load more. Row 11
		// is then expected to be 雅婷软装应标0, the earliest of them.
		for (int i = 0; i < 9; i++) {
			server.execute("INSERT INTO BID VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
					"96" + i, 901, "13900000003", "S", "雅婷软装应标" + i, "7000元", "软装搭配方案。", "2024030" + i + "100000");
		}
		loginAs("13800000000", "123456");
		CenterInfoActivity mine = Robolectric.buildActivity(CenterInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CenterInfoActivity.class).putExtra("TYPE", "1")).setup().get();
		ListView requirements = (ListView) mine.findViewById(R.id.listview);
		await(() -> requirements.getAdapter().getCount() == 1);
		requirements.performItemClick(null, 0, 0);
		Intent started = shadowOf(mine).getNextStartedActivity();
		assertEquals("901", started.getStringExtra("require_id"));

		AnswerRequireListActivity bidders = Robolectric.buildActivity(AnswerRequireListActivity.class, started).setup().get();
		await(() -> bidders.adapter.getCount() == 10);
		assertEquals("思远空间设计应标", row(bidders.adapter, 0, R.id.answer_item_title));
		assertEquals("意向报价：9000元", row(bidders.adapter, 0, R.id.answer_item_price));

		// The positions passed to performItemClick include the list header, so position 1 is
		// adapter row 0 and position 2 is row 1. Row 0 must open DesignerInfo for user
		// 13900000002, and row 1 must open CompanyInfo for company 801.
		bidders.listView.performItemClick(bidders.adapter.getView(0, null, bidders.listView), 1, 0);
		Intent designer = shadowOf(bidders).getNextStartedActivity();
		assertEquals(DesignerInfo.class.getName(), designer.getComponent().getClassName());
		assertEquals("13900000002", designer.getStringExtra("USERID"));
		bidders.listView.performItemClick(bidders.adapter.getView(1, null, bidders.listView), 2, 1);
		Intent company = shadowOf(bidders).getNextStartedActivity();
		assertEquals(CompanyInfo.class.getName(), company.getComponent().getClassName());
		assertEquals("801", company.getStringExtra("COMPANYID"));

		HeaderViewListAdapter all = (HeaderViewListAdapter) bidders.listView.getAdapter();
		// The footer is the last item of the wrapping HeaderViewListAdapter. Its first child is
		// the text that reads 加载更多 while idle and 正在加载... while the next page loads.
		TextView footer = (TextView) ((ViewGroup) all.getView(all.getCount() - 1, null, bidders.listView)).getChildAt(0);
		footer.performClick();
		assertEquals("正在加载...", footer.getText().toString());
		await(() -> bidders.adapter.getCount() == 12);
		assertEquals("加载更多", footer.getText().toString());
		assertEquals("雅婷软装应标0", row(bidders.adapter, 11, R.id.answer_item_title));
	}
}
