/*
 * Drives the app's start-up screens under Robolectric against the shared test server. One test
 * lets the splash load its advert image and taps it, then checks the Intent that reaches
 * ADDisplay. Another hides that advert in the database, lets the three-second timer open
 * Home_Page, and checks that the first-use toast shows on the first launch only. The last test
 * switches the Home_Page tabs through a radio button and the publishaction broadcast, then presses
 * back twice.
 */
package com.lorvaren.xuanr_decorationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class StartTest extends AppTestSupport {

	@Test
	public void splashShowsTheAdvertAndATapOpensHomeAndTheAdvert() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the first image of the splash advert (240x100) replaces the default splash picture
		await(() -> splash.splashImage.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) splash.splashImage.getDrawable()).getBitmap().getWidth() == 240);
		splash.splashImage.performClick();
		Intent advert = shadowOf(splash).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), advert.getComponent().getClassName());
		// The advert id, title and image list travel as extras with the values stored for
		// AD-0-0-0-1 on the test server.
		assertEquals("AD-0-0-0-1", advert.getStringExtra("ADID"));
		assertEquals("春季家装节", advert.getStringExtra("title"));
		assertEquals(3, advert.getStringArrayListExtra("image_urls").size());
		// Home_Page was started first through the same Intent object, which the advert then took over
		assertTrue(shadowOf(splash).getNextStartedActivity() == advert);
		// The splash finishes itself after handing over, so it is not left behind the opened
		// pages.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutAnAdvertHomeOpensAfterThreeSecondsAndTheFirstUseToastShowsOnce() throws Exception {
		// Setting PAGEMARK to X keeps the splash from finding this advert, so the no-advert path
		// runs. The finally block puts 0 back because every test shares the server.
		server.execute("UPDATE ADVERT SET PAGEMARK=? WHERE ID=?", "X", "AD-0-0-0-1");
		try {
			MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
			// The first launch shows exactly one toast, the first-use message.
			await(() -> ShadowToast.shownToastCount() == 1);
			assertEquals(first.getString(R.string.decoration_information_first_use), ShadowToast.getTextOfLatestToast());
			// the 3 s timer and the no-advert path both lead home: it opens once
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertEquals(Home_Page.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
			assertNull(shadowOf(first).getNextStartedActivity());

			MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Waits until the main looper has a task scheduled, so idleFor below runs the
			// three-second timer rather than idling before the timer is posted.
			await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertEquals(Home_Page.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
			// There is still only one toast in all, so the second launch showed no first-use
			// message.
			assertEquals(1, ShadowToast.shownToastCount());
		} finally {
			server.execute("UPDATE ADVERT SET PAGEMARK=? WHERE ID=?", "0", "AD-0-0-0-1");
		}
	}

	@Test
	public void tabsSwitchByRadioAndPublishActionAndBackTwiceExits() {
		Home_Page page = Robolectric.buildActivity(Home_Page.class).setup().get();
		assertEquals("HOME", page.tabHost.getCurrentTabTag());
		((RadioButton) page.findViewById(R.id.radio_button3)).setChecked(true);
		assertEquals("MINE", page.tabHost.getCurrentTabTag());
		// The broadcast is delivered through the main looper, so idle() must run before the tab
		// shows PUBLIST.
		page.sendBroadcast(new Intent("publishaction"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("PUBLIST", page.tabHost.getCurrentTabTag());

		// The first back press only warns with this toast and the page stays open.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// A second press right after ends in a SecurityException, which the test expects; by then
		// the page is already finishing.
		assertThrows(SecurityException.class,
				() -> page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(page.isFinishing());
	}
}
