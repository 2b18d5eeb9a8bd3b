/*
 * Binds one idValue XML attribute and exposes it through a getter.
 */
package tv.calbeto.android.play.vast.parser;

import org.simpleframework.xml.Attribute;

public class UniversalAdId {
    @Attribute
    public String idValue;
    
    public String getIdValue() {
        return idValue;
    }
}
