/*
 * The start: plays the host's part. As the managed app it defines the managed types that the peers
 * name and prints each handler call; as the Stripe SDK does, it creates the peers and calls back.
 */
import com.stripe.android.PaymentResultListener;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Source;
import java.util.Arrays;
import mono.android.TypeManager;
import mono.com.stripe.android.*;

public class Example
{
	public static void main (String[] args)
	{
		// Defines one managed type per peer name; TypeManager.Activate keeps only the part of a
		// name before any comma, so these full names are what must match. Every handler call then
		// prints type, handler name and argument array.
		for (String type : new String[] { "CustomerSession+ICustomerRetrievalListenerImplementor", "CustomerSession+ISourceRetrievalListenerImplementor",
				"IEphemeralKeyUpdateListenerImplementor", "IPaymentResultListenerImplementor", "PaymentSession+IPaymentSessionListenerImplementor" })
			TypeManager.define ("Com.Stripe.Android." + type, (peer, handler, values) ->
				System.out.println (type + "." + handler + " " + Arrays.toString (values)));

		// Types are defined before any peer exists, because TypeManager.Activate throws
		// IllegalStateException for a name never passed to define.
		CustomerSession_CustomerRetrievalListenerImplementor customers = new CustomerSession_CustomerRetrievalListenerImplementor ();
		customers.onCustomerRetrieved (Customer.fromString ("{\"id\": \"cus_1\", \"object\": \"customer\", \"default_source\": \"src_1\"}"));
		// The int and String pair goes through one shared trampoline shape, so the printed array
		// holds a boxed Integer then the String.
		customers.onError (404, "no such customer");

		CustomerSession_SourceRetrievalListenerImplementor sources = new CustomerSession_SourceRetrievalListenerImplementor ();
		sources.onSourceRetrieved (Source.fromString ("{\"id\": \"src_1\", \"object\": \"source\", \"type\": \"sofort\", \"amount\": 1000, \"currency\": \"eur\"}"));
		sources.onError (402, "source declined");

		EphemeralKeyUpdateListenerImplementor keys = new EphemeralKeyUpdateListenerImplementor ();
		keys.onKeyUpdate ("{\"id\": \"ephkey_1\", \"object\": \"ephemeral_key\", \"secret\": \"ek_test_1\"}");
		keys.onKeyUpdateFailure (500, "key server down");

		new PaymentResultListenerImplementor ().onPaymentResult (PaymentResultListener.SUCCESS);

		PaymentSession_PaymentSessionListenerImplementor session = new PaymentSession_PaymentSessionListenerImplementor ();
		// The boolean takes the third trampoline shape and prints as a boxed Boolean.
		session.onCommunicatingStateChanged (true);
		session.onError (400, "bad request");
		session.onPaymentSessionDataChanged (new PaymentSessionData ());
	}
}
