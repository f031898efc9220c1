package velrorio;

import com.velrorio.voodoo.VDActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native game engine libvelrorio: stubs/velrorio.c hands each of VDActivity's
 * native calls on to the method of the same name here. It answers the engine's queries from
 * settings (-Dvelrorio.store, -Dvelrorio.ads, -Dvelrorio.landscape, -Dvelrorio.adskey, or the
 * fields below), keeps what it was sent for the tests to read and prints one line a call.
 */
public class Engine
{
    public static int     StoreId   = Integer.getInteger("velrorio.store", 0);
    public static int     AdsInfo   = Integer.getInteger("velrorio.ads", 0);
    public static boolean Landscape = Boolean.parseBoolean(System.getProperty("velrorio.landscape", "true"));
    public static String  AdsKey    = System.getProperty("velrorio.adskey", "stand-in-ads-key");
    
    public static List<Object> InitArgs;
    public static long FileLength, FileStart;
    /** Each joypad event as "controller:button=value", in the order sent. */
    public static final List<String> Joypad = new ArrayList<String>();
    public static int Width, Height, Frames;
    
    public static void nativeInit(String app_path, String data_path, String lang, float dpi_x, float dpi_y, int audio_buffer_size)
    {
    	InitArgs = Arrays.<Object>asList(app_path, data_path, lang, dpi_x, dpi_y, audio_buffer_size);
    	log("nativeInit" + InitArgs);
    	// The engine hands the ads key over before the views are built.
    	if ((AdsInfo & 1) > 0)
    	{
    		VDActivity.SetAdsKey(AdsKey);
    	}
    }
    
    public static void nativeSetFileDescription(long length, long start)
    {
    	FileLength = length;
    	FileStart  = start;
    	log("nativeSetFileDescription(" + length + ", " + start + ")");
    }
    
    public static boolean nativeIsLandscape()
    {
    	log("nativeIsLandscape() = " + Landscape);
    	return Landscape;
    }
    
    public static int nativeGetStoreId()
    {
    	log("nativeGetStoreId() = " + StoreId);
    	return StoreId;
    }
    
    public static int nativeGetAdsInfo()
    {
    	log("nativeGetAdsInfo() = " + AdsInfo);
    	return AdsInfo;
    }
    
    public static void nativeAddEventJoypad(int idController, int id_button, float percent)
    {
    	Joypad.add(idController + ":" + id_button + "=" + percent);
    	log("nativeAddEventJoypad(" + idController + ", " + id_button + ", " + percent + ")");
    }
    
    public static void nativeResize(int width, int height)
    {
    	Width  = width;
    	Height = height;
    	log("nativeResize(" + width + ", " + height + ")");
    }
    
    public static void nativeRender()
    {
    	Frames++;
    	log("nativeRender() frame " + Frames);
    }
    
    private static void log(String line)
    {
    	System.out.println("velrorio: " + line);
    }
}
