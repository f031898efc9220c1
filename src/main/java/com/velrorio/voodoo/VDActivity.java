/*
 * Base activity that links an Android app to a native library loaded with the class. It creates a
 * fullscreen GL surface and builds a layout with an optional ad banner, placed according to native
 * store and ad flags. Key and joystick input is forwarded to the native side as per-controller
 * button and axis values. Controllers are mapped to small indices through shared static tables, so
 * a reconnected pad keeps its slot. The static methods reach the app through mContext and
 * mActivity, so onCreate must have run before any of them is called.
 */
package com.velrorio.voodoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

public class VDActivity extends Activity
{
    /**
     * Created in onCreate and paused and resumed with the activity; SetUpViews adds it as the
     * first, lowest child of the layout.
     */
    protected GLSurfaceView mGLView;
    
    /**
     * SetUpViews creates at most one of these two views, chosen by store id, and onDestroy
     * destroys whichever one is non-null.
     */
    protected AdLayout AmazonAdView;
    protected AdView   GoogleAdView;
    
    /**
     * Read by SetUpViews when it builds the ad view, so SetAdsKey must be called before that.
     */
    protected static String AdsKey;
    
    /**
     * Static so the static methods can reach the application and activity; each onCreate
     * overwrites them, so they refer to the latest instance.
     */
    protected static Context mContext;
    private static VDActivity mActivity;
    /**
     * Device of the latest input event, refreshed only when an event comes from a different device
     * id, which saves a lookup per event.
     */
    private InputDevice mLastInputDevice;
    
    static
    {
    	// Runs once when the class first loads, before any native method can be called; it throws
    	// an error if the library cannot be found.
    	System.loadLibrary("velrorio");
    }
    
    private static final int DPAD_MOVE      = 0;
    /**
     * Stick directions take codes 6 to 17, four per stick, and the buttons take 0 to 5; these are
     * the id_button values given to nativeAddEventJoypad.
     */
    private static final int DPAD_STICK_1_UP = 8;
    private static final int DPAD_STICK_1_DOWN = 9;
    private static final int DPAD_STICK_1_LEFT= 6;
    private static final int DPAD_STICK_1_RIGHT = 7;
    private static final int DPAD_STICK_2_UP = 12;
    private static final int DPAD_STICK_2_DOWN = 13;
    private static final int DPAD_STICK_2_LEFT= 10;
    private static final int DPAD_STICK_2_RIGHT = 11;
    private static final int DPAD_STICK_3_UP = 16;
    private static final int DPAD_STICK_3_DOWN = 17;
    private static final int DPAD_STICK_3_LEFT= 14;
    private static final int DPAD_STICK_3_RIGHT = 15;
    private static final int DPAD_BUT_X = 0;
    private static final int DPAD_BUT_Y = 1;
    private static final int DPAD_BUT_Z = 2;
    private static final int DPAD_BUT_A = 3;
    private static final int DPAD_BUT_B = 4;
    private static final int DPAD_BUT_C = 5;
    private static final int DPAD_BUT_DOWN = 1;
    private static final int DPAD_BUT_UP = 2;
    
    /**
     * Number of controller slots; once all 32 are taken, a new device gets index -1.
     */
    static int   MaxNumGamePad = 32;
    /**
     * Allocated on the first GetIndexController call with a non-null device, guarded by b_first.
     * Slot i holds a device descriptor and its latest id, and an id of -1 marks a free slot.
     */
    static String[] g_descriptors;
    static int[]    g_ids;
    static boolean b_first = true;
    
    protected void onCreate(Bundle savedInstanceState)
    {
    	Log.v("VD","VDActivity onCreate");
        super.onCreate(savedInstanceState);
       
        // This must come before setContentView, which SetUpViews calls later; the platform rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
        mContext  = getApplicationContext();
        
        // GLSurface creation
        mGLView = new VDGLSurfaceView(this);
        
        // Keep our instance as static, for the static callbacks
        mActivity = this;
        
        // Forces the next input event to look up its device.
        mLastInputDevice = null;
    }
    
    public void onDestroy()
    {
    	// Destroy both Google and Amazon Ad view
    	if(GoogleAdView != null)
    	{
    		// Releases the ad view's resources before the activity ends.
    		GoogleAdView.destroy();
    	}
    	if(AmazonAdView != null)
    	{
    		AmazonAdView.destroy();
    	}
    	
    	// Default onDestroy call
        super.onDestroy();
    }
    
    protected void onPause()
    {
        super.onPause();
        // Pauses the GL rendering thread with the activity; onResume restarts it.
        mGLView.onPause(); 
    }

    protected void onResume()
    {
       super.onResume();
       mGLView.onResume();
    }
    
    /**
     * Tells native code where an asset lies inside its containing file, using the offset and
     * length from openFd. The descriptor is closed at once. If opening fails, for example for a
     * compressed asset, both values stay 0 and are still sent.
     */
    public static void GetFileDescription(String file)
    {
    	AssetFileDescriptor af;
    	long   start  = 0;
    	long   length = 0;
    	try
    	{
    		af = mContext.getAssets().openFd(file);
    		length = af.getDeclaredLength();
    		start = af.getStartOffset();
    		af.close();
    		
    	} catch (IOException e)
    	{
    		Log.v("VD","GetFileDescription failed"); 
    	}
    	VDActivity.nativeSetFileDescription(length, start);
    }
    
    public static void OpenSponsoredInstallLink(String revmob_id)
    {
    }
    
    /**
     * Hands the link to whichever app handles ACTION_VIEW for it, started from the latest
     * activity; the platform throws if no app can handle the link.
     */
    public static void SetWebBrowser(String link)
    {
    	Uri u = Uri.parse(link);
    	Intent i = new Intent(Intent.ACTION_VIEW,u);
    	mActivity.startActivity(i);
    }
    

    /**
     * Puts the GL view in a RelativeLayout, may overlay one ad banner at the top or bottom, sets
     * the layout as content and fixes the orientation from the native side. Call this once per
     * activity, because mGLView can only have one parent.
     */
    public void SetUpViews()
    {
    	// Width of display
		DisplayMetrics metrics = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	int display_width = metrics.widthPixels;
    	
    	// Create a RelativeLayout to be able to overlay Ads on Running Screen
    	RelativeLayout relativeLayout = new RelativeLayout(this);
    	
    	// Set GLView
    	relativeLayout.addView(mGLView);
    	int ads_info   = nativeGetAdsInfo();
    	// Bit 0 of the native ads info turns the banner on and bit 1 puts it at the top. For
    	// example, 3 gives a top banner, 1 a bottom banner, and 0 or 2 no banner.
    	boolean b_ads_present = (ads_info&1) > 0;
    	boolean b_ads_top     = (ads_info&2) > 0;
    	
    	// Configure Advertisment
    	int id_store = nativeGetStoreId();
    	
	    // Ads Layout
    	if(b_ads_present)
	    {
		    // Create a Banner with platform specific settings
		    RelativeLayout.LayoutParams adParams = null;
		    // The banner starts at 320x50 and becomes 600x90 for store 1 on displays at least 600
		    // px wide. Store 1 spans the full width with height width*h/w: 720 px gives 720*90/600
		    // = 108, and 480 px gives 480*50/320 = 75, rounded down.
		    int w_ads = 320;
		    int h_ads = 50;
		    
		    switch(id_store)
		    {
		    	case 1:
		    		if(display_width >= 600)
		    		{
		    			w_ads = 600;
				    	h_ads = 90;
		    		}
			    	// Full display width, keeping the banner ratio
			    	adParams = new RelativeLayout.LayoutParams(display_width, display_width * h_ads / w_ads);
			    	break;	
		    	default:
		    		// Other stores let the banner size itself.
		    		adParams = new RelativeLayout.LayoutParams(MarginLayoutParams.WRAP_CONTENT,MarginLayoutParams.WRAP_CONTENT);
		    		break;
		    }
		    
		    if(b_ads_top) // Top Banner
		    {
		    	adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		    }
		    else // Bottom Banner
		    {
		    	adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    }
		    
		    Log.v("VD Ads",AdsKey);
		    // Set Up Ads
		    switch(id_store)
		    {
		    	// Store 1 uses the Amazon ad library: the key is registered first, then a view is
		    	// created whose size matches the one used for adParams above.
		    	case 1: // Amazon
		    		AdRegistration.setAppKey(mContext, AdsKey);
		    		if(display_width >= 600)
	    			{
		    			AmazonAdView = new AdLayout(this, AdLayout.AdSize.AD_SIZE_600x90);
	    			}
		    		else
		    		{
		    			AmazonAdView = new AdLayout(this, AdLayout.AdSize.AD_SIZE_320x50);
		    		}
			    	relativeLayout.addView(AmazonAdView,adParams);
			    	AmazonAdView.loadAd(new AdTargetingOptions());
					break;
				// Store 2 adds no banner even when the ads bit is set.
				case 2: // No ads view
					break;
				default:
					// Any other store uses a Google smart banner keyed by AdsKey.
					GoogleAdView = new AdView(this, AdSize.SMART_BANNER, AdsKey);
					relativeLayout.addView(GoogleAdView,adParams);
					GoogleAdView.loadAd(new AdRequest());
					break;
		    }
	    } 
	    
	    setContentView(relativeLayout);
	    
	    if(nativeIsLandscape())
	    {
	    	// The sensor variants let the screen turn between the two landscape directions, or the
	    	// two portrait ones.
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	    }
	    else
	    {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	    }
    }
    
    public static void SetAdsKey (String key)
    {
    	// This only takes effect if called before SetUpViews builds the ad view.
    	AdsKey = key;
    }
    
    public static void SetMustExit(String no_use)
    {
    	// Ends the whole process at once, so lifecycle callbacks such as onDestroy do not run; the
    	// argument is ignored.
    	System.exit(0);
    }
    
    /**
     * Sends 1.0 to the native side for a pressed D-pad direction or A, B, C, X, Y or Z button, for
     * the device's controller index, and claims the event. Other keys go to the base class.
     * Repeats (repeat count above 0) send nothing and also go to the base class, so holding a key
     * gives a single press.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean b_has_been_handled = false;
    	if (event.getRepeatCount() == 0)
    	{
    		int event_id = GetIdeControllerFromKeyEvent(event);
    		switch(keyCode)
    		{
	    		// Dpad Axis
	    		case KeyEvent.KEYCODE_DPAD_UP:
	    			nativeAddEventJoypad(event_id, DPAD_STICK_1_UP, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_DPAD_DOWN:
	    			nativeAddEventJoypad(event_id, DPAD_STICK_1_DOWN, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_DPAD_LEFT:
	    			nativeAddEventJoypad(event_id, DPAD_STICK_1_LEFT, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_DPAD_RIGHT:
	    			nativeAddEventJoypad(event_id, DPAD_STICK_1_RIGHT, 1.0f);
	    			b_has_been_handled = true;
	    			break;

	    		// Dpad buttons
	    		case KeyEvent.KEYCODE_BUTTON_A:
	    			nativeAddEventJoypad(event_id, DPAD_BUT_A, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_BUTTON_B:
	    			nativeAddEventJoypad(event_id, DPAD_BUT_B, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_BUTTON_C:
	    			nativeAddEventJoypad(event_id, DPAD_BUT_C, 1.0f);
	    			b_has_been_handled = true;
	    			break;	    			
	    		case KeyEvent.KEYCODE_BUTTON_Y:
	    			nativeAddEventJoypad(event_id, DPAD_BUT_Y, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_BUTTON_X :
	    			nativeAddEventJoypad(event_id, DPAD_BUT_X, 1.0f);
	    			b_has_been_handled = true;
	    			break;
	    		case KeyEvent.KEYCODE_BUTTON_Z:
	    			nativeAddEventJoypad(event_id, DPAD_BUT_Z, 1.0f);
	    			b_has_been_handled = true;
	    			break;
    		}
    	}
    	if (b_has_been_handled)
    	{
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown, sending 0.0 for a release, with no repeat check.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	boolean b_has_been_handled = false;
    	int event_id = GetIdeControllerFromKeyEvent(event);
		switch(keyCode)
		{
			// Dpad Stick 1
    		case KeyEvent.KEYCODE_DPAD_UP:
    			nativeAddEventJoypad(event_id, DPAD_STICK_1_UP, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_DPAD_DOWN:
    			nativeAddEventJoypad(event_id, DPAD_STICK_1_DOWN, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_DPAD_LEFT:
    			nativeAddEventJoypad(event_id, DPAD_STICK_1_LEFT, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_DPAD_RIGHT:
    			nativeAddEventJoypad(event_id, DPAD_STICK_1_RIGHT, 0.0f);
    			b_has_been_handled = true;
    			break;
	    		// Dpad Buttons
    		case KeyEvent.KEYCODE_BUTTON_A:
    			nativeAddEventJoypad(event_id, DPAD_BUT_A, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_BUTTON_B:
    			nativeAddEventJoypad(event_id, DPAD_BUT_B, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_BUTTON_C:
    			nativeAddEventJoypad(event_id, DPAD_BUT_C, 0.0f);
    			b_has_been_handled = true;
	    		break;	    			
    		case KeyEvent.KEYCODE_BUTTON_Y:
    			nativeAddEventJoypad(event_id, DPAD_BUT_Y, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_BUTTON_X :
    			nativeAddEventJoypad(event_id, DPAD_BUT_X, 0.0f);
    			b_has_been_handled = true;
    			break;
    		case KeyEvent.KEYCODE_BUTTON_Z:
    			nativeAddEventJoypad(event_id, DPAD_BUT_Z, 0.0f);
    			b_has_been_handled = true;
    			break;
		}
    	if (b_has_been_handled)
    	{
    		return true;
    	}
    	return super.onKeyUp(keyCode, event);
    }
    
    // Indexation des controlleur, ideElement.getId(); va nous remplir et actualiser les tableaux associes.
    int GetIndexController(InputDevice ideElement)
    {
    	// Lookup runs in three passes. First it looks for a slot with the same device id. Next it
    	// looks for a slot with the same descriptor, which takes the new id. Last it takes the
    	// first free slot. For example, pad A gets 0 and pad B gets 1; if A reconnects under a new
    	// id, it gets 0 again. A null device or a full table gives -1.
    	if (ideElement!=null)
    	{
    		if (b_first == true)
    		{
    			b_first = false;
    			g_descriptors = new String[MaxNumGamePad];
    			g_ids = new int[MaxNumGamePad];
    			for (int i=0; i<MaxNumGamePad; i++)
    			{
    				g_ids[i] = -1;
    			}
    		}
    		int id_ide = ideElement.getId();
    		for (int i=0; i<MaxNumGamePad; i++)
    		{
    			if (id_ide == g_ids[i])
    			{
    				return i;
    			}
    		}
    		String descriptor = ideElement.getDescriptor();
    		for (int i=0; i<MaxNumGamePad; i++)
    		{
    			// Free slots are skipped, since they hold no descriptor to match.
    			if ((g_ids[i] != -1) && (descriptor.equals(g_descriptors[i])))
    			{
    				g_ids[i]=id_ide;
    				return i;
    			}
    		}
    		for (int i=0; i<MaxNumGamePad; i++)
    		{
    			if (g_ids[i] == -1)
    			{
    				g_ids[i]=id_ide;
    				g_descriptors[i] = descriptor;
    				return i;
    			}
    		}
    	}
    	return -1;
    }
    
    int GetIdeControllerFromKeyEvent(KeyEvent event)
    {
    	if ((mLastInputDevice == null) || (mLastInputDevice.getId() != event.getDeviceId()))
    	{
    		mLastInputDevice = event.getDevice();
    	}
    	int indexEvent;
    	// Without a device object the raw platform device id is returned instead, not a slot
    	// index.
    	if (mLastInputDevice != null)
    	{
    		indexEvent = GetIndexController(mLastInputDevice);
    	}
    	else
    	{
    		indexEvent = event.getDeviceId();    		
    	}
    	return indexEvent;
    }
    
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        boolean b_has_been_handled;
        // Only joystick-class move events are handled here; all others go to the base class. A
        // move from a device that cannot be found returns false without reaching the base class.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0 && event.getAction() == MotionEvent.ACTION_MOVE)
        {
        	if ((mLastInputDevice == null) || (mLastInputDevice.getId() != event.getDeviceId()))
        	{
    	        mLastInputDevice = event.getDevice();
    	        if (mLastInputDevice == null)
    	        {
    	        	return false;
    	        }
        	}
        	// 'joystick' events are processed here.
        	// The joystick sends back different pieces of data in different 'historical' events.
        	// Processing historical data can result is smoother animation for a cost of slightly more CPU time

            final int historySize = event.getHistorySize();
            // Batched samples are sent oldest first and the current one last, as position -1, so
            // the native side gets every intermediate value in order.
            for (int i = 0; i < historySize; i++)
            {
                processJoystickInput(event, i);
            }
            processJoystickInput(event, -1); // process the current data, as a history
            b_has_been_handled = true;
        }
        else
        {
        	b_has_been_handled = super.onGenericMotionEvent(event);
        }
        return b_has_been_handled;
    }


    /**
     * Maps three axis pairs, X/Y, HAT_X/HAT_Y and Z/RZ, to sticks 1 to 3, and splits each axis
     * into two direction codes. A positive value goes to RIGHT or DOWN and the opposite code gets
     * 0. Otherwise LEFT or UP gets the raw value, which is negative or 0. For example, x = -0.6
     * sends LEFT -0.6 and RIGHT 0, while x = 0.4 sends LEFT 0 and RIGHT 0.4.
     */
    private void processJoystickInput(MotionEvent event, int historyPos)
    {
    	// Recomputed for each sample, but for one device it finds the same slot each time.
    	int event_id = GetIndexController(mLastInputDevice);
    	float x;
    	float y;
    	
    	// Stick 1
        x = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_X, historyPos);
        y = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_Y, historyPos);
        if (x > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_LEFT , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_RIGHT , x);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_LEFT , x);
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_RIGHT , 0.0f);
        }
        if (y > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_UP , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_DOWN , y);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_UP , y);
        	nativeAddEventJoypad(event_id, DPAD_STICK_1_DOWN , 0.0f);
        }
        
        // Stick 2
        x = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_HAT_X, historyPos);
        y = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_HAT_Y, historyPos);
        if (x > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_LEFT , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_RIGHT , x);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_LEFT , x);
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_RIGHT , 0.0f);
        }
        if (y > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_UP , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_DOWN , y);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_UP , y);
        	nativeAddEventJoypad(event_id, DPAD_STICK_2_DOWN , 0.0f);
        }
        
        // Stick 3
        x = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_Z, historyPos);
        y = getCenteredAxis(event, mLastInputDevice, MotionEvent.AXIS_RZ, historyPos);
        if (x > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_LEFT , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_RIGHT , x);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_LEFT , x);
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_RIGHT , 0.0f);
        }
        if (y > 0)
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_UP , 0.0f);
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_DOWN , y);
        }
        else
        {
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_UP , y);
        	nativeAddEventJoypad(event_id, DPAD_STICK_3_DOWN , 0.0f);
        }
    }

    /**
     * Reads the axis from the current sample when historyPos is negative, or from that history
     * entry otherwise. It returns 0 when the value lies within the axis flat zone, or when the
     * device has no range for that axis and source. With flat 0.1, 0.05 gives 0 and -0.3 gives
     * -0.3.
     */
    private static float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos)
    {
        final InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
        if (range != null) 
        {
            final float flat = range.getFlat();
            final float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
            if (Math.abs(value) > flat)
            {
                return value;
            }
        }
        return 0;
    }
    
    // Native Methods
    public native void nativeInit(String app_path, String data_path, String lang, float dpi_x, float dpi_y, int audio_buffer_size);
    
    /**
     * Receives the values found by GetFileDescription, length first and offset second.
     */
    public static native void nativeSetFileDescription(long length, long start);
    
    public static native boolean nativeIsLandscape();
    
    /**
     * The store id picks the ad setup in SetUpViews: 1, 2 or any other value.
     */
    public static native int nativeGetStoreId();
    
    public static native int nativeGetAdsInfo();
    public static native int nativeGetAdsW();
    public static native int nativeGetAdsH();
    
    /**
     * The value is 1 or 0 for keys and a signed axis value for sticks. idController is a slot
     * index, -1, or, when the device is unknown, a raw device id.
     */
    public static native void nativeAddEventJoypad(int idController, int id_button, float percent);
    
    // Called by VDGLSurfaceView's renderer on each surface size change and each frame.
    public static native void nativeResize(int width, int height);
    
    public static native void nativeRender();
    
}
