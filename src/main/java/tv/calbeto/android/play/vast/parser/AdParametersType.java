package tv.calbeto.android.play.vast.parser;

/**
 * Holds the raw ad parameter text and its xmlEncoded flag. Both stay null unless set.
 */
public class AdParametersType {

	public String value;
	public Boolean xmlEncoded;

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
	 * Gets the value of the xmlEncoded property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isXmlEncoded() {
		// Boxed Boolean, so this can be null. Unboxing it straight into a boolean would throw.
		return xmlEncoded;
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

	/**
	 * Sets the value of the xmlEncoded property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setXmlEncoded(Boolean value) {
		this.xmlEncoded = value;
	}

}
