package com.google.ads;

/** Stand-in for Google's AdMob SDK banner sizes: the smart banner alone. */
public class AdSize
{
    public static final AdSize SMART_BANNER = new AdSize();
}
