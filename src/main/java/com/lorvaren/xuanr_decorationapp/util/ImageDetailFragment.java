/*
 * Shows one image from a URL in a zoomable ImageView within a pager page. newInstance puts the URL
 * into the arguments, and onAttach requires the host activity to be an ActionCallback. onCreate
 * reads the URL and onCreateView inflates the layout and wraps the image in a PhotoViewAttacher
 * with a tap listener. onActivityCreated then loads the bitmap through the shared BitmapUtils. The
 * framework's lifecycle order guarantees the view and URL exist before loading starts.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.lorvaren.xuanr_decorationapp.R;


public class ImageDetailFragment extends Fragment
{
    private String imageUrl;
    private ImageView imageView;
    ProgressBar progressBar;
    PhotoViewAttacher photoViewAttacher;
    /**
     * The host activity, cast in onAttach; the fragment cannot attach to an activity that does not
     * implement ActionCallback.
     */
    ActionCallback listener;

     
    /**
     * The URL is stored under the key "url". onCreate reads it back through getArguments(), and
     * imageUrl stays null when getArguments() is null.
     */
    public static ImageDetailFragment newInstance(String s)
    {
        ImageDetailFragment imagedetailfragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", s);
        imagedetailfragment.setArguments(bundle);
        return imagedetailfragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.image_detail_fragment, viewgroup, false);
        imageView = (ImageView)view.findViewById(R.id.detail_image);
        // The attacher adds pinch and double-tap zoom to imageView. The tap listener receives this
        // fragment, so it can reach the fragment's fields.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoTapListener(this));
        progressBar = (ProgressBar)view.findViewById(R.id.detail_loading);
        return view;
    }
    
    @Override 
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // The cast throws when the activity lacks ActionCallback. The catch rethrows it with
            // the activity's toString as a prefix, with no space before the appended text.
            listener = (ActionCallback)activity;
            return;
        }
        catch(ClassCastException classcastexception)
        {
            throw new ClassCastException((new StringBuilder(String.valueOf(activity.toString()))).append("must implement OnItemPagerClickListener").toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Object obj;
        if(getArguments() != null)
            obj = getArguments().getString("url");
        else
            obj = null;
        imageUrl = ((String) (obj));
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        BitmapUtils bitmaputils = BitmapUtilsHolder.getBitmapUtils(getActivity());
        BitmapDisplayConfig bitmapdisplayconfig = new BitmapDisplayConfig();
        // RGB_565 stores two bytes per pixel instead of four, with no alpha, halving the memory of
        // a full-screen photo.
        bitmapdisplayconfig.setBitmapConfig(android.graphics.Bitmap.Config.RGB_565);
        // Caps the decoded size at the screen size, so a large source image is scaled down before
        // it is displayed.
        bitmapdisplayconfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(getActivity()));
        // The load listener gets this fragment, so callbacks can update its views, such as
        // progressBar, when loading ends.
        ImageLoadListener loadCallback = new ImageLoadListener(this);
        // imageView and imageUrl must already be set by onCreateView and onCreate; a null imageUrl
        // is passed on as it is.
        bitmaputils.display(imageView, imageUrl, bitmapdisplayconfig, loadCallback);
    }

    
}
