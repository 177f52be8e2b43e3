/*
 * Stand-in for the Xamarin.Android runtime: activates managed types for Java peers. The managed side,
 * C# in a real app, is played by Java code that defines each type through define ().
 */
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeManager
{
	// A managed type: receives the handler calls of every instance activated for it.
	public interface ManagedType
	{
		void call (Object peer, String handler, Object[] args);
	}

	private static final Map<String, ManagedType> types = new ConcurrentHashMap<> ();

	// Held weakly, so that a managed object lives no longer than its Java peer.
	private static final Map<Object, ManagedType> instances = Collections.synchronizedMap (new WeakHashMap<> ());

	private TypeManager ()
	{
	}

	// typeName is the type's full name; the stand-in is one assembly, so no assembly name follows it.
	public static void define (String typeName, ManagedType type)
	{
		types.put (typeName, type);
	}

	/**
	 * This stub ignores signature and parameters. Xamarin.Android runs the matching managed
	 * constructor with them.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] parameters)
	{
		ManagedType type = types.get (typeName.split (",") [0]);
		if (type == null)
			throw new IllegalStateException ("managed type not found: " + typeName);
		instances.put (instance, type);
	}

	static void call (Object peer, String handler, Object[] args)
	{
		ManagedType type = instances.get (peer);
		if (type == null)
			throw new IllegalStateException ("no managed object activated for this " + peer.getClass ().getName ());
		type.call (peer, handler, args);
	}
}
