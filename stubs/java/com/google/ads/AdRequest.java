package com.google.ads;

/** Stand-in for Google's AdMob SDK ad request: it asks for nothing. */
public class AdRequest
{
}
