/*
 * Requests static session details as an authorized call to session/staticdetails, parsed into a
 * StaticDetailsResult.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.responses.impls.StaticDetailsResult;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;

public class StaticDetails extends AuthorizedAPICall {
	
	/**
	 * These defaults stay in place until a setter replaces them: an empty device hash, the
	 * "android" gateway and delivery partner 0.
	 */
	private String devh = "";
	private String gateway = "android";
	private int deliveryPartner = 0;

	public StaticDetails() {
		
		this.functionURL = "session/staticdetails";
		this.operation = "staticdetails";
		this.responseClass = StaticDetailsResult.class;
		
	}

	public void setDeliveryPartner(int deliveryPartner) {
		this.deliveryPartner = deliveryPartner;
	}


	public void setDevh(String devh) {
		this.devh = devh;
	}


	public void setGateway(final String gateway) {
		this.gateway = gateway;
	}

	
}
