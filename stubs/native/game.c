/*
 * Stand-in for the Unity game's native library "game", which cannot be had here: the JNI
 * functions of ImplBasePluginMainActivity's four native methods. It keeps the registered
 * callback and prints the results it is told of to stderr.
 */
#include <jni.h>
#include <stdio.h>

static jobject callback;

JNIEXPORT void JNICALL
Java_com_pritatec_sdk_ImplBasePluginMainActivity_mInit(JNIEnv *env, jobject self, jobject context) {
}

JNIEXPORT void JNICALL
Java_com_pritatec_sdk_ImplBasePluginMainActivity_mRegister(JNIEnv *env, jobject self, jobject app) {
}

JNIEXPORT void JNICALL
Java_com_pritatec_sdk_ImplBasePluginMainActivity_registerCallBack(JNIEnv *env, jobject self, jobject cb) {
    if (callback != NULL) {
        (*env)->DeleteGlobalRef(env, callback);
    }
    callback = cb == NULL ? NULL : (*env)->NewGlobalRef(env, cb);
}

JNIEXPORT void JNICALL
Java_com_pritatec_sdk_ImplBasePluginMainActivity_onACB(JNIEnv *env, jobject self, jstring param, jboolean result) {
    const char *name = (*env)->GetStringUTFChars(env, param, NULL);
    fprintf(stderr, "onACB %s %s\n", name, result ? "true" : "false");
    (*env)->ReleaseStringUTFChars(env, param, name);
}
