/*
 * A ViewPager whose touch interception tolerates two exception types thrown by the base class.
 * Returning false lets the event go on to the child view, such as a zoomable image, instead of
 * crashing.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;


public class HackyViewPager extends ViewPager
{

    public HackyViewPager(Context context)
    {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    // Swallows exceptions the pager throws while intercepting touches and does not intercept then
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        boolean flag;
        try
        {
            // Only IllegalArgumentException and ArrayIndexOutOfBoundsException are caught here;
            // any other exception still propagates.
            flag = super.onInterceptTouchEvent(motionevent);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            Log.e("HackyViewPager", "hacky viewpager error1");
            return false;
        }
        catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception)
        {
            Log.e("HackyViewPager", "hacky viewpager error2");
            return false;
        }
        // Reached only when the base call completed; its own decision is returned unchanged.
        return flag;
    }
}
