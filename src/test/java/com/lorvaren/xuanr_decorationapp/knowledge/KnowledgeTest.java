/*
 * Covers the knowledge section: the category screen with its group list, category grid, adverts
 * and load more, a group's article list, and an article page with its lines, comment box and share
 * menu. moreGroups adds nine groups to category 1 once for the whole class, which sets up the 10,
 * then 1, then 0 paging the load-more test relies on. openCategories and openArticle build a
 * screen and wait for an exact row count, so they return only once the data is shown; page reaches
 * the article view inside the pager's first fragment.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Knowledge categories (group list, adverts, paging), a group's articles, an article with comments and share. */
@RunWith(AppTestRunner.class)
public class KnowledgeTest extends AppTestSupport {

	/**
	 * Runs once before any test of the class, so every test sees these nine groups, ids 611 to 619
	 * named 分组1 to 分组9.
	 */
	@BeforeClass
	public static void moreGroups() throws Exception {
		// 11 groups in category 1: page 0 holds 10, page 1 the last one, page 2 none
		for (int i = 1; i <= 9; i++) {
			server.execute("INSERT INTO KGROUP VALUES (?, ?, ?, ?, ?)", "61" + i, "1", "", "分组" + i, "");
		}
	}

	/**
	 * Builds a fresh row view for a position through the adapter, whatever the list has laid out.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * rows is the number of groups expected; the list adds a header and a footer, so 10 groups
	 * mean 12 rows. The list is checked for null inside the condition since it does not exist
	 * until loaded.
	 */
	private static ListView openCategories(int rows) throws Exception {
		DecorationKonwledge activity = Robolectric.buildActivity(DecorationKonwledge.class).setup().get();
		await(() -> activity.findViewById(R.id.xlv_one_level_root) != null
				&& ((ListView) activity.findViewById(R.id.xlv_one_level_root)).getCount() == rows + 2);
		return (ListView) activity.findViewById(R.id.xlv_one_level_root);
	}

	@Test
	public void categoriesShowGroupsAndAdvertBlocksOpenTheirAdvert() throws Exception {
		ListView list = openCategories(10);
		// The list's context is the activity, which is how the test gets back to it from the
		// helper.
		DecorationKonwledge activity = (DecorationKonwledge) list.getContext();
		GridView grid = (GridView) ((ViewGroup) activity.findViewById(R.id.gridContainer)).getChildAt(0);
		assertEquals("装修准备", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());

		View first = row(list, 1);
		assertEquals("装修前准备", text(first, R.id.tv_knowledge_one_level_price));
		list.performItemClick(first, 1, 1);
		Intent group = shadowOf(activity).getNextStartedActivity();
		assertEquals(DecorationKnowledge_Two.class.getName(), group.getComponent().getClassName());
		assertEquals("601", group.getStringExtra("WORKSID"));
		assertEquals("装修前准备", group.getStringExtra("username"));

		// The advert at position 5 is awaited as visible first; the title it shows must equal the
		// title extra passed to ADDisplay.
		await(() -> row(list, 5).findViewById(R.id.ll_knowledge_one_level_section_submenu).getVisibility() == View.VISIBLE);
		View fifth = row(list, 5);
		String shown = text(fifth, R.id.tv_knowledge_one_level_submenu_title);
		fifth.findViewById(R.id.ll_knowledge_one_level_section_submenu).performClick();
		Intent advert = shadowOf(activity).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), advert.getComponent().getClassName());
		assertEquals(shown, advert.getStringExtra("title"));
		assertEquals("AD-Z-1-1-1", advert.getStringExtra("ADID"));
	}

	@Test
	public void loadMoreAddsTheNextGroupsUntilTheEnd() throws Exception {
		ListView list = openCategories(10);
		// Two load-more taps: the first adds the eleventh group, 11 groups plus header and footer
		// make 13 rows; the second finds none and leaves 13. After each, the footer reads 加载更多
		// again.
		for (int i = 0; i < 2; i++) {
			((ViewGroup) row(list, list.getCount() - 1)).getChildAt(0).performClick();
			await(() -> "加载更多".equals(((TextView) ((ViewGroup) row(list, list.getCount() - 1)).getChildAt(0)).getText()));
			assertEquals(11 + 2, list.getCount());
		}
		assertEquals("分组9", text(row(list, 11), R.id.tv_knowledge_one_level_price));
	}

	@Test
	public void groupListsItsArticlesAndOpensOne() throws Exception {
		Intent intent = new Intent().putExtra("WORKSID", "601").putExtra("username", "装修前准备");
		DecorationKnowledge_Two activity = Robolectric.buildActivity(DecorationKnowledge_Two.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Two articles plus header and footer.
		await(() -> list.getCount() == 2 + 2);
		assertEquals("装修前准备", text(activity, R.id.listTitle));
		View first = row(list, 1);
		assertEquals("量房注意事项", text(first, R.id.itemTitle));
		list.performItemClick(first, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(DecorationKnowledgeInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("622", opened.getStringExtra("WORKSID"));
	}

	/**
	 * lines is the number of article lines, and the list has one more row at position 0, so 2
	 * lines mean 3 rows. page returns null until the pager has an adapter, which the condition
	 * checks first.
	 */
	private static DecorationKnowledgeInfo openArticle(String id, int lines) throws Exception {
		Intent intent = new Intent().putExtra("WORKSID", id).putExtra("IMAGEURL", server.getBaseUrl() + "images/cover.png");
		DecorationKnowledgeInfo activity = Robolectric.buildActivity(DecorationKnowledgeInfo.class, intent).setup().get();
		await(() -> page(activity) != null && ((ListView) page(activity).findViewById(R.id.list_view)).getCount() == lines + 1);
		return activity;
	}

	/**
	 * Returns the view of the pager's first fragment, or null while the pager has no adapter;
	 * getItem is called on the adapter directly.
	 */
	private static View page(DecorationKnowledgeInfo activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
	}

	/**
	 * An overload of text for a whole activity, used for ids outside the pager page.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void articleShowsItsTextAndImageLines() throws Exception {
		DecorationKnowledgeInfo activity = openArticle("625", 2);
		assertEquals("客厅软装搭配", text(page(activity), R.id.tv_header_dec));
		assertEquals("装修小编", text(page(activity), R.id.tv_header_owner));
		ListView lines = (ListView) page(activity).findViewById(R.id.list_view);
		// getChildAt reads laid-out children, not fresh adapter views, so the main looper is run
		// for a second first to let the list lay them out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The first line starts with two full-width spaces; the second child is an image line
		// whose icon must be visible.
		assertEquals("　　客厅软装的颜色最好控制在三种以内。", text(lines.getChildAt(1), R.id.tv_knowledget_info_text));
		assertEquals(View.VISIBLE, lines.getChildAt(2).findViewById(R.id.iv_knowledget_info_icon).getVisibility());
	}

	@Test
	public void commentIsSentAndCounted() throws Exception {
		DecorationKnowledgeInfo activity = openArticle("622", 1);
		// The count starts at 0; loginAs comes before the send, so the tap sends at once, the
		// count reaches 1 and the box clears.
		assertEquals("0", text(activity, R.id.commentNum));
		loginAs("13800000000", "123456");
		((TextView) activity.findViewById(R.id.commentEdit)).setText("量房要点很实用");
		activity.findViewById(R.id.sendButton).performClick();
		await(() -> "1".equals(text(activity, R.id.commentNum)));
		assertEquals("", text(activity, R.id.commentEdit));
	}

	@Test
	public void shareButtonOpensTheShareMenu() throws Exception {
		DecorationKnowledgeInfo activity = openArticle("623", 1);
		activity.findViewById(R.id.shareButton).performClick();
		// The popup content's second child is the platform list; clicking position 0 with a null
		// view picks the first platform, and success shows as the toast 分享成功.
		ListView platforms = (ListView) ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
		platforms.performItemClick(null, 0, 0);
		await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void missingArticleShowsTheServersWordAndItsRequestEnds() throws Exception {
		// Article 699 is not found, so the server's message shows as a toast, and the request
		// thread named after knowledge.KnowledgeInfoLoadListener must then finish.
		Robolectric.buildActivity(DecorationKnowledgeInfo.class, new Intent().putExtra("WORKSID", "699").putExtra("IMAGEURL", "")).setup();
		await(() -> "没有找到相关信息".equals(ShadowToast.getTextOfLatestToast()));
		awaitRequestThreadsEnd("knowledge.KnowledgeInfoLoadListener");
	}
}
