package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class MediaFiles {

	@ElementList
	public List<MediaFile> mediaFileList;

	/**
	 * Gets the value of the mediaFileList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link MediaFile }
	 *     
	 */
	public List<MediaFile> getMediaFileList() {
		// Never returns null. The empty list is created, stored and returned live.
		if (mediaFileList == null) {
			mediaFileList = new ArrayList<MediaFile>();
		}
		return this.mediaFileList;
	}

}
