/*
 * Forwards the library's single payment-result callback, a String, to a native method that the
 * static initializer binds to a managed handler; the constructor activates the managed peer, and
 * refList holds objects kept reachable for it.
 */
package mono.com.stripe.android;

public class PaymentResultListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.PaymentResultListener
{
	
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPaymentResult:(Ljava/lang/String;)V:GetOnPaymentResult_Ljava_lang_String_Handler:Com.Stripe.Android.IPaymentResultListenerInvoker, Naxam.Stripe.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Stripe.Android.IPaymentResultListenerImplementor, Naxam.Stripe.Droid", PaymentResultListenerImplementor.class, __md_methods);
	}
	
	
	public PaymentResultListenerImplementor ()
	{
		super ();
		if (getClass () == PaymentResultListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.IPaymentResultListenerImplementor, Naxam.Stripe.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onPaymentResult (java.lang.String paymentResult)
	{
		n_onPaymentResult (paymentResult);
	}
	
	private native void n_onPaymentResult (java.lang.String paymentResult);


	/**
	 * The list is created on first use, and the same object may be added more than once; each add
	 * holds another strong reference until cleared.
	 */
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
