/*
 * Resolves the src of an img tag inside Html.fromHtml text to an app drawable. The source string
 * is parsed as a resource id, so a non-numeric src throws NumberFormatException. The bounds are 36
 * by 21 scaled by screen density, e.g. 72 by 42 pixels at density 2.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter implements Html.ImageGetter {
	final SpecialTopics owner;

	HtmlImageGetter(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@Override
	public Drawable getDrawable(String source) {  
        Drawable drawable = null;  
        int sourceId = Integer.parseInt(source);  

		drawable = owner.getResources().getDrawable(sourceId);  
		// 设置图片的大小  
		float figure = owner.getResources().getDisplayMetrics().density;  
		drawable.setBounds(0, 0, (int)(36*figure),(int)(21*figure));  

		return drawable;  
	} 
}
