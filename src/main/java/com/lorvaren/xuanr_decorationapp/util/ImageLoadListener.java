package com.lorvaren.xuanr_decorationapp.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.a.c_2;

/**
 * 图片加载监听事件
 * 
 */
class ImageLoadListener extends com.lidroid.xutils.a.a.d<ImageView> {
    final ImageDetailFragment fragment;// 显示图片的fragment

    ImageLoadListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ImageView view, String uri, Bitmap bitmap, c_2 options, com.lidroid.xutils.a.a.b type) {
        // The base handling runs first, then the progress bar is hidden and the attacher's update() is
        // called.
        super.a(view, uri, bitmap, options, type);
        fragment.progressBar.setVisibility(View.GONE);
        // 控制图片缩放、移动等
        fragment.photoViewAttacher.update();

    }

    @Override
    public void a(ImageView view, String uri, c_2 options) {
        // Shows the progress bar, which the other a() hides again.
        super.a(view, uri, options);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
