package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * List of Companion entries inside a creative.
 */
public class CompanionAds {

	@ElementList
	public List<Companion> companion;

	/**
	 * Gets the value of the companion property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Companion }
	 *     
	 */
	public List<Companion> getCompanion() {
		// Never returns null. An empty list is stored on first access and shared by later callers.
		if (companion == null) {
			companion = new ArrayList<Companion>();
		}
		return this.companion;
	}

}
