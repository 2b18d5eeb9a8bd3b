/*
 * Holds one non-linear ad entry mapped by Simple XML, where strict=false lets unmatched XML
 * content be skipped. The annotated fields are filled from attributes and from the static resource
 * element. The creative extensions, expanded sizes and click tracking fields carry no mapping
 * annotation, so they change only through setters, the lazy list getter or direct access.
 */
package tv.calbeto.android.play.vast.parser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NonLinear {

	@Attribute
	public String apiFramework;
	public CreativeExtensionsType creativeExtensions;
  public BigInteger expandedHeight;
  public BigInteger expandedWidth;
  /**
   * Height and width are held as BigInteger here, while MediaFile keeps its sizes as strings and
   * converts them in its getters.
   */
  @Attribute
  public BigInteger height;
  @Attribute
  public String id;
  /**
   * These are Boolean wrappers, so isMaintainAspectRatio and isScalable can return null when no
   * value was set. Unboxing them needs a null check.
   */
  @Attribute
  public Boolean maintainAspectRatio;
  @Attribute
  public String minSuggestedDuration;
  public List<String> nonLinearClickTracking;
  @Attribute
  public Boolean scalable;
  /**
   * The field is private and has no setter, so outside this class only the XML mapping fills it.
   */
  @Element
  private StaticResource staticResource;
  @Attribute
  public BigInteger width;


  public String getApiFramework() {
    return apiFramework;
  }

  public CreativeExtensionsType getCreativeExtensions() {
    return creativeExtensions;
  }

  public BigInteger getExpandedHeight() {
    return expandedHeight;
  }

  public BigInteger getExpandedWidth() {
    return expandedWidth;
  }

  public BigInteger getHeight() {
    return height;
  }

  public String getId() {
    return id;
  }

	/**
	 * Gets the value of the nonLinearClickTracking property.
	 */
	public List<String> getNonLinearClickTracking() {
		// The list is created empty on first access, so this never returns null. Callers add
		// entries to the returned live list, since there is no setter for it.
		if (nonLinearClickTracking == null) {
			nonLinearClickTracking = new ArrayList<>();
		}
		return this.nonLinearClickTracking;
	}

  public StaticResource getStaticResource() {
    return staticResource;
  }

  public BigInteger getWidth() {
    return width;
  }

  public Boolean isMaintainAspectRatio() {
    return maintainAspectRatio;
  }

  public Boolean isScalable() {
    return scalable;
  }

  public void setApiFramework(String value) {
    this.apiFramework = value;
  }

  public void setCreativeExtensions(CreativeExtensionsType value) {
    this.creativeExtensions = value;
  }

  public void setExpandedHeight(BigInteger value) {
    this.expandedHeight = value;
  }

  public void setExpandedWidth(BigInteger value) {
    this.expandedWidth = value;
  }

  public void setHeight(BigInteger value) {
    this.height = value;
  }

  public void setId(String value) {
    this.id = value;
  }

  public void setMaintainAspectRatio(Boolean value) {
    this.maintainAspectRatio = value;
  }

  public void setScalable(Boolean value) {
    this.scalable = value;
  }

  public void setWidth(BigInteger value) {
    this.width = value;
  }

}
