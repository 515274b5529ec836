/*
 * Opens the advert detail through AdvertTest.display, taps its share button and checks the share
 * popup: six platforms, the first labelled 微信好友. Choosing one shows the success toast and closes
 * the popup. The class runs with the SandboxlessPackageManager shadow from AppTestSupport.
 */
package com.lorvaren.xuanr_decorationapp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.AppTestSupport;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.ad.AdvertTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The share popup opened from a detail screen (the advert detail) shares through ShareSDK and reports the result. */
@RunWith(AppTestRunner.class)
@Config(shadows = AppTestSupport.SandboxlessPackageManager.class)
public class ShareTest extends AppTestSupport {

	@Test
	public void sharingToAPlatformReportsCompletion() throws Exception {
		ADDisplay display = AdvertTest.display("AD-0-0-1-1");
		display.findViewById(R.id.share_button).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The popup's content is a ViewGroup whose second child is the platform list.
		ListView platforms = (ListView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(1);
		assertEquals(6, platforms.getCount());
		// Each platform row is a single TextView, so the adapter's view is cast directly.
		TextView first = (TextView) platforms.getAdapter().getView(0, null, platforms);
		assertEquals("微信好友", first.getText().toString());

		platforms.performItemClick(first, 0, 0);
		// The toast is read straight after the click with no wait, so the share result is reported
		// on the same call.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The popup is dismissed once the platform is chosen.
		assertFalse(popup.isShowing());
	}
}
