/*
 * Holds one XML element whose creativeType attribute and text body are bound by Simple XML, with
 * plain getters and setters over the public fields.
 */
package tv.calbeto.android.play.vast.parser;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class StaticResource {
    @Attribute
    public String creativeType;
    @Text
    public String value;

    public String getCreativeType() {
        return creativeType;
    }

    public String getValue() {
        return value;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
