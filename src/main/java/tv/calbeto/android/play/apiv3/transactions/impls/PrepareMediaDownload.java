/*
 * Prepares an offline download of a single media item through an authorized POST to
 * interactions/prepareofflinedownload, expecting a MediaDownloadResult. The constructor logs and
 * stores the item id and streamtype.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.responses.impls.MediaDownloadResult;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;
import tv.calbeto.android.play.enums.HTTPVerb;
import tv.calbeto.android.play.util.Utils;

public class PrepareMediaDownload extends AuthorizedAPICall {

	private int item;
	private String streamtype;
	/**
	 * Protection defaults to "plain" and triggeredBy to "sdk"; no setter here changes either one.
	 */
	private String protection = "plain";
	private String triggeredBy = "sdk";

	
	public PrepareMediaDownload(int item, String streamtype) {
		
		Utils.log("PrepareMediaDownload", "item: " + item + ",  streamtype: " + streamtype);
		
		this.item = item;
		this.streamtype = streamtype;
		
		this.functionURL = "interactions/prepareofflinedownload";
		this.operation = "prepareofflinedownload";
		this.responseClass = MediaDownloadResult.class;
		
		this.setVerb(HTTPVerb.POST);
		
	}

		
}
