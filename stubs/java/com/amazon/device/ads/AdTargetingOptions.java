package com.amazon.device.ads;

/** Stand-in for the Amazon Mobile Ads SDK's targeting options: none are set. */
public class AdTargetingOptions
{
}
