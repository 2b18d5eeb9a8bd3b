/*
 * Holds the logged-in user's data as seven nested parts: channel subscriptions, general user info,
 * image data, login status, payment data, settings and subscription data. The Gson annotations map
 * each field to its JSON key, and @Expose marks every field, so all seven are read and written
 * when Gson is built to require that annotation. Getters and setters only read and replace the
 * stored references.
 */
package tv.calbeto.android.play.apiv3.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoggedInUser {

    /**
     * Set to null explicitly rather than to an empty list, so a response without this key leaves
     * it null and callers must check before iterating.
     */
    @SerializedName("channelsubscriptions")
    @Expose
    private List<ChannelSubscription> channelsubscriptions = null;
    @SerializedName("general")
    @Expose
    private GeneralUser general;
    @SerializedName("imagedata")
    @Expose
    private Imagedata imagedata;
    @SerializedName("loginstatus")
    @Expose
    private LoginStatus loginstatus;
    @SerializedName("paymentdata")
    @Expose
    private Paymentdata paymentdata;
    @SerializedName("settings")
    @Expose
    private Settings settings;
    @SerializedName("subscriptiondata")
    @Expose
    private Subscriptiondata subscriptiondata;

    public List<ChannelSubscription> getChannelsubscriptions() {
        return channelsubscriptions;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getChannelsubscriptions.
     */
    public void setChannelsubscriptions(List<ChannelSubscription> channelsubscriptions) {
        this.channelsubscriptions = channelsubscriptions;
    }

    public GeneralUser getGeneral() {
        return general;
    }

    public void setGeneral(GeneralUser general) {
        this.general = general;
    }

    public Imagedata getImagedata() {
        return imagedata;
    }

    public void setImagedata(Imagedata imagedata) {
        this.imagedata = imagedata;
    }

    public LoginStatus getLoginstatus() {
        return loginstatus;
    }

    public void setLoginstatus(LoginStatus loginstatus) {
        this.loginstatus = loginstatus;
    }

    public Paymentdata getPaymentdata() {
        return paymentdata;
    }

    public void setPaymentdata(Paymentdata paymentdata) {
        this.paymentdata = paymentdata;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Subscriptiondata getSubscriptiondata() {
        return subscriptiondata;
    }

    public void setSubscriptiondata(Subscriptiondata subscriptiondata) {
        this.subscriptiondata = subscriptiondata;
    }

}
