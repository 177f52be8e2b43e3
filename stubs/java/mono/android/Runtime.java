/*
 * Stand-in for the Xamarin.Android runtime: binds each native method that a peer lists in its
 * __md_methods, for real with JNI RegisterNatives (stubs/native/runtime.c), and hands each call of
 * one to the managed handler named on its line.
 */
package mono.android;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime
{
	static {
		System.loadLibrary ("monostub");
	}

	// The argument shapes that the peers' natives take, in the order of the trampolines of runtime.c.
	private static final String[] shapes = { "\\(L[^;]+;\\)V", "\\(IL[^;]+;\\)V", "\\(Z\\)V" };

	// (peer class, native name) -> the managed handler named for it.
	private static final Map<List<Object>, String> handlers = new ConcurrentHashMap<> ();

	private static final StackWalker walker = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);

	private Runtime ()
	{
	}

	// managedType goes unused: handlers are looked up on the managed object that each instance activated.
	public static void register (String managedType, Class nativeClass, String methods)
	{
		// Each line is name:signature:handler:invoker type; the string ends with an empty line.
		for (String line : methods.split ("\n")) {
			String[] parts = line.split (":");
			int shape = 0;
			while (shape < shapes.length && !parts [1].matches (shapes [shape]))
				shape++;
			// This stub binds only the three shapes above and throws for any other signature. The
			// Xamarin.Android runtime registers any signature.
			if (shape == shapes.length)
				throw new IllegalArgumentException ("no trampoline for " + parts [1]);
			handlers.put (List.of (nativeClass, parts [0]), parts [2]);
			bind (nativeClass, parts [0], parts [1], shape);
		}
	}

	private static native void bind (Class target, String name, String signature, int shape);

	// Called by the trampolines, one a shape.
	private static void call (Object self, Object a)
	{
		dispatch (self, a);
	}

	private static void call (Object self, int a, Object b)
	{
		dispatch (self, a, b);
	}

	private static void call (Object self, boolean a)
	{
		dispatch (self, a);
	}

	private static void dispatch (Object self, Object... args)
	{
		// A trampoline has no name of its own: the bound native's frame, the first below these, tells it.
		StackWalker.StackFrame frame = walker.walk (s -> s.filter (f -> f.getDeclaringClass () != Runtime.class).findFirst ()).get ();
		TypeManager.call (self, handlers.get (List.of (frame.getDeclaringClass (), frame.getMethodName ())), args);
	}
}
