/*
 * A mutable holder whose fields all start null. ShareMenuPopup.shareTo reads them and uses
 * imageArray[0] only when imageUrl is null.
 */
package com.lorvaren.xuanr_decorationapp.share;

/**
 * 一次分享的内容：标题、文字、链接、图片地址（以及多图时的全部图片地址）
 */
public class ShareContent {
	private String title;
	private String text;
	private String url;
	private String imageUrl;
	/**
	 * The setter stores the caller's array itself and the getter returns that same array, so later
	 * edits to it show through.
	 */
	private String[] imageArray;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String[] getImageArray() {
		return imageArray;
	}

	public void setImageArray(String[] imageArray) {
		this.imageArray = imageArray;
	}
}
