/*
 * Stand-in for the native game engine libvelrorio, which is not part of this project. Each native
 * method that VDActivity calls hands its call on to the same-named static method of the Java class
 * velrorio.Engine (stubs/java/velrorio/Engine.java), which answers it.
 */
#include <jni.h>

#define ENGINE(name, sig) jclass engine = (*env)->FindClass(env, "velrorio/Engine"); \
	jmethodID method = (*env)->GetStaticMethodID(env, engine, name, sig)
#define FUNCTION(name) JNICALL Java_com_velrorio_voodoo_VDActivity_##name

JNIEXPORT void FUNCTION(nativeInit)(JNIEnv *env, jobject self, jstring app_path, jstring data_path, jstring lang, jfloat dpi_x, jfloat dpi_y, jint audio_buffer_size)
{
	ENGINE("nativeInit", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;FFI)V");
	(*env)->CallStaticVoidMethod(env, engine, method, app_path, data_path, lang, (jdouble)dpi_x, (jdouble)dpi_y, audio_buffer_size);
}

JNIEXPORT void FUNCTION(nativeSetFileDescription)(JNIEnv *env, jclass cls, jlong length, jlong start)
{
	ENGINE("nativeSetFileDescription", "(JJ)V");
	(*env)->CallStaticVoidMethod(env, engine, method, length, start);
}

JNIEXPORT jboolean FUNCTION(nativeIsLandscape)(JNIEnv *env, jclass cls)
{
	ENGINE("nativeIsLandscape", "()Z");
	return (*env)->CallStaticBooleanMethod(env, engine, method);
}

JNIEXPORT jint FUNCTION(nativeGetStoreId)(JNIEnv *env, jclass cls)
{
	ENGINE("nativeGetStoreId", "()I");
	return (*env)->CallStaticIntMethod(env, engine, method);
}

JNIEXPORT jint FUNCTION(nativeGetAdsInfo)(JNIEnv *env, jclass cls)
{
	ENGINE("nativeGetAdsInfo", "()I");
	return (*env)->CallStaticIntMethod(env, engine, method);
}

JNIEXPORT void FUNCTION(nativeAddEventJoypad)(JNIEnv *env, jclass cls, jint id_controller, jint id_button, jfloat percent)
{
	ENGINE("nativeAddEventJoypad", "(IIF)V");
	(*env)->CallStaticVoidMethod(env, engine, method, id_controller, id_button, (jdouble)percent);
}

JNIEXPORT void FUNCTION(nativeResize)(JNIEnv *env, jclass cls, jint width, jint height)
{
	ENGINE("nativeResize", "(II)V");
	(*env)->CallStaticVoidMethod(env, engine, method, width, height);
}

JNIEXPORT void FUNCTION(nativeRender)(JNIEnv *env, jclass cls)
{
	ENGINE("nativeRender", "()V");
	(*env)->CallStaticVoidMethod(env, engine, method);
}
