package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for Google's AdMob SDK banner view: it loads no ad, keeps what it was given and shows
 * as one plain colour, measured as a smart banner: the full width and 50 dp high.
 */
public class AdView extends View
{
    public final AdSize Size;
    public final String AdUnitId;
    public AdRequest LoadedRequest;
    public boolean Destroyed;
    
    public AdView(Activity activity, AdSize size, String adUnitId)
    {
    	super(activity);
    	Size = size;
    	AdUnitId = adUnitId;
    	setBackgroundColor(Color.rgb(66, 133, 244));
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }
    
    public void loadAd(AdRequest request)
    {
    	LoadedRequest = request;
    }
    
    public void destroy()
    {
    	Destroyed = true;
    }
}
