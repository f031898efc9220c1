package com.velrorio.voodoo;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * GLSurfaceView that hosts the native game: its renderer hands each surface size change and each
 * frame to the native engine.
 */
public class VDGLSurfaceView extends GLSurfaceView
{
    public VDGLSurfaceView(Context context)
    {
    	super(context);
    	// The renderer is set at once: pause and resume need it.
    	setRenderer(new VDRenderer());
    }
    
    static class VDRenderer implements GLSurfaceView.Renderer
    {
    	public void onSurfaceCreated(GL10 gl, EGLConfig config)
    	{
    	}
    	
    	public void onSurfaceChanged(GL10 gl, int width, int height)
    	{
    		VDActivity.nativeResize(width, height);
    	}
    	
    	public void onDrawFrame(GL10 gl)
    	{
    		VDActivity.nativeRender();
    	}
    }
}
