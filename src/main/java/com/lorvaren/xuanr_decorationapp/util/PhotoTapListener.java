/*
 * Passes every tap on the photo, whatever its coordinates, to the listener held by the
 * ImageDetailFragment; that listener must be set before the first tap.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片单击监听，单击时调用fragment的回调
 * 
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageDetailFragment fragment;// 所属的fragment

    PhotoTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.listener.run();
    }

}
