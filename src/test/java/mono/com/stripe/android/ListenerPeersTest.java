/*
 * Checks that every listener peer hands each callback, with its arguments, to the managed type
 * defined for it and under the expected handler name, and that peers keep added references until
 * cleared. The managed types are defined once for the class and append each call to the shared
 * calls list, which is emptied before every test. assertCall consumes that list from the front, so
 * assertions must follow the order in which the callbacks were made. Anonymous subclasses of the
 * peers are expected to throw IllegalStateException and record nothing.
 */
package mono.com.stripe.android;

import static org.junit.Assert.*;

import com.stripe.android.PaymentResultListener;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Source;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives each peer as the Stripe SDK would, with the test as the managed side that the runtime
 * stand-in hands the calls to.
 */
public class ListenerPeersTest
{
	// Each call that reached the managed side: peer, handler, arguments.
	private static final List<Object[]> calls = new ArrayList<> ();

	/**
	 * The lambda stores peer, handler name and argument array in that order, which assertCall
	 * reads back as indexes 0, 1 and 2.
	 */
	@BeforeClass
	public static void defineManagedTypes ()
	{
		for (String type : new String[] { "CustomerSession+ICustomerRetrievalListenerImplementor", "CustomerSession+ISourceRetrievalListenerImplementor",
				"IEphemeralKeyUpdateListenerImplementor", "IPaymentResultListenerImplementor", "PaymentSession+IPaymentSessionListenerImplementor" })
			TypeManager.define ("Com.Stripe.Android." + type, (peer, handler, args) -> calls.add (new Object[] { peer, handler, args }));
	}

	@Before
	public void forgetCalls ()
	{
		// Without this, a call one test left unconsumed would be taken as the first call of the
		// next test.
		calls.clear ();
	}

	// Takes the oldest call and checks that it reached handler on peer with these very arguments.
	private static void assertCall (Object peer, String handler, Object... args)
	{
		// remove(0) throws IndexOutOfBoundsException when no call was recorded, which fails the
		// test.
		Object[] call = calls.remove (0);
		assertSame (peer, call [0]);
		assertEquals (handler, call [1]);
		Object[] got = (Object[]) call [2];
		assertEquals (args.length, got.length);
		// Integer and Boolean arguments are compared by equality because dispatch receives them
		// boxed, and a boxed 404 need not be the same object as the expected one; every other
		// argument must be the very object passed in, such as the parsed Customer.
		for (int i = 0; i < args.length; i++)
			if (args [i] instanceof Integer || args [i] instanceof Boolean)
				assertEquals (args [i], got [i]);
			else
				assertSame (args [i], got [i]);
	}

	@Test
	public void customerRetrievalReachesItsHandlers ()
	{
		CustomerSession_CustomerRetrievalListenerImplementor peer = new CustomerSession_CustomerRetrievalListenerImplementor ();
		Customer customer = Customer.fromString ("{\"id\": \"cus_1\", \"object\": \"customer\"}");
		peer.onCustomerRetrieved (customer);
		peer.onError (404, "no such customer");
		assertCall (peer, "GetOnCustomerRetrieved_Lcom_stripe_android_model_Customer_Handler", customer);
		// Handler names need not follow the Java method: onError here is expected under
		// GetOnCustomerError, while on the payment session peer it maps to GetOnError.
		assertCall (peer, "GetOnCustomerError_ILjava_lang_String_Handler", 404, "no such customer");
	}

	@Test
	public void sourceRetrievalReachesItsHandlers ()
	{
		CustomerSession_SourceRetrievalListenerImplementor peer = new CustomerSession_SourceRetrievalListenerImplementor ();
		Source source = Source.fromString ("{\"id\": \"src_1\", \"object\": \"source\", \"type\": \"sofort\"}");
		peer.onSourceRetrieved (source);
		peer.onError (402, "declined");
		assertCall (peer, "GetOnSourceRetrieved_Lcom_stripe_android_model_Source_Handler", source);
		assertCall (peer, "GetOnSourceError_ILjava_lang_String_Handler", 402, "declined");
	}

	@Test
	public void ephemeralKeyUpdateReachesItsHandlers ()
	{
		EphemeralKeyUpdateListenerImplementor peer = new EphemeralKeyUpdateListenerImplementor ();
		String key = "{\"id\": \"ephkey_1\", \"secret\": \"ek_test_1\"}";
		peer.onKeyUpdate (key);
		peer.onKeyUpdateFailure (500, "server down");
		assertCall (peer, "GetOnKeyUpdate_Ljava_lang_String_Handler", key);
		assertCall (peer, "GetOnKeyUpdateFailure_ILjava_lang_String_Handler", 500, "server down");
	}

	@Test
	public void paymentResultReachesItsHandler ()
	{
		PaymentResultListenerImplementor peer = new PaymentResultListenerImplementor ();
		peer.onPaymentResult (PaymentResultListener.SUCCESS);
		assertCall (peer, "GetOnPaymentResult_Ljava_lang_String_Handler", PaymentResultListener.SUCCESS);
	}

	@Test
	public void paymentSessionReachesItsHandlers ()
	{
		PaymentSession_PaymentSessionListenerImplementor peer = new PaymentSession_PaymentSessionListenerImplementor ();
		PaymentSessionData data = new PaymentSessionData ();
		peer.onCommunicatingStateChanged (true);
		peer.onError (400, "bad request");
		peer.onPaymentSessionDataChanged (data);
		assertCall (peer, "GetOnCommunicatingStateChanged_ZHandler", true);
		assertCall (peer, "GetOnError_ILjava_lang_String_Handler", 400, "bad request");
		assertCall (peer, "GetOnPaymentSessionDataChanged_Lcom_stripe_android_PaymentSessionData_Handler", data);
	}

	@Test
	public void aSubclassDoesNotActivateThePeersManagedType ()
	{
		// Each anonymous subclass makes one callback; IllegalStateException is what
		// TypeManager.call throws when no managed type was recorded for that object.
		Runnable[] subclassCallbacks = {
			() -> new CustomerSession_CustomerRetrievalListenerImplementor () { }.onError (1, "x"),
			() -> new CustomerSession_SourceRetrievalListenerImplementor () { }.onError (1, "x"),
			() -> new EphemeralKeyUpdateListenerImplementor () { }.onKeyUpdate ("x"),
			() -> new PaymentResultListenerImplementor () { }.onPaymentResult ("x"),
			() -> new PaymentSession_PaymentSessionListenerImplementor () { }.onCommunicatingStateChanged (true),
		};
		for (Runnable callback : subclassCallbacks)
			assertThrows (IllegalStateException.class, callback::run);
		// None of the failing callbacks may have reached the managed side.
		assertTrue (calls.isEmpty ());
	}

	@Test
	public void referencesAreHeldUntilCleared () throws InterruptedException
	{
		IGCUserPeer[] peers = {
			new CustomerSession_CustomerRetrievalListenerImplementor (), new CustomerSession_SourceRetrievalListenerImplementor (),
			new EphemeralKeyUpdateListenerImplementor (), new PaymentResultListenerImplementor (), new PaymentSession_PaymentSessionListenerImplementor (),
		};
		for (IGCUserPeer peer : peers) {
			// Before any reference was added, clearing does nothing.
			peer.monodroidClearReferences ();
			// After the next line the peer is expected to be the only strong holder, so the object
			// surviving System.gc shows the peer keeps it.
			WeakReference<Object> held = new WeakReference<> (new Object ());
			peer.monodroidAddReference (held.get ());
			System.gc ();
			assertNotNull (held.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so collection is retried up to 50 times with 10 ms
			// pauses, about half a second, before asserting the object is gone.
			for (int i = 0; i < 50 && held.get () != null; i++) {
				System.gc ();
				Thread.sleep (10);
			}
			assertNull (held.get ());
		}
	}
}
