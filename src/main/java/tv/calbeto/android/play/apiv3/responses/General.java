/*
 * Data holder for session and user context: partner ids, gateway, geocode and region, language,
 * coordinates, portal, uid, age, gender and a GDPR flag. It owns one nested TCF object, an inner
 * class that reads gdprApplies from its enclosing General, so a TCF cannot exist without one. The
 * constructor sets gdprApplies to 1 and creates the TCF with version 0, sdkBlocked 0 and an empty
 * consent string, so getTcf is non-null after construction.
 */
package tv.calbeto.android.play.apiv3.responses;

public class General {

    /**
     * Int fields default to 0 and String fields to null unless a setter or direct field access
     * assigns them.
     */
    private int     affiliatePartner;
    private String  cid;
    private int     clid;
    private String  gateway;
    private String  geocode;
    private int     isNewSession;
    /**
     * sessionIndex, age and gender have getters but no setters here.
     */
    private int     sessionIndex;
    private String  language;
    /**
     * Coordinates are kept as strings; nothing here parses or checks their format.
     */
    private String  latitude;
    private String  longitude;
    private String  portal;
    private String  deliveryPartnerAdref;
    private int     uid;
    private int     georegion;

    private int     age;
    private String  gender;
    /**
     * Starts at 1 from the constructor rather than the int default 0, and is read only through
     * TCF.getGdprApplies.
     */
    private int     gdprApplies;

    /**
     * Created in the constructor and never reassigned in this class.
     */
    private TCF     tcf;

    public General() {
        gdprApplies = 1;
        tcf = new TCF();
    }

    /**
     * Non-static inner class: each TCF holds a reference to the General that created it, which
     * getGdprApplies needs to reach gdprApplies.
     */
    public class TCF {
        private int     version;
        /**
         * Has a getter but no setter, so it stays 0 unless assigned by direct field access.
         */
        private int     sdkBlocked;
        private String  consentString;

        /**
         * With these defaults getVersion returns -1, because the consent string starts empty.
         */
        public TCF() {
            version = 0;
            sdkBlocked = 0;
            consentString = "";
        }

        public String getConsentString() {
            return consentString;
        }

        public int getGdprApplies() {
            // stored on the enclosing General object
            return gdprApplies;
        }

        public int getSdkBlocked() {
            return sdkBlocked;
        }

        /**
         * Without a consent string this returns -1 whatever version holds. For example, version 2
         * with consentString "x" gives 2. A null consentString throws NullPointerException here, so
         * setConsentString must not receive null.
         */
        public int getVersion() {
            if(consentString.isEmpty())
                return -1;
            return version;
        }

        public void setConsentString(String consentString) {
            this.consentString = consentString;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Prints the stored version field, not getVersion, so with an empty consent string
            // this still shows the stored number, such as 0, rather than -1.
            return "TCF{" +
                    "version=" + version +
                    ", sdkBlocked=" + sdkBlocked +
                    ", consentString='" + consentString + '\'' +
                    '}';
        }
    }

    public int getAffiliatePartner() {
        return affiliatePartner;
    }
    public int getAge() {return age;}
    public String getCid() {
        return cid;
    }
    public int getClid() {
        return clid;
    }
    public String getDeliveryPartnerAdref() {
        return deliveryPartnerAdref;
    }
    public String getGateway() {
        return gateway;
    }
    public String getGender() {return gender;}
    public String getGeocode() {
        return geocode;
    }
    public int getGeoregion() {
        return georegion;
    }
    public int getIsNewSession() {
        return isNewSession;
    }
    public String getLanguage() {
        return language;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getPortal() {
        return portal;
    }
    public int getSessionIndex() {
        return sessionIndex;
    }
    public TCF getTcf() {
        return tcf;
    }
    public int getUid() {
        return uid;
    }

    public void setAffiliatePartner(int affiliatePartner) {
        this.affiliatePartner = affiliatePartner;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public void setClid(int clid) {
        this.clid = clid;
    }
    public void setDeliveryPartnerAdref(String deliveryPartnerAdref) {
        this.deliveryPartnerAdref = deliveryPartnerAdref;
    }
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
    public void setGeocode(String geocode) {
        this.geocode = geocode;
    }
    public void setGeoregion(int georegion) {
        this.georegion = georegion;
    }
    public void setIsNewSession(int isNewSession) {
        this.isNewSession = isNewSession;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setPortal(String portal) {
        this.portal = portal;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Includes gdprApplies and the TCF's own text. If tcf were null the ternary would print
        // nothing after TCF= instead of throwing.
        return "General{" +
                "affiliatePartner=" + affiliatePartner +
                ", cid='" + cid + '\'' +
                ", clid=" + clid +
                ", gateway='" + gateway + '\'' +
                ", geocode='" + geocode + '\'' +
                ", isNewSession=" + isNewSession +
                ", sessionIndex=" + sessionIndex +
                ", language='" + language + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", portal='" + portal + '\'' +
                ", deliveryPartnerAdref='" + deliveryPartnerAdref + '\'' +
                ", uid=" + uid +
                ", georegion=" + georegion +
                ", gdprApplies=" + gdprApplies +
                ", age=" + age +
                ", gender=" + gender +
                ", TCF=" + (tcf!=null? tcf.toString():"") +
                '}';
    }
}
