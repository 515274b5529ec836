/*
 * A single shared instance produces two kinds of random text. createBitmap picks four characters,
 * remembers them as the current code and draws them onto a new bitmap with three noise lines;
 * getCode returns that remembered text. createCode returns six random digits and does not touch
 * the remembered code. All callers share the one instance, so getCode reflects the latest
 * createBitmap from any caller.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 验证码生成：createBitmap 画出一张图片验证码（getCode 取其文字），createCode 生成短信验证码
 */
public class CaptchaGenerator {

	private static final String CAPTCHA_CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final String DIGITS = "0123456789";
	private static final int CAPTCHA_LENGTH = 4;
	private static final int SMS_CODE_LENGTH = 6;

	private static CaptchaGenerator instance;

	private final Random random = new Random();
	private String code;

	private CaptchaGenerator() {
	}

	/**
	 * synchronized so that two threads calling at once cannot each create an instance.
	 */
	public static synchronized CaptchaGenerator getInstance() {
		if (instance == null) {
			instance = new CaptchaGenerator();
		}
		return instance;
	}

	/**
	 * 生成一张 width x height 的图片验证码，其文字由 getCode 取得
	 */
	public Bitmap createBitmap(int width, int height) {
		// Clamping to at least 1 keeps Bitmap.createBitmap and random.nextInt below from receiving
		// zero or negative sizes, which both reject.
		width = Math.max(width, 1);
		height = Math.max(height, 1);
		code = randomText(CAPTCHA_CHARS, CAPTCHA_LENGTH);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFakeBoldText(true);
		paint.setTextSize(height * 0.7f);
		// Each character gets a quarter of the width. Example: at 200 by 80, cellWidth is 50, text
		// size is 56, x falls in [50i, 50i+15), and the baseline y falls in [52, 68).
		float cellWidth = width / (float) CAPTCHA_LENGTH;
		for (int i = 0; i < CAPTCHA_LENGTH; i++) {
			paint.setColor(randomColor());
			float x = cellWidth * i + random.nextFloat() * cellWidth * 0.3f;
			float y = height * (0.65f + random.nextFloat() * 0.2f);
			canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 3; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(width), random.nextInt(height),
					random.nextInt(width), random.nextInt(height), paint);
		}
		return bitmap;
	}

	/**
	 * 最近一次 createBitmap 画出的验证码文字
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 生成 6 位数字的短信验证码
	 */
	public String createCode() {
		return randomText(DIGITS, SMS_CODE_LENGTH);
	}

	/**
	 * Picks each character independently and uniformly from chars, with repeats allowed.
	 */
	private String randomText(String chars, int length) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			builder.append(chars.charAt(random.nextInt(chars.length())));
		}
		return builder.toString();
	}

	private int randomColor() {
		// Each channel is in 0..159, so text and lines are always darker than the white
		// background.
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
