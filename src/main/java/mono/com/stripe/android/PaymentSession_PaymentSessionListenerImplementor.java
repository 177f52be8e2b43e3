/*
 * Managed code listens to a payment session through this peer: communicating-state changes, errors
 * and session-data changes each reach a private native method with the argument unchanged. The
 * three natives are registered with the Mono runtime in the static initializer, the constructor
 * activates the managed counterpart for exact instances, and refList holds objects the managed
 * side asks this peer to keep reachable.
 */
package mono.com.stripe.android;

public class PaymentSession_PaymentSessionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.PaymentSession.PaymentSessionListener
{
	
	public static final String __md_methods;
	static {
		// Three entries, one per native; in (Z)V the Z is the boolean communicating flag.
		__md_methods = 
			"n_onCommunicatingStateChanged:(Z)V:GetOnCommunicatingStateChanged_ZHandler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, Naxam.Stripe.Droid\n" +
			"n_onError:(ILjava/lang/String;)V:GetOnError_ILjava_lang_String_Handler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, Naxam.Stripe.Droid\n" +
			"n_onPaymentSessionDataChanged:(Lcom/stripe/android/PaymentSessionData;)V:GetOnPaymentSessionDataChanged_Lcom_stripe_android_PaymentSessionData_Handler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, Naxam.Stripe.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Stripe.Android.PaymentSession+IPaymentSessionListenerImplementor, Naxam.Stripe.Droid", PaymentSession_PaymentSessionListenerImplementor.class, __md_methods);
	}
	
	
	public PaymentSession_PaymentSessionListenerImplementor ()
	{
		super ();
		// A subclass instance skips this call, so activation here covers only this exact class.
		if (getClass () == PaymentSession_PaymentSessionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.PaymentSession+IPaymentSessionListenerImplementor, Naxam.Stripe.Droid", "", this, new java.lang.Object[] {  });
	}

	public void onCommunicatingStateChanged (boolean isCommunicating)
	{
		n_onCommunicatingStateChanged (isCommunicating);
	}
	
	private native void n_onCommunicatingStateChanged (boolean isCommunicating);


	public void onError (int errorCode, java.lang.String errorMessage)
	{
		n_onError (errorCode, errorMessage);
	}
	
	private native void n_onError (int errorCode, java.lang.String errorMessage);


	public void onPaymentSessionDataChanged (com.stripe.android.PaymentSessionData data)
	{
		n_onPaymentSessionDataChanged (data);
	}
	
	private native void n_onPaymentSessionDataChanged (com.stripe.android.PaymentSessionData data);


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
	
	/**
	 * Raw, unsynchronised list; it stays null until the first add.
	 */
	private java.util.ArrayList refList;
}
