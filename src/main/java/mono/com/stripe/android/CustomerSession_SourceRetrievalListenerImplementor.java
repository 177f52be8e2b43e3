/*
 * Java-side peer for the library's source-retrieval listener: onError and onSourceRetrieved each
 * forward their arguments to a private native method that managed code implements. Registration in
 * the static initializer must finish before either native can be called, and the IGCUserPeer
 * methods keep a list of objects this peer must hold reachable.
 */
package mono.com.stripe.android;

public class CustomerSession_SourceRetrievalListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.CustomerSession.SourceRetrievalListener
{
	
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onError:(ILjava/lang/String;)V:GetOnSourceError_ILjava_lang_String_Handler:Com.Stripe.Android.CustomerSession/ISourceRetrievalListenerInvoker, Naxam.Stripe.Droid\n" +
			"n_onSourceRetrieved:(Lcom/stripe/android/model/Source;)V:GetOnSourceRetrieved_Lcom_stripe_android_model_Source_Handler:Com.Stripe.Android.CustomerSession/ISourceRetrievalListenerInvoker, Naxam.Stripe.Droid\n" +
			"";
		// Runs once when the class is initialised, so the natives are bound before the first
		// constructor call.
		mono.android.Runtime.register ("Com.Stripe.Android.CustomerSession+ISourceRetrievalListenerImplementor, Naxam.Stripe.Droid", CustomerSession_SourceRetrievalListenerImplementor.class, __md_methods);
	}
	
	
	public CustomerSession_SourceRetrievalListenerImplementor ()
	{
		super ();
		if (getClass () == CustomerSession_SourceRetrievalListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.CustomerSession+ISourceRetrievalListenerImplementor, Naxam.Stripe.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onError (int errorCode, java.lang.String errorMessage)
	{
		n_onError (errorCode, errorMessage);
	}
	
	private native void n_onError (int errorCode, java.lang.String errorMessage);


	public void onSourceRetrieved (com.stripe.android.model.Source source)
	{
		// A null source is forwarded as is; no check happens on the Java side.
		n_onSourceRetrieved (source);
	}
	
	private native void n_onSourceRetrieved (com.stripe.android.model.Source source);


	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	private java.util.ArrayList refList;
}
