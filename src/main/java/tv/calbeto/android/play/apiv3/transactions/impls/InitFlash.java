/*
 * Builds the session initialization call, which is set up through setters and then submitted
 * asynchronously. submit takes a snapshot of the inherited domain, URL, header and SSL fields,
 * plus the user hash, delivery partner and cid. It passes these to a new
 * APICallAsyncTaskInitFlash, together with the result handler and a cache use case for the init
 * response, and executes the task. Because of the snapshot, setters must run before submit, and
 * later changes do not reach a task that has already started.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import android.util.Log;

import tv.calbeto.android.play.apiv3.responses.impls.InitFlashResult;
import tv.calbeto.android.play.apiv3.transactions.APICall;
import tv.calbeto.android.play.apiv3.transactions.InitFlashTransactionHandler;
import tv.calbeto.android.play.system.cache.use_cases.ISaveSessionInitResponseToCacheUseCase;
import tv.calbeto.android.play.util.Utils;

public class InitFlash extends APICall {
	private String nxp_devh;
	private String nxp_userh;
	private String precid;
	private String cid;
	private String gateway = "android";
	private int deliveryPartner;
	private String playerversion;
	private String adGateway;
	private String explicitlanguage;
	/**
	 * Starts empty, so no externalUserReference is sent unless a non-empty value is set.
	 */
	private String externalUserReference = "";
	private int addTextTemplates = 1;
	private int addDomainData = 1;
	private int addAdModel = 1;
	/**
	 * Holds the task most recently started by submit; transient keeps it out of serialization of
	 * this object.
	 */
	private transient APICallAsyncTaskInitFlash asyncTask;


	public InitFlash() {
		
		this.functionURL = "session/init";
		this.responseClass = InitFlashResult.class;

		
	}
	
	/**
	 * Joins onto the base parameters: supportsAdStreamtypes=1 is always added, and
	 * externalUserReference only when it is non-null and non-empty. For example, the reference
	 * "abc" gives base + "&supportsAdStreamtypes=1&externalUserReference=abc".
	 */
	@Override
	public String generateGetParameters() {
		
		String params = "&supportsAdStreamtypes=1";
		
		if (externalUserReference != null && !externalUserReference.isEmpty()) {
			params = params.concat("&externalUserReference=").concat(externalUserReference);
		}
		
		String genParams = super.generateGetParameters();
		
		return genParams.concat(params);
	}
		
	public String getAdGateway() {
		return adGateway;
	}

	public int getDeliveryPartner() {
		return deliveryPartner;
	}

	public String getExplicitlanguage() {
		return explicitlanguage;
	}

	public String getGateway() {
		return gateway;
	}

	public String getNxp_devh() {
		return nxp_devh;
	}

	public String getNxp_userh() {
		return nxp_userh;
	}

	public String getPlayerversion() {
		return playerversion;
	}

	public String getPrecid() {
		return precid;
	}

	public void setAdGateway(String adGateway) {
		this.adGateway = adGateway;
	}

	/**
	 * cid has no getter; it leaves this object only through the async task built in submit.
	 */
	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDeliveryPartner(int deliveryPartner) {
		this.deliveryPartner = deliveryPartner;
	}

	public void setExplicitlanguage(String explicitlanguage) {
		this.explicitlanguage = explicitlanguage;
	}

	public void setExternalUserReference(String externalUserReference) {
		this.externalUserReference = externalUserReference;
	}

	public void setGateway(final String gateway) {
		Log.d("InitFlash", "SETTING GATEWAY TO " + gateway);
		this.gateway = gateway;
	}

	public void setNxp_devh(String nxp_devh) {
		this.nxp_devh = nxp_devh;
	}

	public void setNxp_userh(String nxp_userh) {
		this.nxp_userh = nxp_userh;
	}

	public void setPlayerversion(String playerversion) {
		this.playerversion = playerversion;
	}

	public void setPrecid(String precid) {
		this.precid = precid;
	}
	
	//TODO make static
	public void submit (InitFlashTransactionHandler handler, ISaveSessionInitResponseToCacheUseCase saveSessionInitResponseUseCase, boolean silent) {
		Utils.log("InitFlash", "submit");
	
		// The URL and GET parameters are computed now, so the task carries the values current at
		// submit time.
		asyncTask = new APICallAsyncTaskInitFlash(silent, this.domainID, this.overriddenURL, getCallURL(), this.generateGetParameters(), this.additionalHeaders, this.responseClass, handler, this.useSSL, saveSessionInitResponseUseCase, nxp_userh, deliveryPartner, cid);
		
		asyncTask.execute();
	}	
}
