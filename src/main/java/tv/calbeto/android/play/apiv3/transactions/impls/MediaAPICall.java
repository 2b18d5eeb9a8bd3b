/*
 * Common base type for media requests; it adds nothing to AuthorizedAPICall beyond an empty
 * constructor.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;

public class MediaAPICall extends AuthorizedAPICall {
	
	public MediaAPICall() {
		
	}
	
}
