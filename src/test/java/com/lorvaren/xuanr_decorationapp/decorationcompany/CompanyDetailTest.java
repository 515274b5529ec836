package com.lorvaren.xuanr_decorationapp.decorationcompany;

import static com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyBrowseTest.row;
import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Jobs 3 and 4: the company detail page and a work with its comments. */
@RunWith(AppTestRunner.class)
public class CompanyDetailTest extends AppTestSupport {

	private static String nextStarted(Activity activity, String extra) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
	}

	@Test
	public void detailShowsCompanyWorksAndAdvertsAndOpensWhatIsTapped() throws Exception {
		for (int i = 1; i <= 5; i++) {
			server.execute("INSERT INTO WORKS(ID, OWNER, KIND, IMAGE, TITLE, DESCRIPTION, CREATED) VALUES (?, '802', 'Z', '', ?, '', ?)",
					"29" + i, "案例" + i, "2024030" + i + "100000");
		}
		Intent intent = new Intent().putExtra("COMPANYID", "802").putExtra("PLATECODE", "1");
		CompanyInfo activity = Robolectric.buildActivity(CompanyInfo.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.companylist);
		await(() -> list.getCount() == 8 && "美居装饰".equals(text(activity.findViewById(android.R.id.content), R.id.companyTitle))
				&& row(list, 6).findViewById(R.id.news_page_left).getVisibility() == View.VISIBLE);
		View header = row(list, 1);
		assertEquals("电话：0571-88001002", text(header, R.id.home_detail_head_phone));
		assertEquals("价格区间：8.8 - 9.5", text(header, R.id.news_headAd_center));
		assertEquals("案例5", text(row(list, 2), R.id.company_info_paper_name));

		header.findViewById(R.id.home_detail_head_button).performClick();
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderTwoActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("美居装饰", order.getStringExtra("OBJECTNAME"));
		header.findViewById(R.id.news_headad_title).performClick();
		assertEquals(View.GONE, header.findViewById(R.id.home_detail_head_more).getVisibility());

		list.performItemClick(row(list, 2), 2, 2);
		assertEquals(".decorationcompany.CompanyBoWen 295", nextStarted(activity, "WORKSID"));
		row(list, 6).findViewById(R.id.news_page_left).performClick();
		assertEquals(".ad.ADDisplay AD-J-1-2-1", nextStarted(activity, "ADID"));
	}

	private CompanyBoWen openWork() throws Exception {
		Intent intent = new Intent().putExtra("WorkStype", "z").putExtra("WORKSID", "251")
				.putExtra("username", "匠心装饰").putExtra("COMPANYID", "801");
		CompanyBoWen activity = Robolectric.buildActivity(CompanyBoWen.class, intent).setup().get();
		await(() -> activity.findViewById(R.id.viewSwitch) != null && ((TextView) activity.findViewById(R.id.worksTitle)).length() > 0
				&& activity.findViewById(R.id.xListView5) != null);
		return activity;
	}

	private static void comment(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.commentContent)).setText(text);
		activity.findViewById(R.id.rightBtn).performClick();
	}

	@Test
	public void workShowsContentAndALoggedInCommentAddsToTheCount() throws Exception {
		loginAs("13800000001", "123456");
		CompanyBoWen activity = openWork();
		assertEquals("作品案列", text(activity.findViewById(android.R.id.content), R.id.title));
		String before = text(activity.findViewById(android.R.id.content), R.id.worksTitle);
		ListView body = (ListView) activity.findViewById(R.id.listView1);
		await(() -> body.getCount() == 4);
		assertEquals("\u3000\u3000施工周期四十五天，全屋使用环保板材。", text(row(body, 3), R.id.hot_property_text));

		comment(activity, "报价很透明");
		String after = String.valueOf(Integer.parseInt(before) + 1);
		await(() -> after.equals(text(activity.findViewById(android.R.id.content), R.id.worksTitle)));
		ListView comments = (ListView) activity.findViewById(R.id.xListView5);
		await(() -> comments.getCount() > 2 && "报价很透明".equals(text(row(comments, 2), R.id.extra)));
	}

	@Test
	public void commentWithoutLoginOpensLogin() throws Exception {
		CompanyBoWen activity = openWork();
		comment(activity, "想了解报价");
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
