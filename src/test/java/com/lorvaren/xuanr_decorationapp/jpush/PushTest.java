/*
 * Sends push broadcasts to the application as the push service would and checks which of them
 * start an activity. A received message and a received notification start nothing; an opened
 * notification starts MainActivity with the title, the extra JSON and the notification id copied
 * over, under the flags NEW_TASK and CLEAR_TOP.
 */
package com.lorvaren.xuanr_decorationapp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;
import com.lorvaren.xuanr_decorationapp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Pushes delivered to the manifest's jpush/MyReceiver as the push service would send them. */
@RunWith(AppTestRunner.class)
public class PushTest {

	@Test
	public void openedNotificationStartsTheAppWithThePushExtras() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_MESSAGE, "新活动上线"));
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
		// The main looper is idled so the receiver has run before the check; neither of the first
		// two broadcasts may start anything.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());

		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
				.putExtra(JPushInterface.EXTRA_TITLE, "春季家装节")
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"ADID\":\"AD-0-0-1-1\"}"));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("春季家装节", started.getStringExtra(JPushInterface.EXTRA_TITLE));
		assertEquals("{\"ADID\":\"AD-0-0-1-1\"}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
		assertEquals(7, started.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
		// The flags are compared with equals, so exactly these two must be set; NEW_TASK is needed
		// to start an activity from a context that is not an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
	}
}
