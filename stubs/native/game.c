/*
 * Stand-in for the game's native library (libgame.so); the engine itself is not rebuilt. It holds
 * the natives that UCSDKManager calls and prints what they got.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_valvivex_common_UCSDKManager_login(JNIEnv *env, jobject self, jstring sid)
{
	const char *text = (*env)->GetStringUTFChars(env, sid, NULL);
	printf("native login: %s\n", text);
	fflush(stdout);
	(*env)->ReleaseStringUTFChars(env, sid, text);
}

JNIEXPORT void JNICALL Java_com_valvivex_common_UCSDKManager_toLogout(JNIEnv *env, jobject self)
{
	printf("native toLogout\n");
	fflush(stdout);
}
