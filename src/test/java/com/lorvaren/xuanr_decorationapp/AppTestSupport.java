package com.lorvaren.xuanr_decorationapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import decorationserver.BackendServer;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend replacement in-process on a free port and points ProjectSpace at it;
 * await() idles the main looper until a condition holds (ServerDao answers on its own thread).
 */
public abstract class AppTestSupport {
	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("decoration.server.url", server.getBaseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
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

	/** Logs a stored user in through ServerDao and keeps the session as LoginRequestListener does. */
	protected static void loginAs(String phone, String password) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AtomicReference<Map> answer = new AtomicReference<>();
		new ServerDao(context, false).UserLogin(phone, password, answer::set);
		await(() -> answer.get() != null);
		AccessTokenKeeper.writeAccessToken(context, answer.get());
		AccessTokenKeeper.writeUserId(context, phone);
	}
}
