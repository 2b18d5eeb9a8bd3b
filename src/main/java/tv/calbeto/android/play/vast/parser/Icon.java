package tv.calbeto.android.play.vast.parser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.simpleframework.xml.Element;

/**
 * Icon element of a linear creative. Its sizes are BigInteger, unlike the string sizes in
 * Companion, so the two cannot be handled with the same code.
 */
public class Icon {

	public String apiFramework;
	/**
	 * Both duration and offset are XMLGregorianCalendar values and are null when absent. Callers
	 * must convert them before any time arithmetic.
	 */
	public XMLGregorianCalendar duration;
	public HTMLResourceType htmlResource;
	public BigInteger height;
	public String iFrameResource;
	public IconClicks iconClicks;
	/**
	 * This field has no setter. It is filled only through the list returned by
	 * getIconViewTracking().
	 */
	public List<String> iconViewTracking;
	public XMLGregorianCalendar offset;
	public String program;
	@Element
	public StaticResource staticResource;
	public BigInteger width;
	/**
	 * These are strings because VAST allows either a keyword such as left or right or a pixel
	 * number. Do not parse them blindly as integers.
	 */
	public String xPosition;
	public String yPosition;

	/**
	 * Gets the value of the apiFramework property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getApiFramework() {
		return apiFramework;
	}

	/**
	 * Gets the value of the duration property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getDuration() {
		return duration;
	}

	/**
	 * Gets the value of the htmlResource property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link HTMLResourceType }
	 *     
	 */
	public HTMLResourceType getHTMLResource() {
		return htmlResource;
	}

	/**
	 * Gets the value of the height property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getHeight() {
		return height;
	}

	/**
	 * Gets the value of the iFrameResource property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIFrameResource() {
		return iFrameResource;
	}

	/**
	 * Gets the value of the iconClicks property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link IconClicks }
	 *     
	 */
	public IconClicks getIconClicks() {
		return iconClicks;
	}

	/**
	 * Gets the value of the iconViewTracking property.
	 */
	public List<String> getIconViewTracking() {
		// Never returns null. The empty list is stored and returned live, so changes made by the
		// caller persist.
		if (iconViewTracking == null) {
			iconViewTracking = new ArrayList<>();
		}
		return this.iconViewTracking;
	}

	/**
	 * Gets the value of the offset property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getOffset() {
		return offset;
	}

	/**
	 * Gets the value of the program property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProgram() {
		return program;
	}

	/**
	 * Gets the value of the staticResource property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link StaticResource }
	 *     
	 */
	public StaticResource getStaticResource() {
		return staticResource;
	}

	/**
	 * Gets the value of the width property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getWidth() {
		return width;
	}

	/**
	 * Gets the value of the xPosition property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXPosition() {
		return xPosition;
	}

	/**
	 * Gets the value of the yPosition property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getYPosition() {
		return yPosition;
	}

	/**
	 * Sets the value of the apiFramework property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setApiFramework(String value) {
		this.apiFramework = value;
	}

	/**
	 * Sets the value of the duration property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setDuration(XMLGregorianCalendar value) {
		this.duration = value;
	}

	/**
	 * Sets the value of the htmlResource property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link HTMLResourceType }
	 *     
	 */
	public void setHTMLResource(HTMLResourceType value) {
		this.htmlResource = value;
	}

	/**
	 * Sets the value of the height property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setHeight(BigInteger value) {
		this.height = value;
	}

	/**
	 * Sets the value of the iFrameResource property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIFrameResource(String value) {
		this.iFrameResource = value;
	}

	/**
	 * Sets the value of the iconClicks property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link IconClicks }
	 *     
	 */
	public void setIconClicks(IconClicks value) {
		this.iconClicks = value;
	}

	/**
	 * Sets the value of the offset property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setOffset(XMLGregorianCalendar value) {
		this.offset = value;
	}

	/**
	 * Sets the value of the program property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProgram(String value) {
		this.program = value;
	}

	/**
	 * Sets the value of the staticResource property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link StaticResource }
	 *     
	 */
	public void setStaticResource(StaticResource value) {
		this.staticResource = value;
	}

	/**
	 * Sets the value of the width property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setWidth(BigInteger value) {
		this.width = value;
	}

	/**
	 * Sets the value of the xPosition property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXPosition(String value) {
		this.xPosition = value;
	}

	/**
	 * Sets the value of the yPosition property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setYPosition(String value) {
		this.yPosition = value;
	}

	/**
	 * Click target and click tracking URLs for an icon.
	 */
	public static class IconClicks {

		public String iconClickThrough;
		public List<String> iconClickTracking;

		/**
		 * Gets the value of the iconClickThrough property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getIconClickThrough() {
			return iconClickThrough;
		}

		/**
		 * Gets the value of the iconClickTracking property.
		 */
		public List<String> getIconClickTracking() {
			// Never returns null. As with iconViewTracking, the returned list is the stored field
			// itself.
			if (iconClickTracking == null) {
				iconClickTracking = new ArrayList<>();
			}
			return this.iconClickTracking;
		}

		/**
		 * Sets the value of the iconClickThrough property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setIconClickThrough(String value) {
			this.iconClickThrough = value;
		}

	}

}
