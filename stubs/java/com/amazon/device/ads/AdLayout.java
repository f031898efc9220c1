package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Amazon Mobile Ads SDK's banner view: it loads no ad, keeps what it was given
 * and shows as one plain colour at the size its layout gives it.
 */
public class AdLayout extends View
{
    public enum AdSize { AD_SIZE_600x90, AD_SIZE_320x50 }
    
    public final AdSize Size;
    public AdTargetingOptions LoadedOptions;
    public boolean Destroyed;
    
    public AdLayout(Activity activity, AdSize size)
    {
    	super(activity);
    	Size = size;
    	setBackgroundColor(Color.rgb(255, 153, 0));
    }
    
    public boolean loadAd(AdTargetingOptions options)
    {
    	LoadedOptions = options;
    	return true;
    }
    
    public void destroy()
    {
    	Destroyed = true;
    }
}
