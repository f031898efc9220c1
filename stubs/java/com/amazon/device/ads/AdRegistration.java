package com.amazon.device.ads;

import android.content.Context;

/** Stand-in for the Amazon Mobile Ads SDK's registration: it keeps the app key. */
public class AdRegistration
{
    public static String AppKey;
    
    public static void setAppKey(Context context, String appKey)
    {
    	AppKey = appKey;
    }
}
