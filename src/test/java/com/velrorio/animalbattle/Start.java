package com.velrorio.animalbattle;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the animalbattle activity under Robolectric, which hosts it here, and prints
 * what its screen holds. The README's start command runs it; the engine stand-in's settings come
 * as -D options. Surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
    	animalbattle activity = Robolectric.buildActivity(animalbattle.class).setup().get();
    	shadowOf(Looper.getMainLooper()).idle();
    	print(activity.findViewById(android.R.id.content), "");
    	boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    	System.out.println("orientation: " + (landscape ? "sensor landscape" : "sensor portrait"));
    }
    
    private static void print(View view, String indent)
    {
    	System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop());
    	if (view instanceof ViewGroup)
    	{
    		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
    		{
    			print(((ViewGroup) view).getChildAt(i), indent + "  ");
    		}
    	}
    }
}
