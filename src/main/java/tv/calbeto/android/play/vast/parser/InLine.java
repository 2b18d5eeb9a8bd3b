package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Inline ad: creatives plus impression and error data.
 */
@Root(strict = false)
public class InLine {

	@Element
	public AdSystem adSystem;
	@Element
	public String adTitle;
	public String advertiser;
	@Element
	public Creatives creatives;
	@Element
	public String description;
	/**
	 * The error here is a plain string. Check for null before requesting it.
	 */
	@Element
	public String error;
	/**
	 * This field has no annotation, unlike its neighbours. Expect it to stay null unless it is set
	 * in code.
	 */
	public ExtensionsType extensions;
	/**
	 * This list has no setter. Entries are added only through getImpression() or direct field
	 * access.
	 */
	@ElementList
	public List<Impression> impression;
	@Element
	public Pricing pricing;
	@Element
	public String survey;

	/**
	 * Gets the value of the adSystem property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AdSystem }
	 *     
	 */
	public AdSystem getAdSystem() {
		return adSystem;
	}

	/**
	 * Gets the value of the adTitle property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAdTitle() {
		return adTitle;
	}

	/**
	 * Gets the value of the advertiser property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAdvertiser() {
		return advertiser;
	}

	/**
	 * Gets the value of the creatives property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Creatives }
	 *     
	 */
	public Creatives getCreatives() {
		// Null when the ad has no creatives element. Check it before calling getCreative().
		return creatives;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Gets the value of the error property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getError() {
		return error;
	}

	/**
	 * Gets the value of the extensions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExtensionsType }
	 *     
	 */
	public ExtensionsType getExtensions() {
		return extensions;
	}

	/**
	 * Gets the value of the impression property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Impression }
	 *     
	 */
	public List<Impression> getImpression() {
		// Never returns null. The empty list is stored, so later calls return the same instance.
		if (impression == null) {
			impression = new ArrayList<Impression>();
		}
		return this.impression;
	}

	/**
	 * Gets the value of the pricing property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Pricing }
	 *     
	 */
	public Pricing getPricing() {
		// Null when no pricing element exists.
		return pricing;
	}

	/**
	 * Gets the value of the survey property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSurvey() {
		return survey;
	}

	/**
	 * Sets the value of the adSystem property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AdSystem }
	 *     
	 */
	public void setAdSystem(AdSystem value) {
		this.adSystem = value;
	}

	/**
	 * Sets the value of the adTitle property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAdTitle(String value) {
		this.adTitle = value;
	}

	/**
	 * Sets the value of the advertiser property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAdvertiser(String value) {
		this.advertiser = value;
	}

	/**
	 * Sets the value of the creatives property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Creatives }
	 *     
	 */
	public void setCreatives(Creatives value) {
		this.creatives = value;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Sets the value of the error property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setError(String value) {
		this.error = value;
	}

	/**
	 * Sets the value of the extensions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExtensionsType }
	 *     
	 */
	public void setExtensions(ExtensionsType value) {
		this.extensions = value;
	}

	/**
	 * Sets the value of the pricing property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Pricing }
	 *     
	 */
	public void setPricing(Pricing value) {
		this.pricing = value;
	}

	/**
	 * Sets the value of the survey property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSurvey(String value) {
		this.survey = value;
	}

}
