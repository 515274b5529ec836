/*
 * Covers the picture library: the picture wall in MapStorage, its filter popup, the topic tab, the
 * picture set TuKuInfo with the ImagePagerActivity viewer, and the topic page ZhuanTiInfo. Tests
 * wait for the wall or list text to arrive, click tiles, filters or rows, and check the started
 * Intent or the new wall. The viewer test inserts a picture row and deletes it once loaded. The
 * share checks read the ShareContent held by the latest popup through sharedImage.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.CommentActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerActivity;
import com.lorvaren.xuanr_decorationapp.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The picture library started as HomeActivity starts it; the viewer and topic pages with the Intents it builds. */
@RunWith(AppTestRunner.class)
public class TuKuTest extends AppTestSupport {

	static View wall(MapStorage storage) {
		// The wall view is replaced as filters apply, so callers look it up again instead of
		// keeping a reference.
		return storage.findViewById(R.id.tuku_wall);
	}

	static String sharedImage() {
		// Reads the private shareContent field of the latest popup by reflection, so it only works
		// when the latest popup is the share popup.
		ShareContent content = ReflectionHelpers.getField(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "shareContent");
		return content.getImageUrl();
	}

	@Test
	public void pictureWallListsStoredPicturesAndATileOpensItsSet() throws Exception {
		MapStorage storage = Robolectric.buildActivity(MapStorage.class).setup().get();
		// String.split drops trailing empty strings, so "a|b|c|d|" splits into 4 parts, one per
		// tile.
		await(() -> wall(storage) != null && shownText(wall(storage)).split("\\|").length == 4);
		assertEquals("现代简约客厅|新中式餐厅|北欧风卧室|工业风书房|", shownText(wall(storage)));
		((ViewGroup) ((ViewGroup) wall(storage)).getChildAt(1)).getChildAt(0).performClick();
		Intent set = shadowOf(storage).getNextStartedActivity();
		assertEquals(TuKuInfo.class.getName(), set.getComponent().getClassName());
		assertEquals("702", set.getStringExtra("imageid"));
	}

	@Test
	public void filtersNarrowTheWallAndOneWithNoMatchEmptiesIt() throws Exception {
		MapStorage storage = Robolectric.buildActivity(MapStorage.class).setup().get();
		// plateNames must hold more than one entry before the plate filter below can click its
		// second name.
		await(() -> wall(storage) != null && shownText(wall(storage)).split("\\|").length == 4 && storage.plateNames.size() > 1);
		// Each pair gives a view id name in the filter popup and the wall text expected after
		// clicking it; the last expects an empty wall.
		String[][] filters = { { "styleTypeTwo", "北欧风卧室|" }, { "plateTypeThree", "新中式餐厅|" },
				{ "typeButton2", "现代简约客厅|北欧风卧室|" },
				{ "PlateList", "北欧风卧室|" }, { "styleTypeNine", "" } };
		for (String[] filter : filters) {
			storage.findViewById(R.id.filter).performClick();
			// getIdentifier turns the id name into the generated resource id at runtime.
			int id = storage.getResources().getIdentifier(filter[0], "id", storage.getPackageName());
			View entry = storage.popupWindow.getContentView().findViewById(id);
			// the second plate name that PLATE-COLUMN gave the popup
			(entry.getId() == R.id.PlateList ? ((ViewGroup) entry).getChildAt(1) : entry).performClick();
			await(() -> wall(storage) != null && shownText(wall(storage)).equals(filter[1]));
		}
	}

	@Test
	public void topicTabListsTopicsAndATapOpensTheTopic() throws Exception {
		MapStorage storage = Robolectric.buildActivity(MapStorage.class).setup().get();
		await(() -> wall(storage) != null);
		((RadioButton) storage.findViewById(R.id.ZhuanTi)).setChecked(true);
		await(() -> storage.findViewById(R.id.zhuantiListView) != null
				&& ((XListView) storage.findViewById(R.id.zhuantiListView)).getAdapter().getCount() == 4);
		XListView list = storage.findViewById(R.id.zhuantiListView);
		// populateItems lays out the list's children so clickFirstItemContainingText can find the
		// row.
		shadowOf(list).populateItems();
		assertTrue(shownText(list).contains("小户型收纳专题|"));
		shadowOf(list).clickFirstItemContainingText("阳台改造专题");
		Intent topic = shadowOf(storage).getNextStartedActivity();
		assertEquals(ZhuanTiInfo.class.getName(), topic.getComponent().getClassName());
		// The tapped topic opens ZhuanTiInfo with its id as WORKSID.
		assertEquals("732", topic.getStringExtra("WORKSID"));
	}

	@Test
	public void viewerCountsPagesAndSharesTheShownImage() throws Exception {
		// Picture 790 has two content lines starting with "1:", and the viewer ends up with
		// exactly two image URLs; ${BASE} in the stored values stands for the server's base URL.
		server.execute("INSERT INTO PICTURE(ID, KIND, TITLE, IMAGE, AUTHOR, CREATED, CONTENT) VALUES(?, ?, ?, ?, ?, ?, ?)", "790", "1", "双图",
				"${BASE}images/picture.png", "王一凡", "20240310100000", "0:说明\n1:${BASE}images/a.png\n1:${BASE}images/b.png");
		ActivityController<TuKuInfo> host = Robolectric.buildActivity(TuKuInfo.class, new Intent().putExtra("imageid", "790"));
		// setup can throw here, but the activity instance is still usable through host.get() once
		// its image list has arrived.
		try {
			host.setup();
			await(() -> host.get().imageUrls.size() == 2);
		} catch (RuntimeException robolectricCannotEmbedTheViewer) {
		}
		// The row is removed as soon as it has been read so other tests never see it.
		server.execute("DELETE FROM PICTURE WHERE ID=?", "790");
		TuKuInfo info = host.get();
		assertEquals(2, info.imageUrls.size());
		// The viewer is started with the loaded URLs, isAD "tuku" and index 0, as the picture set
		// would start it.
		ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, new Intent()
				.putExtra("image_urls", info.imageUrls).putExtra("isAD", "tuku").putExtra("image_index", 0)).setup().get();
		TextView counter = viewer.findViewById(R.id.page_counter);
		assertEquals("1/2", counter.getText().toString());
		((ViewPager) viewer.findViewById(R.id.image_pager)).setCurrentItem(1);
		// Turning the viewer's page updates currentIndex on the picture set, which then drives
		// what share uses.
		await(() -> info.currentIndex == 1);
		assertEquals("2/2", counter.getText().toString());
		info.findViewById(R.id.shareButton).performClick();
		// With page 2 shown, share sends the second image's URL.
		assertEquals(server.getBaseUrl() + "images/b.png", sharedImage());
		info.findViewById(R.id.commentButton).performClick();
		Intent comments = shadowOf(info).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
		// The comment screen gets the picture's id, title and a comment count of "0".
		assertEquals("790 双图 0", comments.getStringExtra("WORKSID") + " " + comments.getStringExtra("title") + " "
				+ comments.getStringExtra("commentnum"));
	}

	@Test
	public void viewerTakesTapsBeforeItsPictureHasArrived() throws Exception {
		// Picture 799 does not exist, so its answer never fills the screen.
		TuKuInfo info = Robolectric.buildActivity(TuKuInfo.class, new Intent().putExtra("imageid", "799")).setup().get();
		info.findViewById(R.id.commentButton).performClick();
		info.findViewById(R.id.shareButton).performClick();
		info.findViewById(R.id.downloadButton).performClick();
		// Taps made before the picture has arrived must start no activity.
		assertNull(shadowOf(info).getNextStartedActivity());
		awaitRequestThreadsEnd("server.ServerDao");
	}

	@Test
	public void topicShowsItsContentTakesACommentAndShares() throws Exception {
		loginAs("13800000000", "123456");
		ZhuanTiInfo topic = Robolectric.buildActivity(ZhuanTiInfo.class,
				new Intent().putExtra("WORKSID", "731").putExtra("IMAGEURL", "cover.png")).setup().get();
		// The topic's text reaches the pager only after the server answers.
		await(() -> shownText(topic.findViewById(R.id.viewpager)).contains("小户型收纳专题|王一凡|"));
		assertTrue(shownText(topic.findViewById(R.id.viewpager)).contains("墙面柜、床底抽屉"));
		TextView count = topic.commentCountView;
		assertEquals("0", count.getText().toString());
		((EditText) topic.findViewById(R.id.comment_text)).setText("收纳思路很好");
		topic.findViewById(R.id.send).performClick();
		// The count shown goes from "0" to "1" after the send.
		await(() -> count.getText().toString().equals("1"));
		awaitRequestThreadsEnd("tuku.CustomCommentListener");
		// The no-op UPDATE reports matched rows, so a result of 1 proves exactly one comment was
		// stored for topic 731 with type P and that text.
		assertEquals(1, server.execute("UPDATE COMMENTS SET CONTENT=CONTENT WHERE TARGET=? AND WORKSTYPE=? AND CONTENT=?", "731", "P", "收纳思路很好"));
		topic.findViewById(R.id.title_right).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// The shared image is the IMAGEURL extra the topic page was started with.
		assertEquals("cover.png", sharedImage());
	}
}
