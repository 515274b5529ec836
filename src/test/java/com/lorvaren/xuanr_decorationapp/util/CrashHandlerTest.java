/*
 * Starts one worker thread that throws, waits for it to die, then checks the single report it
 * leaves, the exit toast and the process kill.
 */
package com.lorvaren.xuanr_decorationapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.lorvaren.xuanr_decorationapp.AppTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** MyApplication installs CrashHandler; a thread that dies of an exception leaves a report and ends the app. */
@RunWith(AppTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void uncaughtExceptionWritesTheReportNotifiesAndEndsTheApp() throws Exception {
		// The report is read from external storage below, so storage is marked mounted before the
		// crash happens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("测试崩溃");
		});
		worker.start();
		// The uncaught-exception handler runs on the dying thread itself, so join returns only
		// after the handler is done, or after 10 s at most.
		worker.join(10000);

		File[] logs = new File(Environment.getExternalStorageDirectory(), "crash").listFiles();
		assertEquals(1, logs.length);
		assertTrue(logs[0].getName().matches("crash-\\d{4}(-\\d\\d){5}-\\d+\\.log"));
		String report = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(report.contains("versionName="));
		assertTrue(report.contains("versionCode="));
		assertTrue(report.contains("MODEL="));
		// The exception's own trace line must appear, so the report holds the stack trace as well
		// as the version and device fields.
		assertTrue(report.contains("java.lang.IllegalStateException: 测试崩溃"));
		assertEquals("很抱歉，程序出现异常，即将退出。", ShadowToast.getTextOfLatestToast());
		// ShadowProcess records the kill instead of ending the test JVM, which is why the test can
		// still check it here.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
