package tv.calbeto.android.play.vast.parser;

import xml.Attribute;

public class UniversalAdId {
    @Attribute
    public String idValue;
    
    /**
     * There is no setter, so idValue is read as is and may be null.
     */
    public String getIdValue() {
        return idValue;
    }
}
