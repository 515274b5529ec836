/*
 * Runs two tests that each wait on images loaded from the test server before asserting. The first
 * drives ImagePagerActivity with two addresses and checks the page counter and the broadcast sent
 * on a page change. The second opens TuKuInfo for one picture, presses its download button and
 * checks that a file is saved.
 */
package com.lorvaren.xuanr_decorationapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.tuku.TuKuInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The image viewer's counter and swipe, and saving the shown image. */
@RunWith(AppTestRunner.class)
@Config(shadows = AppTestSupport.SandboxlessPackageManager.class)
public class ImagePagerActivityTest extends AppTestSupport {

	@Test
	public void counterFollowsSwipeAndReportsThePage() throws Exception {
		ArrayList<String> urls = new ArrayList<>(List.of(server.getBaseUrl() + "images/product.png",
				server.getBaseUrl() + "images/picture.png"));
		// image_index 1 opens the second of the two addresses. The counter is then index plus one
		// over the list size, giving 2/2.
		Intent intent = new Intent().putExtra("image_urls", urls).putExtra("isAD", "false").putExtra("image_index", 1);
		ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
		TextView counter = (TextView) activity.findViewById(0x7f0b009a);
		// Waits until that view exists and holds a drawable, so an image has loaded before the
		// counter is read.
		await(() -> activity.findViewById(0x7f0b0096) != null
				&& ((ImageView) activity.findViewById(0x7f0b0096)).getDrawable() != null);
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals("2/2", counter.getText().toString());

		// Moving to page 0 updates the counter at once and sends a broadcast. The last broadcast
		// sent is taken as the one for this change.
		activity.viewPager.setCurrentItem(0);
		assertEquals("1/2", counter.getText().toString());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent change = sent.get(sent.size() - 1);
		assertEquals("onChangePagerListener", change.getAction());
		assertEquals(0, change.getIntExtra("currentPosition", -1));
	}

	@Test
	public void pictureDetailSavesTheShownImage() throws Exception {
		allowEmbeddedPages();
		TuKuInfo info = Robolectric.buildActivity(TuKuInfo.class,
				new Intent().putExtra("imageid", "701").putExtra("title", "现代简约客厅")).setup().get();
		// Waits until the picture pager has an adapter, so there is a shown image for the button
		// to save.
		await(() -> ((android.support.v4.view.ViewPager) info.findViewById(R.id.pictureViewPager)).getAdapter() != null);
		// Storage is marked mounted just before the click, because the saved file is looked for
		// under external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		info.findViewById(R.id.downloadButton).performClick();
		// The save reports through a toast, so the test waits for the success text before it
		// checks the file.
		await(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The file keeps the served image's name, picture.png, under decoration/download, and it
		// must not be empty.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "decoration/download/picture.png").length() > 0);
	}
}
