/*
 * Describes an authorized POST to payment/itemstate that expects a PaymentResponse. The
 * constructor stores the item, the singular streamtype name and the transaction flag.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.apiv3.responses.impls.PaymentResponse;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;
import tv.calbeto.android.play.enums.HTTPVerb;

public class GetPaymentItemState extends AuthorizedAPICall {

	/**
	 * Passed in as an int flag and stored unchanged.
	 */
	private int performTransactionIfPossible;
	private final String item;
	private String streamtype;

	public GetPaymentItemState(final String item, final Streamtype streamtype, final int performTransactionIfPossible) {

		this.item = item;
		// The enum constant's name goes through getSingular, so a String is stored instead of the
		// Streamtype.
		this.streamtype = Streamtype.getSingular(streamtype.name());
		this.performTransactionIfPossible = performTransactionIfPossible;
		this.functionURL = "payment/itemstate";
		this.operation = "itemstate";
		this.responseClass = PaymentResponse.class;

		this.setVerb(HTTPVerb.POST);
	}
	
}
