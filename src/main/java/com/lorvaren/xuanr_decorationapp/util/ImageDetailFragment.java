package com.lorvaren.xuanr_decorationapp.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.a.b_2;
import com.lidroid.xutils.a.c_2;
import com.lidroid.xutils.a_2;


/**
 * Shows one image loaded from a URL. The hosting activity must implement ActionCallback, or
 * attaching throws.
 */
public class ImageDetailFragment extends Fragment
{
    private String imageUrl;
    private ImageView imageView;
    ProgressBar progressBar;
    uk.co.senab.photoview.d photoViewAttacher;
    ActionCallback listener;

     
    /**
     * The URL is stored under the key "url". a(Bundle) reads it back through g(), and imageUrl
     * stays null when g() is null.
     */
    public static ImageDetailFragment newInstance(String s)
    {
        ImageDetailFragment imagedetailfragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", s);
        imagedetailfragment.g(bundle);
        return imagedetailfragment;
    }

    @Override
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(0x7f030022, viewgroup, false);
        imageView = (ImageView)view.findViewById(0x7f0b0096);
        photoViewAttacher = new uk.co.senab.photoview.d(imageView);
        photoViewAttacher.a(new ImageTapListener(this));
        progressBar = (ProgressBar)view.findViewById(0x7f0b0097);
        return view;
    }
    
    @Override 
    public void a(Activity activity)
    {
        super.a(activity);
        try
        {
            listener = (ActionCallback)activity;
            return;
        }
        catch(ClassCastException classcastexception)
        {
            throw new ClassCastException((new StringBuilder(String.valueOf(activity.toString()))).append("must implement OnItemPagerClickListener").toString());
        }
    }

    @Override
    public void a(Bundle bundle)
    {
        super.a(bundle);
        Object obj;
        if(g() != null)
            obj = g().getString("url");
        else
            obj = null;
        imageUrl = ((String) (obj));
    }

    @Override
    public void d(Bundle bundle)
    {
        super.d(bundle);
        // Every fragment gets the same loader instance from BitmapUtilsHolder.
        a_2 bitmaputils = BitmapUtilsHolder.getBitmapUtils(h());
        c_2 bitmapdisplayconfig = new c_2();
        // RGB_565 takes two bytes per pixel, where ARGB_8888 takes four. A 1000x1000 image then
        // needs 2 MB instead of 4 MB.
        bitmapdisplayconfig.a(android.graphics.Bitmap.Config.RGB_565);
        bitmapdisplayconfig.a(b_2.a(h()));
        ImageLoadCallback loadCallback = new ImageLoadCallback(this);
        // imageView and imageUrl must already be set by the a(...) overrides; a null imageUrl is
        // passed on as it is.
        bitmaputils.a(imageView, imageUrl, bitmapdisplayconfig, loadCallback);
    }

    
}
