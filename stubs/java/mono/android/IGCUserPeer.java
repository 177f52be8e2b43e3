/*
 * Stand-in for the Xamarin.Android runtime: the interface through which its GC bridge has a Java
 * peer hold and drop the references of its managed object.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
