/*
 * Holds one media file entry mapped by Simple XML: attributes go to the fields, and the element
 * text is returned by getContent.
 */
package tv.calbeto.android.play.vast.parser;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class MediaFile {

	@Attribute
	private String apiFramework;
	@Attribute
	private String bitrate;
	@Attribute
	private String delivery;
	@Text
	private String value;
	@Attribute
	private String height;
	@Attribute
	private String id;
	@Attribute
	private boolean maintainAspectRatio;
	@Attribute
	private boolean scalable;
	@Attribute
	private String type;
	@Attribute
	private String width;




  public String getApiFramework() {
    return apiFramework;
  }

  public String getContent() {
    return value;
  }

  /**
   * A missing height gives 0, and non-numeric text makes Integer.valueOf throw
   * NumberFormatException.
   */
  public int getHeight() {
		if(height==null) {
			return 0;
		}

		return Integer.valueOf(height);
	}

  public String getType() {
    return type;
  }

	/**
	 * Follows the same rule as getHeight: a missing width gives 0.
	 */
	public int getWidth() {
		if(width==null) {
			return 0;
		}

		return Integer.valueOf(width);
	}
}
