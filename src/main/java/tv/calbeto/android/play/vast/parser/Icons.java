package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * List of Icon entries inside a Linear creative.
 */
public class Icons {

	@ElementList
	public List<Icon> icon;

	/**
	 * Gets the value of the icon property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Icon }
	 *     
	 */
	public List<Icon> getIcon() {
		// Never returns null. An empty list is created and stored on the first call.
		if (icon == null) {
			icon = new ArrayList<Icon>();
		}
		return this.icon;
	}

}
