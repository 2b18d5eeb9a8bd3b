package tv.calbeto.android.play.vast.parser;

/**
 * Raw HTML resource text and its xmlEncoded flag. Both stay null unless set.
 */
public class HTMLResourceType {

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
		// Boxed Boolean, which may be null when the attribute is missing.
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
