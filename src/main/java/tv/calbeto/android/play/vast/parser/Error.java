package tv.calbeto.android.play.vast.parser;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Holds the text content of an error element. value stays null when the element is empty or
 * absent.
 */
@Root(strict = false)
public class Error {

	@Text
	public String value;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
