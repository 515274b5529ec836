/*
 * Tests the home tab. start() builds the screen and waits until the banner views exist and the
 * service phone 4008001234 is both held by the screen and saved through AccessTokenKeeper. The
 * tests then cover banner rotation and the advert Intent, dialling the service phone, and the
 * tender button, which asks the user to log in until a session exists.
 */
package com.lorvaren.xuanr_decorationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.designer.DecorationDesigner;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The HOME tab, started with the Intent Home_Page gives it. */
@RunWith(AppTestRunner.class)
public class HomeTest extends AppTestSupport {

	private HomeActivity start() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
		// All three conditions are awaited because they are filled in from request threads, and
		// the tests read them as soon as start returns.
		await(() -> home.bannerViews != null && "4008001234".equals(home.servicePhone) && "4008001234".equals(AccessTokenKeeper.readPhoneNum(home)));
		return home;
	}

	@Test
	public void bannerShowsHomeAdvertRotatesAndOpensIt() throws Exception {
		HomeActivity home = start();
		assertEquals(3, home.bannerPager.getAdapter().getCount());
		// The pager only moves while await idles the main looper, so reaching item 1 is waited
		// for, not asserted.
		await(() -> home.bannerPager.getCurrentItem() == 1);

		home.bannerViews.get(0).performClick();
		Intent ad = shadowOf(home).getNextStartedActivity();
		assertEquals(ADDisplay.class.getName(), ad.getComponent().getClassName());
		// The advert Intent carries the id, title, comment count, 3 image urls and a text list,
		// whose entry 1 is expected to be 全场八折.
		assertEquals("AD-0-0-1-1", ad.getStringExtra("ADID"));
		assertEquals("春季家装节", ad.getStringExtra("title"));
		assertEquals("2", ad.getStringExtra("commentnum"));
		assertEquals(3, ad.getStringArrayListExtra("image_urls").size());
		assertEquals("全场八折", ad.getStringArrayListExtra("stringlist").get(1));

		home.findViewById(R.id.home_designer).performClick();
		assertEquals(DecorationDesigner.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.home_coming_soon_1).performClick();
		assertEquals("该版块正在建设中，敬请期待！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callDialsTheServicePhoneFromTheServer() throws Exception {
		HomeActivity home = start();
		assertEquals("4008001234", AccessTokenKeeper.readPhoneNum(home));
		home.findViewById(R.id.home_call).performClick();
		Intent call = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());
	}

	@Test
	public void tenderAsksToLogInWithoutSession() throws Exception {
		// Clears any stored session before start, so the tender button has to ask the user to log
		// in.
		AccessTokenKeeper.clear(RuntimeEnvironment.getApplication());
		HomeActivity home = start();
		home.findViewById(R.id.home_tender).performClick();
		assertTrue(home.loginDialog.isShowing());
		home.loginDialog.findViewById(R.id.yes).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Logs in while the same screen stays open. The next tender click is expected to start
		// DecorationTender, so the session is checked on each click.
		loginAs("13800000000", "123456");
		home.findViewById(R.id.home_tender).performClick();
		assertEquals(DecorationTender.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
