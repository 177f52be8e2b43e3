/*
 * Stand-in for the Xamarin.Android runtime's native part: binds a peer's natives to one trampoline
 * for each argument shape, which calls back into mono.android.Runtime.
 */
#include <jni.h>

static jclass runtime;
static jmethodID calls[3];

static void callL (JNIEnv *env, jobject self, jobject a)
{
	(*env)->CallStaticVoidMethod (env, runtime, calls[0], self, a);
}

static void callIL (JNIEnv *env, jobject self, jint a, jobject b)
{
	(*env)->CallStaticVoidMethod (env, runtime, calls[1], self, a, b);
}

static void callZ (JNIEnv *env, jobject self, jboolean a)
{
	(*env)->CallStaticVoidMethod (env, runtime, calls[2], self, a);
}

/* In the order of Runtime.shapes. */
static void *trampolines[] = { callL, callIL, callZ };
static const char *signatures[] = {
	"(Ljava/lang/Object;Ljava/lang/Object;)V",
	"(Ljava/lang/Object;ILjava/lang/Object;)V",
	"(Ljava/lang/Object;Z)V",
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature, jint shape)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, cls);
		for (int i = 0; i < 3; i++)
			calls[i] = (*env)->GetStaticMethodID (env, cls, "call", signatures[i]);
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		trampolines[shape],
	};
	/* A signature that matches no declared native leaves NoSuchMethodError pending for the caller. */
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
