package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import xh.f_2;

public class MediaFiles {

	@f_2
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
