/*
 * Installs itself as the process-wide uncaught-exception handler and, on a crash, writes a crash
 * report before ending the process. init must run first: it stores the context and the previously
 * installed handler, then registers this singleton. For any non-null throwable, handling starts a
 * notifier thread, gathers package version and Build fields into deviceInfo, and writes those plus
 * the stack traces to a timestamped file. It then sleeps so the notifier can run, and kills the
 * process.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

	public static final String TAG = "CrashHandler";
	/**
	 * Captured in init; it is called only when handleException returns false, which happens only
	 * for a null throwable.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance = new CrashHandler();
	Context context;
	/**
	 * Raw map of String keys to String values, kept across calls. Repeated keys overwrite, so a
	 * second collection replaces the earlier values.
	 */
	private Map deviceInfo = new HashMap();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private CrashHandler(){}

	public static CrashHandler getInstance(){
		return instance;
	}

	/**
	 * Requires init to have set context, because collectDeviceInfo calls methods on it. The
	 * notifier thread is started before the info is collected and the log is written.
	 */
	private boolean handleException(Throwable ex){
		if (ex == null) {
			return false;	
		}
		new CrashNotifyThread(this).start();
		collectDeviceInfo(context);
		saveCrashLog(ex);
		
		return true;	
	}

	// Writes device info and the stack trace to crash/ on the external storage; returns the file name or null on failure
	private String saveCrashLog(Throwable ex){
		String fileName = null;
		StringBuffer sb = new StringBuffer();
		// Each entry becomes a "key=value" line; the String casts hold because collectDeviceInfo
		// only puts Strings.
		for (Map.Entry entry : (Set<Map.Entry>) deviceInfo.entrySet()){
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// Follows getCause links until null, printing each cause's trace into the same writer
		// after the top-level one.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			long timestamp = System.currentTimeMillis();
			// The name joins the formatted local time and the raw millisecond count, so two
			// crashes in the same second still get different names.
			fileName = "crash-"+dateFormat.format(new Date())+"-"+timestamp+".log";
			// When external storage is not mounted nothing is written, yet the name is still
			// returned; null comes back only when an exception is caught.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				String path = Environment.getExternalStorageDirectory() + "/crash/";
				File dir = new File(path);
				if (!dir.exists()){
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path+fileName);
				try {
					fos.write(sb.toString().getBytes());
				} finally {
					fos.close();
				}
			}
			return fileName;
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...", e);
		}
		return null;
	}
	/**
	 * Must be called before any crash, for example once at application start, so context and
	 * defaultHandler are set.
	 */
	public void init(Context context){
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	 public void collectDeviceInfo(Context context){

		 try {
			 PackageManager pm = context.getPackageManager();
			 // A missing package lands in the catch below. A null versionName is stored as the
			 // four-letter text "null", and versionCode is turned into a String.
			 PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null){
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e){
			Log.e(TAG, "an error occured when collect package info", e);
		}

		// Reads every declared field of Build by reflection, with null as the receiver because
		// they are static. A field whose read or toString fails, including a null value, is logged
		// and skipped.
		Field[] fields = Build.class.getDeclaredFields();

		 for (Field field : fields) {
			 try{
				 field.setAccessible(true);
				 deviceInfo.put(field.getName(), field.get(null).toString());
				 Log.d(TAG, field.getName() + " : " + field.get(null));
			 } catch (Exception e) {
				 Log.e(TAG, "an error occured when collect crash info", e);
			 }
		 }
	 }

	@Override
	public void uncaughtException(Thread thread, Throwable ex){
		// Delegates only when handling declines and a previous handler exists. A declined crash
		// with no previous handler still takes the sleep-and-kill branch.
		if (!handleException(ex) && defaultHandler != null){
			defaultHandler.uncaughtException(thread, ex);	
		}else{
			// Give the notifier thread time to run before the process is killed
			try {Thread.sleep(3000);} catch (InterruptedException e){
				Log.e(TAG, "error : ", e);
			}

			// Kills the process by pid, then calls System.exit(1) as a second way to end it.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);	
		}
	}
}
