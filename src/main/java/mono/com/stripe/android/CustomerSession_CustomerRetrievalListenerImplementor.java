/*
 * Lets managed .NET code serve as the library's customer-retrieval listener. Each listener method
 * passes its arguments unchanged to a private native method, and the static initializer binds
 * those natives to managed handlers before any instance exists. The constructor ties each new
 * instance to its managed peer, while refList holds Java objects that the managed side wants kept
 * reachable.
 */
package mono.com.stripe.android;

public class CustomerSession_CustomerRetrievalListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.CustomerSession.CustomerRetrievalListener
{
	
	public static final String __md_methods;
	static {
		// Each newline-terminated line names a native method, its JNI signature, a handler and the
		// managed type that holds it.
		__md_methods = 
			"n_onCustomerRetrieved:(Lcom/stripe/android/model/Customer;)V:GetOnCustomerRetrieved_Lcom_stripe_android_model_Customer_Handler:Com.Stripe.Android.CustomerSession/ICustomerRetrievalListenerInvoker, Naxam.Stripe.Droid\n" +
			"n_onError:(ILjava/lang/String;)V:GetOnCustomerError_ILjava_lang_String_Handler:Com.Stripe.Android.CustomerSession/ICustomerRetrievalListenerInvoker, Naxam.Stripe.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Stripe.Android.CustomerSession+ICustomerRetrievalListenerImplementor, Naxam.Stripe.Droid", CustomerSession_CustomerRetrievalListenerImplementor.class, __md_methods);
	}
	
	
	public CustomerSession_CustomerRetrievalListenerImplementor ()
	{
		super ();
		// Activation happens here only for exact instances of this class, not for subclasses.
		if (getClass () == CustomerSession_CustomerRetrievalListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.CustomerSession+ICustomerRetrievalListenerImplementor, Naxam.Stripe.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onCustomerRetrieved (com.stripe.android.model.Customer customer)
	{
		n_onCustomerRetrieved (customer);
	}
	
	private native void n_onCustomerRetrieved (com.stripe.android.model.Customer customer);


	public void onError (int errorCode, java.lang.String errorMessage)
	{
		n_onError (errorCode, errorMessage);
	}
	
	private native void n_onError (int errorCode, java.lang.String errorMessage);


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
