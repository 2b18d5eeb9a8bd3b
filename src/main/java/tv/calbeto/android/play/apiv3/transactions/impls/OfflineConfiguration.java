/*
 * Requests the domain's offline configuration as an authorized call to
 * domain/offlineconfiguration, parsed into an OfflineConfigurationResult.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.responses.impls.OfflineConfigurationResult;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;

public class OfflineConfiguration extends AuthorizedAPICall {
	
	/**
	 * User hash, held privately and set only through setNxp_userh.
	 */
	private String nxp_userh;
	
	public OfflineConfiguration() {
		
		this.functionURL = "domain/offlineconfiguration";
		this.operation = "offlineconfiguration";
		this.responseClass = OfflineConfigurationResult.class;
		
	}
	
	public void setNxp_userh(final String nxp_userh) {
		this.nxp_userh = nxp_userh;		
	}
	
}
