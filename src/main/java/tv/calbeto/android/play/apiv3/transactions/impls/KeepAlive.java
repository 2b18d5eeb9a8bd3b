/*
 * Sends an authorized POST to session/keepalive under operation "keepalive", expecting an Empty
 * response and carrying no parameters of its own.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.responses.Empty;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;
import tv.calbeto.android.play.enums.HTTPVerb;

public class KeepAlive extends AuthorizedAPICall {

	public KeepAlive() {
		
		this.functionURL = "session/keepalive";
		this.operation = "keepalive";
		this.responseClass = Empty.class;
		
		this.setVerb(HTTPVerb.POST);
		
	}

	
}
