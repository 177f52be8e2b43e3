/*
 * Bridges the library's ephemeral-key update listener to managed code: a key, or a failure code
 * with its message, arrives through the interface methods and is passed straight to native methods
 * bound at class load. Constructor activation links the instance to its managed peer, and refList
 * pins objects on the managed side's request.
 */
package mono.com.stripe.android;

public class EphemeralKeyUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.EphemeralKeyUpdateListener
{
	
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onKeyUpdate:(Ljava/lang/String;)V:GetOnKeyUpdate_Ljava_lang_String_Handler:Com.Stripe.Android.IEphemeralKeyUpdateListenerInvoker, Naxam.Stripe.Droid\n" +
			"n_onKeyUpdateFailure:(ILjava/lang/String;)V:GetOnKeyUpdateFailure_ILjava_lang_String_Handler:Com.Stripe.Android.IEphemeralKeyUpdateListenerInvoker, Naxam.Stripe.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Stripe.Android.IEphemeralKeyUpdateListenerImplementor, Naxam.Stripe.Droid", EphemeralKeyUpdateListenerImplementor.class, __md_methods);
	}
	
	
	public EphemeralKeyUpdateListenerImplementor ()
	{
		super ();
		if (getClass () == EphemeralKeyUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.IEphemeralKeyUpdateListenerImplementor, Naxam.Stripe.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onKeyUpdate (java.lang.String key)
	{
		n_onKeyUpdate (key);
	}
	
	private native void n_onKeyUpdate (java.lang.String key);


	public void onKeyUpdateFailure (int responseCode, java.lang.String message)
	{
		n_onKeyUpdateFailure (responseCode, message);
	}
	
	private native void n_onKeyUpdateFailure (int responseCode, java.lang.String message);


	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated, so later additions reuse it.
		if (refList != null)
			refList.clear ();
	}
	
	private java.util.ArrayList refList;
}
