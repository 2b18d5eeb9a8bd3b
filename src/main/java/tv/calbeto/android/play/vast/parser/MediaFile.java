package tv.calbeto.android.play.vast.parser;

import xh.a_2;
import xh.o_2;

/**
 * One media file entry. Width and height are stored as strings and converted on read.
 */
public class MediaFile {

	@a_2
	private String apiFramework;
	@a_2
	private String bitrate;
	@a_2
	private String delivery;
	@o_2
	private String value;
	@a_2
	private String height;
	@a_2
	private String id;
	@a_2
	private boolean maintainAspectRatio;
	@a_2
	private boolean scalable;
	@a_2
	private String type;
	@a_2
	private String width;




  public String getApiFramework() {
    return apiFramework;
  }

  public String getContent() {
    return value;
  }

  /**
   * Returns 0 when the attribute is missing. A non-numeric value makes Integer.valueOf throw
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
	 * Returns 0 when the attribute is missing. A non-numeric value throws NumberFormatException.
	 */
	public int getWidth() {
		if(width==null) {
			return 0;
		}

		return Integer.valueOf(width);
	}
}
