package com.lorvaren.xuanr_decorationapp.fragment;

import android.support.v4.app.Fragment;

/**
 * visible follows getUserVisibleHint() after super.setUserVisibleHint, not the argument. lazyLoad runs on every visible call, so
 * subclasses guard it.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean visible;
    
    protected  abstract void lazyLoad();
    
    protected void onVisible(){
    	lazyLoad();
    }
    
    protected void onInvisible(){
    	
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
    	super.setUserVisibleHint(isVisibleToUser);
    	if(this.getUserVisibleHint()){
    		visible = true;
    		onVisible();
    	}else{
    		visible = false;
    		onInvisible();
    	}
    }
}
