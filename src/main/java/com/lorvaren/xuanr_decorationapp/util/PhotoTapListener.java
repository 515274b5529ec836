package com.lorvaren.xuanr_decorationapp.util;

import android.view.View;

/**
 * 图片单击监听，单击时调用fragment的回调
 * 
 */
class PhotoTapListener implements uk.co.senab.photoview.i {
    final ImageDetailFragment fragment;// 所属的fragment

    PhotoTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores the view and coordinates; fragment.listener must be set before this runs.
     */
    @Override
    public void a(View view, float x, float y) {
        fragment.listener.run();
    }

}
