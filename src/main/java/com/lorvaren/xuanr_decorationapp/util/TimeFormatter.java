/*
 * Turns server time strings into display text. formatRelativeTime and formatMonthDayTime take
 * epoch seconds; the other methods take 14-digit yyyyMMddHHmmss strings and either reformat them
 * or, in toUnixTimestamp, turn them into epoch seconds. A shared instance is created on first use,
 * and each method builds its own formatters, which use the default time zone.
 */
package com.lorvaren.xuanr_decorationapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
	private static TimeFormatter instance;

	public static TimeFormatter getInstance() {
		if (instance == null) {
			instance = new TimeFormatter();
		}
		return instance;
	}

	public String formatRelativeTime(String time) {
		StringBuffer date = new StringBuffer();
		long t = 0;

		// Input that is not numeric throws NumberFormatException to the caller.
		t = Long.parseLong(time);

		// ceil the time value
		long diff = System.currentTimeMillis() - t * 1000L;
		// diff is in milliseconds. Integer division runs before each ceil, so the seconds value is
		// truncated while the others round up. For diff 90,000 the values are 90 seconds,
		// ceil(1.5)=2 minutes, 1 hour and 1 day, so the minute branch gives 2分钟前. When the day
		// count is above 1, the absolute time from formatMonthDayTime is returned without 前.
		long elapsedSec = (long) Math.ceil(diff / 1000L);
		long elapsedMinute = (long) Math.ceil((diff / 60L) / 1000.0f);
		long elapsedHour = (long) Math.ceil(((diff / 60L) / 60L) / 1000.0f);
		long elapsedDay = (long) Math.ceil((((diff / 24L) / 60L) / 60L) / 1000.0f);

		if ((elapsedDay - 1) > 0) {
			date.append(formatMonthDayTime(time));
		} else {
			if ((elapsedHour - 1) > 0) {
				// Between 23 and 24 hours, the hour count rounds up to 24 while the day count is
				// still 1, giving 1天前.
				if (elapsedHour >= 24) {
					date.append("1天");
				} else {
					date.append(elapsedHour + "小时");
				}
			} else {
				if ((elapsedMinute - 1) > 0) {
					if (elapsedMinute == 60) {
						date.append("1小时");
					} else {
						date.append(elapsedMinute + "分钟");
					}
				} else {
					if ((elapsedSec - 1) > 0) {
						if (elapsedSec == 60) {
							date.append("1分钟");
						} else {
							date.append(elapsedSec + "秒");
						}
					} else {
						date.append("刚刚");
					}
				}
			}
			
			if (!date.toString().equals("刚刚")) {
				date.append("前");
			}
		}

		return date.toString();
	}

	public String formatMonthDayTime(String time) {
		String formatTime = "";
		SimpleDateFormat simpleDate = new SimpleDateFormat("MM-dd HH:mm");
		String times = time;
		Long timesamp = Long.valueOf(times);
		// The seconds are scaled to milliseconds before formatting.
		formatTime = simpleDate.format(new java.util.Date(timesamp * 1000));

		return formatTime;
	}

	/*
	 * change server time 20120706103210 to timestamp 88888888
	 */
	public String toUnixTimestamp(String time) {
		String formatTime = null;
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			Date t = simpleDate.parse(time);
			// 13位long型
			long _second = t.getTime();
			// 10位int型
			formatTime = String.valueOf(_second).substring(0, 10);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formatTime;
	}

	/*
	 * change server time 20120706103210 to month-day hour:minute:second. 07-06 10:32:10
	 */
	public String formatMonthDayTimeSeconds(String time) {
		// The input is returned unchanged when it does not match yyyyMMddHHmmss; the three methods
		// below follow the same rule.
		String formatTime = time;
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		try {

			Date t = simpleDate.parse(time);
			formatTime = formatter.format(t);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formatTime;
	}

	/*
	 * change server time 20120716103210 to year-month-day hour:minute:second.
	 * 2012-07-16 10:32:10
	 */
	public String formatFullDateTime(String time) {
		String formatTime = time;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		try {

			Date t = simpleDate.parse(time);
			formatTime = formatter.format(t);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formatTime;
	}

	/*
	 * change server time 20120716103210 to month-day.
	 * 07-16
	 */
	public String formatMonthDay(String time) {
		String formatTime = time;
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		try {

			Date t = simpleDate.parse(time);
			formatTime = formatter.format(t);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formatTime;
	}

	/*
	 * change server time 20120716103210 to hour:minute:second. 10:32:10
	 */
	public String formatTimeOfDay(String time) {
		String formatTime = time;
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		try {

			Date t = simpleDate.parse(time);
			formatTime = formatter.format(t);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formatTime;
	}
}
