package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class Creatives {

	@ElementList
	public List<Creative> creative;

	/**
	 * Gets the value of the creative property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Creative }
	 *     
	 */
	public List<Creative> getCreative() {
		// Never returns null. An empty list is created, stored and returned as the live field.
		if (creative == null) {
			creative = new ArrayList<Creative>();
		}
		return this.creative;
	}

}
