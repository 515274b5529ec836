package com.lorvaren.xuanr_decorationapp.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

/**
 * 图片加载监听事件
 * 
 */
class ImageLoadListener extends DefaultBitmapLoadCallBack<ImageView> {
    final ImageDetailFragment fragment;// 显示图片的fragment

    ImageLoadListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadCompleted(ImageView view, String uri, Bitmap bitmap, BitmapDisplayConfig options, BitmapLoadFrom type) {
        // The base handling runs first, then the progress bar is hidden and the attacher's update() is
        // called.
        super.onLoadCompleted(view, uri, bitmap, options, type);
        fragment.progressBar.setVisibility(View.GONE);
        // 控制图片缩放、移动等
        fragment.photoViewAttacher.update();

    }

    @Override
    public void onLoadStarted(ImageView view, String uri, BitmapDisplayConfig options) {
        // Shows the progress bar, which onLoadCompleted hides again.
        super.onLoadStarted(view, uri, options);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
