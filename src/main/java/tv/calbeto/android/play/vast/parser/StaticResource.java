package tv.calbeto.android.play.vast.parser;

import xml.Attribute;
import xml.ClickListenerCallback;

/**
 * creativeType and value start null and are only filled by binding or the setters.
 */
public class StaticResource {
    @Attribute
    public String creativeType;
    @ClickListenerCallback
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
