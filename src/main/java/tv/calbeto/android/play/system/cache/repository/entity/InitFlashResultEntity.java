/*
 * Holds a response kept as JSON text, with its token, a timestamp and context values: cid, domain
 * ID, delivery partner, user hash and a static-data-mode flag. Each value sits in a final field
 * set once by the constructor. Unlike InitFlashResultDto, which carries a typed ApiResponse, this
 * keeps the response untyped, so a reader must parse responseJson itself.
 */
package tv.calbeto.android.play.system.cache.repository.entity;

public class InitFlashResultEntity {

    private final String responseJson;
    private final String token;
    private final long timestamp;
    private final String cid;
    private final int domainID;
    private final int deliveryPartner;
    private final String userHash;
    private final boolean staticDataMode;

    /**
     * Takes all eight values by position; domainID and deliveryPartner are adjacent ints, so
     * swapping them at a call site still compiles.
     */
    public InitFlashResultEntity(final String responseJson, final String token, final long timestamp,
                                 final String cid, final int domainID, final int deliveryPartner,
                                 final String userHash, final boolean staticDataMode) {

        this.responseJson = responseJson;
        this.token = token;
        this.timestamp = timestamp;
        this.cid = cid;
        this.domainID = domainID;
        this.deliveryPartner = deliveryPartner;
        this.userHash = userHash;
        this.staticDataMode = staticDataMode;
    }

    public String getCid() {
        return cid;
    }

    public int getDeliveryPartner() {
        return deliveryPartner;
    }

    public int getDomainID() {
        return domainID;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUserHash() {
        return userHash;
    }

    public boolean isStaticDataMode() {
        return staticDataMode;
    }
}
