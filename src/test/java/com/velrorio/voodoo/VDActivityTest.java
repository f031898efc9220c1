/*
 * Runs the game activity under Robolectric and checks what it hands to the native engine, through
 * the static fields Engine records, and how it lays out its screen. setUp restores Engine's
 * settings and logs before each test, since they are static and outlive every activity. Then
 * start() builds a fresh activity and drains the main looper. Input tests build joystick devices
 * with device() and send key and motion events; the slot each event carries comes from
 * GetIndexController's mapping of device descriptors.
 */
package com.velrorio.voodoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.google.ads.AdSize;
import com.velrorio.animalbattle.animalbattle;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import velrorio.Engine;

@RunWith(RobolectricTestRunner.class)
public class VDActivityTest
{
    private ActivityController<animalbattle> controller;
    
    @Before
    public void setUp()
    {
    	// Static settings outlive each test, so resetting the store id, ads bits, orientation and
    	// joypad log here keeps one test's choices from leaking into the next start().
    	Engine.StoreId = 0;
    	Engine.AdsInfo = 0;
    	Engine.Landscape = true;
    	Engine.Joypad.clear();
    	// VDActivity's static flag also outlives the activity, so it is put back along with
    	// Engine's fields.
    	VDActivity.b_first = true;
    }
    
    private animalbattle start()
    {
    	// setup() runs the whole launch lifecycle, and the idle runs work posted to the main
    	// looper, so views and banners exist before any assertion; the controller is kept so a
    	// test can drive pause, stop and destroy later.
    	controller = Robolectric.buildActivity(animalbattle.class).setup();
    	shadowOf(Looper.getMainLooper()).idle();
    	return controller.get();
    }
    
    private static RelativeLayout screen(VDActivity activity)
    {
    	// The content frame's first child is the activity's root layout; tests count its children
    	// to see whether a banner was added next to the GL view.
    	return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
    
    private static InputDevice device(int id, String descriptor)
    {
    	InputDevice.Builder builder = new InputDevice.Builder().setId(id).setDescriptor(descriptor).setSources(InputDevice.SOURCE_JOYSTICK);
    	for (int axis : new int[] {MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ})
    	{
    		// The 0.1 flat declared here is why 0.05 on AXIS_Y reads as 0.0 in the joystick test.
    		builder.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1, 1, 0.1f, 0, 0);
    	}
    	return builder.build();
    }
    
    @Test
    public void startHandsThePackageToTheEngineAndShowsTheGLViewFullScreen() throws Exception
    {
    	animalbattle activity = start();
    	ApplicationInfo info = activity.getPackageManager().getApplicationInfo("com.velrorio.animalbattle", 0);
    	DisplayMetrics metrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	int audio = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    	// Expected order: package path, data directory, Robolectric's default language "en", both
    	// dpi values, then AudioTrack's minimum buffer for 44.1 kHz stereo 16-bit.
    	assertEquals(Arrays.<Object>asList(info.sourceDir, info.dataDir, "en", metrics.xdpi, metrics.ydpi, audio), Engine.InitArgs);
    	assertEquals(animalbattle.class.getName(), activity.getPackageManager().getLaunchIntentForPackage("com.velrorio.animalbattle").getComponent().getClassName());
    	assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    	assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    	assertEquals(1, screen(activity).getChildCount());
    	assertSame(activity.mGLView, screen(activity).getChildAt(0));
    	assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    	
    	// Each start asks the engine again, so clearing Landscape before a second start yields
    	// sensor portrait.
    	Engine.Landscape = false;
    	assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, start().getRequestedOrientation());
    }
    
    @Test
    public void amazonBannerFillsTheDisplayWidthInItsRatio()
    {
    	// Store 1 with ads bit 0 set selects the Amazon banner.
    	Engine.StoreId = 1;
    	Engine.AdsInfo = 1;
    	// At 800 dp wide the 600x90 size is chosen and scaled to the full width in its ratio: 800
    	// * 90 / 600 = 120 high, with its bottom on the 480 edge of the display.
    	RuntimeEnvironment.setQualifiers("w800dp-h480dp");
    	AdLayout wide = start().AmazonAdView;
    	assertEquals(AdLayout.AdSize.AD_SIZE_600x90, wide.Size);
    	assertEquals(Arrays.asList(800, 120, 480), Arrays.asList(wide.getWidth(), wide.getHeight(), wide.getBottom()));
    	assertEquals(Engine.AdsKey, AdRegistration.AppKey);
    	assertNotNull(wide.LoadedOptions);
    	
    	// At 320 wide the 320x50 size fits exactly: 320 * 50 / 320 = 50.
    	RuntimeEnvironment.setQualifiers("w320dp-h470dp");
    	AdLayout narrow = start().AmazonAdView;
    	assertEquals(AdLayout.AdSize.AD_SIZE_320x50, narrow.Size);
    	assertEquals(Arrays.asList(320, 50), Arrays.asList(narrow.getWidth(), narrow.getHeight()));
    }
    
    @Test
    public void otherStoresShowGooglesSmartBannerAtTheTopWithBit1()
    {
    	// Bits 0 and 1 set with store 0 give Google's smart banner, and bit 1 puts it at top 0; it
    	// measures the 320 width and 50 dp.
    	Engine.AdsInfo = 3;
    	animalbattle activity = start();
    	assertSame(AdSize.SMART_BANNER, activity.GoogleAdView.Size);
    	assertEquals(Engine.AdsKey, activity.GoogleAdView.AdUnitId);
    	assertNotNull(activity.GoogleAdView.LoadedRequest);
    	assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.GoogleAdView.getLayoutParams().width);
    	assertEquals(Arrays.asList(0, 320, 50), Arrays.asList(activity.GoogleAdView.getTop(), activity.GoogleAdView.getWidth(), activity.GoogleAdView.getHeight()));
    }
    
    @Test
    public void store2OrAdsBit0ClearShowNoBanner()
    {
    	// Store 2 shows no banner even with bit 0 set, and bit 0 clear shows none for store 0,
    	// leaving only the GL view.
    	Engine.StoreId = 2;
    	Engine.AdsInfo = 1;
    	assertEquals(1, screen(start()).getChildCount());
    	Engine.StoreId = 0;
    	Engine.AdsInfo = 2;
    	assertEquals(1, screen(start()).getChildCount());
    }
    
    @Test
    public void lifeCycleReachesTheGLViewAndDestroysTheBanner()
    {
    	Engine.AdsInfo = 1;
    	animalbattle activity = start();
    	// Pausing and resuming twice before stop and destroy checks repeated lifecycle calls;
    	// destroy has to reach the banner's destroy().
    	controller.pause().resume().pause().stop().destroy();
    	assertTrue(activity.GoogleAdView.Destroyed);
    }
    
    @Test
    public void rendererHandsSizeChangesAndFramesToTheEngine()
    {
    	// The renderer is read through GLSurfaceView's private mRenderer field; the frame count is
    	// taken first because Engine.Frames is static and earlier tests may have raised it.
    	GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(start().mGLView, "mRenderer");
    	int frames = Engine.Frames;
    	renderer.onSurfaceChanged(null, 640, 360);
    	renderer.onDrawFrame(null);
    	renderer.onDrawFrame(null);
    	assertEquals(Arrays.asList(640, 360, frames + 2), Arrays.asList(Engine.Width, Engine.Height, Engine.Frames));
    }
    
    private static KeyEvent key(int action, int code, int repeat, InputDevice device)
    {
    	KeyEvent event = new KeyEvent(0, 0, action, code, repeat, 0, device.getId(), 0);
    	// The shadow's device makes getDevice return the built InputDevice, so the activity can
    	// read its descriptor.
    	shadowOf(event).setDevice(device);
    	return event;
    }
    
    @Test
    public void keysSendPressAndReleaseOnceForTheControllerSlot()
    {
    	VDActivity activity = start();
    	// Registering "first" takes slot 0, so pad gets slot 1, the "1:" in each expected entry.
    	activity.GetIndexController(device(6, "first"));
    	InputDevice pad = device(7, "pad");
    	assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0, pad)));
    	// A repeat count of 1 is refused and sends nothing, so a held key reports one press;
    	// KEYCODE_A is unmapped and also returns false with nothing logged.
    	assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1, pad)));
    	assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, 0, pad)));
    	assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BUTTON_Y, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y, 0, pad)));
    	assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, pad)));
    	// DPAD_UP arrives as button 8, pressed 1.0 then released 0.0, and BUTTON_Y as button 1.
    	assertEquals(Arrays.asList("1:8=1.0", "1:8=0.0", "1:1=1.0"), Engine.Joypad);
    }
    
    @Test
    public void joystickSendsTheThreeSticksHistoryFirstOutsideTheFlat()
    {
    	animalbattle activity = start();
    	MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
    	MotionEvent.PointerCoords history = new MotionEvent.PointerCoords();
    	history.setAxisValue(MotionEvent.AXIS_X, 0.5f);
    	history.setAxisValue(MotionEvent.AXIS_Y, 0.05f);
    	history.setAxisValue(MotionEvent.AXIS_HAT_X, -1f);
    	history.setAxisValue(MotionEvent.AXIS_HAT_Y, 1f);
    	history.setAxisValue(MotionEvent.AXIS_Z, 0.2f);
    	history.setAxisValue(MotionEvent.AXIS_RZ, -0.3f);
    	MotionEvent.PointerCoords now = new MotionEvent.PointerCoords();
    	now.setAxisValue(MotionEvent.AXIS_X, -0.4f);
    	MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, properties, new MotionEvent.PointerCoords[] {history}, 0, 0, 1, 1, 3, 0, InputDevice.SOURCE_JOYSTICK, 0);
    	// One historical sample plus the current one; the history is sent first.
    	event.addBatch(1, new MotionEvent.PointerCoords[] {now}, 0);
    	shadowOf(event).setDevice(device(3, "stick"));
    	assertTrue(activity.onGenericMotionEvent(event));
    	// Each sample gives twelve entries, buttons 6 to 17, two per axis: a negative one and a
    	// positive one. X 0.5 gives 7=0.5, Y 0.05 is inside the flat so 8 and 9 stay 0.0, HAT_X -1
    	// gives 10=-1.0 and RZ -0.3 gives 16=-0.3.
    	assertEquals(Arrays.asList("0:6=0.0", "0:7=0.5", "0:8=0.0", "0:9=0.0", "0:10=-1.0", "0:11=0.0",
    			"0:12=0.0", "0:13=1.0", "0:14=0.0", "0:15=0.2", "0:16=-0.3", "0:17=0.0"), Engine.Joypad.subList(0, 12));
    	// The current sample sets only X, so -0.4 lands on 6 and the other ten entries are 0.0.
    	assertEquals(Arrays.asList("0:6=-0.4", "0:7=0.0"), Engine.Joypad.subList(12, 14));
    	assertEquals(Collections.nCopies(10, "0.0"), Engine.Joypad.subList(14, 24).stream().map(e -> e.split("=")[1]).toList());
    	
    	// This event carries device id 99 and no InputDevice, so it is refused and the log stays
    	// at 24.
    	MotionEvent unknown = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, properties, new MotionEvent.PointerCoords[] {now}, 0, 0, 1, 1, 99, 0, InputDevice.SOURCE_JOYSTICK, 0);
    	assertFalse(activity.onGenericMotionEvent(unknown));
    	assertEquals(24, Engine.Joypad.size());
    }
    
    @Test
    public void controllerSlotsFollowTheDeviceDescriptor()
    {
    	VDActivity activity = start();
    	// Slots follow the descriptor, not the id: device 5 with descriptor "a" reuses slot 0,
    	// null gives -1, and once slots 0 to 31 are taken a new device gets -1.
    	assertEquals(0, activity.GetIndexController(device(1, "a")));
    	assertEquals(1, activity.GetIndexController(device(2, "b")));
    	assertEquals(0, activity.GetIndexController(device(1, "a")));
    	assertEquals(0, activity.GetIndexController(device(5, "a")));
    	assertEquals(-1, activity.GetIndexController(null));
    	for (int i = 2; i < 32; i++)
    	{
    		assertEquals(i, activity.GetIndexController(device(10 + i, "pad" + i)));
    	}
    	assertEquals(-1, activity.GetIndexController(device(99, "one too many")));
    }
    
    @Test
    public void fileDescriptionGivesTheAssetsLengthAndOffsetInThePackage() throws Exception
    {
    	start();
    	byte[] asset = Files.readAllBytes(Paths.get("src/test/assets/probe.dat"));
    	// ISO-8859-1 maps each byte to one char, so indexOf in the decoded archive is the asset's
    	// byte offset in it; a missing asset reports 0 and 0.
    	String apk = new String(Files.readAllBytes(Paths.get("target/resources.ap_")), "ISO-8859-1");
    	VDActivity.GetFileDescription("probe.dat");
    	assertEquals(asset.length, Engine.FileLength);
    	assertEquals(apk.indexOf(new String(asset, "ISO-8859-1")), Engine.FileStart);
    	VDActivity.GetFileDescription("missing.dat");
    	assertEquals(Arrays.asList(0L, 0L), Arrays.asList(Engine.FileLength, Engine.FileStart));
    }
    
    @Test
    public void webBrowserOpensTheLink()
    {
    	animalbattle activity = start();
    	// SetWebBrowser is static yet starts an ACTION_VIEW activity from the running activity;
    	// Robolectric records the intent instead of opening it.
    	VDActivity.SetWebBrowser("https://example.org/news");
    	Intent intent = shadowOf(activity).getNextStartedActivity();
    	assertEquals(Intent.ACTION_VIEW, intent.getAction());
    	assertEquals(Uri.parse("https://example.org/news"), intent.getData());
    }
}
