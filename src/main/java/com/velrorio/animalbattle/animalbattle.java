/*
 * Entry activity for the game. On creation it looks up this package's APK path and data directory,
 * the screen density and the minimum buffer size for 44100 Hz stereo 16-bit audio output. It
 * passes these, with the device language, to the native engine through nativeInit and then builds
 * the views. The other lifecycle overrides only defer to the base activity.
 */
package com.velrorio.animalbattle;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.velrorio.voodoo.VDActivity;

public class animalbattle extends VDActivity
{
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// This must run first, because the base onCreate creates mGLView and SetUpViews adds it to
    	// the layout below.
    	super.onCreate(savedInstanceState);
        
    	PackageManager manager = getPackageManager();
    	ApplicationInfo info = null;
    	try
    	{
    		info = manager.getApplicationInfo("com.velrorio.animalbattle", 0);
    	}
    	catch(NameNotFoundException e)
    	{
    		e.printStackTrace();
    		// Without the package info there are no paths to give nativeInit, so startup stops
    		// here.
    		throw new RuntimeException("Unable to locate APK file, aborting...");
    	}
        
    	DisplayMetrics metrics = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	
    	// Fetch audio buffer size
    	int channels = AudioFormat.CHANNEL_OUT_STEREO;
    	int encoding = AudioFormat.ENCODING_PCM_16BIT;
    	int min_audio_buffer_size = AudioTrack.getMinBufferSize(44100, channels, encoding);
    	
    	// Initialize native side with paths, language, dpi and audio buffer size
    	nativeInit(info.sourceDir, info.dataDir, getApplicationContext().getResources().getConfiguration().locale.getLanguage(), metrics.xdpi, metrics.ydpi, min_audio_buffer_size);
    	
    	// Build the views
    	SetUpViews();
	}
	
    @Override
	protected void onStart()
	{
		super.onStart();
	}
	
    @Override
	protected void onStop()
	{
		super.onStop();
	}
	
    @Override
	protected void onPause()
	{
		super.onPause();
	}
	
    @Override
	protected void onResume()
	{
		super.onResume();
	}
}
