package com.lorvaren.xuanr_decorationapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import decorationserver.BackendServer;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the backend replacement in-process on a free port and points ProjectSpace at it; each class's server stays
 * up, as ServerDao retries a request cut off by a closed server until its screen is destroyed;
 * await() idles the main looper until a condition holds (ServerDao answers on its own thread).
 */
public abstract class AppTestSupport {
	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("decoration.server.url", server.getBaseUrl());
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}

	/** Waits until no thread is inside the app's class of this name (a listener, or ServerDao for any request). */
	protected static void awaitRequestThreadsEnd(String appClass) throws Exception {
		await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> frame.getClassName().equals("com.lorvaren.xuanr_decorationapp." + appClass)));
	}

	/** Logs a stored user in through ServerDao and keeps the session as LoginRequestListener does. */
	protected static void loginAs(String phone, String password) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AtomicReference<Map> answer = new AtomicReference<>();
		new ServerDao(context, false).UserLogin(phone, password, answer::set);
		await(() -> answer.get() != null);
		AccessTokenKeeper.writeAccessToken(context, answer.get());
		AccessTokenKeeper.writeUserId(context, phone);
	}

	/** Starts the screen that from asked for last, with the Intent that from built, as the app opens it. */
	protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * With allowEmbeddedPages(), lets LocalActivityManager start a host's pages (ADDisplay, ProductDetailsActivity,
	 * TuKuInfo): Robolectric does not answer this package-manager call. Use as @Config(shadows = ...).
	 */
	@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
	public static class SandboxlessPackageManager extends ShadowApplicationPackageManager {
		@Implementation
		protected String getSdkSandboxPackageName() {
			return "com.android.sdksandbox";
		}
	}

	public static void allowEmbeddedPages() {
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext",
				RuntimeEnvironment.getApplication().getBaseContext());
	}

	/** The text of the TextView with this id under root. */
	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The texts a view shows, depth first, each followed by "|" (list rows populated first). */
	protected static String shownText(View v) {
		if (v instanceof ListView) {
			shadowOf((ListView) v).populateItems();
		}
		StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s.append(shownText(((ViewGroup) v).getChildAt(i)));
		}
		return s.toString();
	}
}
