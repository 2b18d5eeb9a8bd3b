package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Companion banner of a VAST creative. Size values such as width, height and assetWidth are kept
 * as strings, so callers must parse them and handle null.
 */
@Root(strict = false)
public class Companion {

	public AdParametersType adParameters;
	public String adSlotId;
	public String altText;
	public String apiFramework;
	public String assetHeight;
	public String assetWidth;
	@Element
	public String companionClickThrough;
	/**
	 * This field has no setter and no annotation. It is filled only through the list returned by
	 * getCompanionClickTracking().
	 */
	public List<String> companionClickTracking;
	public CreativeExtensionsType creativeExtensions;
	public String expandedHeight;
	public String expandedWidth;
	public HTMLResourceType htmlResource;
	@Attribute
	public String height;
	public String iFrameResource;
	@Attribute
	public String id;
	@Element
	public StaticResource staticResource;
	@Element
	public TrackingEvents trackingEvents;
	/**
	 * Nullable string. It is not checked to be numeric.
	 */
	@Attribute
	public String width;

	/**
	 * Gets the value of the adParameters property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AdParametersType }
	 *     
	 */
	public AdParametersType getAdParameters() {
		// Null when the element is absent. The same holds for every getter here that returns an
		// object without a lazy default.
		return adParameters;
	}

	/**
	 * Gets the value of the adSlotId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAdSlotId() {
		return adSlotId;
	}

	/**
	 * Gets the value of the altText property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAltText() {
		return altText;
	}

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
	 * Gets the value of the assetHeight property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAssetHeight() {
		return assetHeight;
	}

	/**
	 * Gets the value of the assetWidth property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAssetWidth() {
		return assetWidth;
	}

	/**
	 * Gets the value of the companionClickThrough property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCompanionClickThrough() {
		return companionClickThrough;
	}

	/**
	 * Gets the value of the companionClickTracking property.
	 * 
	 */
	public List<String> getCompanionClickTracking() {
		// Never returns null. An empty list is created and stored on the first call, and the live
		// field is returned, so changes made by the caller persist in this object.
		if (companionClickTracking == null) {
			companionClickTracking = new ArrayList<>();
		}
		return this.companionClickTracking;
	}

	/**
	 * Gets the value of the creativeExtensions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CreativeExtensionsType }
	 *     
	 */
	public CreativeExtensionsType getCreativeExtensions() {
		return creativeExtensions;
	}

	/**
	 * Gets the value of the expandedHeight property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExpandedHeight() {
		return expandedHeight;
	}

	/**
	 * Gets the value of the expandedWidth property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExpandedWidth() {
		return expandedWidth;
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
	 *     {@link String }
	 *     
	 */
	public String getHeight() {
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
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getId() {
		return id;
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
		// Null when the companion uses an HTML or iframe resource instead. Check each resource
		// type before use.
		return staticResource;
	}

	/**
	 * Gets the value of the trackingEvents property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TrackingEvents }
	 *     
	 */
	public TrackingEvents getTrackingEvents() {
		return trackingEvents;
	}

	/**
	 * Gets the value of the width property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Sets the value of the adParameters property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AdParametersType }
	 *     
	 */
	public void setAdParameters(AdParametersType value) {
		this.adParameters = value;
	}

	/**
	 * Sets the value of the adSlotId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAdSlotId(String value) {
		this.adSlotId = value;
	}

	/**
	 * Sets the value of the altText property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAltText(String value) {
		this.altText = value;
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
	 * Sets the value of the assetHeight property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAssetHeight(String value) {
		this.assetHeight = value;
	}

	/**
	 * Sets the value of the assetWidth property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAssetWidth(String value) {
		this.assetWidth = value;
	}

	/**
	 * Sets the value of the companionClickThrough property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCompanionClickThrough(String value) {
		this.companionClickThrough = value;
	}

	/**
	 * Sets the value of the creativeExtensions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CreativeExtensionsType }
	 *     
	 */
	public void setCreativeExtensions(CreativeExtensionsType value) {
		this.creativeExtensions = value;
	}

	/**
	 * Sets the value of the expandedHeight property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExpandedHeight(String value) {
		this.expandedHeight = value;
	}

	/**
	 * Sets the value of the expandedWidth property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExpandedWidth(String value) {
		this.expandedWidth = value;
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
	 *     {@link String }
	 *     
	 */
	public void setHeight(String value) {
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
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setId(String value) {
		this.id = value;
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
	 * Sets the value of the trackingEvents property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TrackingEvents }
	 *     
	 */
	public void setTrackingEvents(TrackingEvents value) {
		this.trackingEvents = value;
	}

	/**
	 * Sets the value of the width property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWidth(String value) {
		this.width = value;
	}

}
