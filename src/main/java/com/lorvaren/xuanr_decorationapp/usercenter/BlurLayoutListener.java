/*
 * Generates a captcha image once the register screen's captcha view has been laid out and its size
 * is known, and stores the generator's current code on the activity.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.lorvaren.xuanr_decorationapp.util.CaptchaGenerator;

class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final RegisterActivity activity;
	private final float scale;

	BlurLayoutListener(RegisterActivity paramRegister, float paramFloat) {
		activity = paramRegister;
		scale = paramFloat;
	}

	public void onGlobalLayout() {
		// Unregistering first makes this run only once; left registered, every later layout pass
		// would draw a new image and replace the stored code.
		activity.captchaImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.captchaWidth = activity.captchaImage.getHeight();
		activity.captchaHeight = activity.captchaImage.getWidth();
		Log.i("INFO", "2width:" + activity.captchaHeight + "  height:" + activity.captchaWidth);
		// The bitmap is sized to the view's measured size times scale, truncated to whole pixels;
		// a 200 px side with scale 0.5 gives 100.
		Bitmap localBitmap = CaptchaGenerator.getInstance().createBitmap((int)(activity.captchaHeight * scale), (int)(activity.captchaWidth * scale));
		activity.captchaImage.setImageBitmap(localBitmap);
		// The code is read after createBitmap, so it comes from the generator's state after the
		// image was drawn.
		activity.captchaCode = CaptchaGenerator.getInstance().getCode();
	}
}
