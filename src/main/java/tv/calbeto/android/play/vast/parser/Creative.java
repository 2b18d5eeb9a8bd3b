package tv.calbeto.android.play.vast.parser;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * One VAST creative. In VAST it normally carries one of linear, nonLinearAds or companionAds, so
 * expect the others to be null.
 */
public class Creative {

	@Attribute
	public String adID;
	@Element
	public CompanionAds companionAds;
	@Attribute
	public String id;
	@Element
	public Linear linear;
	@Element
	public NonLinearAds nonLinearAds;
	/**
	 * BigInteger allows any size of sequence number. Compare values with compareTo, not ==.
	 */
	@Attribute
	public BigInteger sequence;
	@Element
	public UniversalAdId universalAdId;

	/**
	 * Gets the value of the adID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAdID() {
		return adID;
	}

	/**
	 * Gets the value of the companionAds property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CompanionAds }
	 *     
	 */
	public CompanionAds getCompanionAds() {
		return companionAds;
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
	 * Gets the value of the linear property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Linear }
	 *     
	 */
	public Linear getLinear() {
		return linear;
	}

	/**
	 * Gets the value of the nonLinearAds property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link NonLinearAds }
	 *     
	 */
	public NonLinearAds getNonLinearAds() {
		return nonLinearAds;
	}

	/**
	 * Gets the value of the sequence property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getSequence() {
		// Null when the sequence attribute is absent. Callers that order creatives must decide
		// where null entries go.
		return sequence;
	}

	/**
	 * Gets the value of the universalAdId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link UniversalAdId }
	 *     
	 */
	public UniversalAdId getUniversalAdId() {
		// This field is readable here but has no setter. It is populated only by direct field
		// assignment.
		return universalAdId;
	}

	/**
	 * Sets the value of the adID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAdID(String value) {
		this.adID = value;
	}

	/**
	 * Sets the value of the companionAds property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CompanionAds }
	 *     
	 */
	public void setCompanionAds(CompanionAds value) {
		this.companionAds = value;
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
	 * Sets the value of the linear property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Linear }
	 *     
	 */
	public void setLinear(Linear value) {
		this.linear = value;
	}

	/**
	 * Sets the value of the nonLinearAds property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link NonLinearAds }
	 *     
	 */
	public void setNonLinearAds(NonLinearAds value) {
		this.nonLinearAds = value;
	}

	/**
	 * Sets the value of the sequence property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setSequence(BigInteger value) {
		this.sequence = value;
	}

}
