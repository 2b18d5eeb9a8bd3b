/*
 * Response holder that groups device details, general session context, the logged-in user, app
 * data, domain data, system status, text templates and ad models. Ad models arrive in three
 * shapes: a plain array, a separate cast array and a map from names to arrays. Only device,
 * general, system and admodel have setters here; the other fields are read-only from outside.
 */
package tv.calbeto.android.play.apiv3.responses.impls;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

import tv.calbeto.android.play.apiv3.responses.AppData;
import tv.calbeto.android.play.apiv3.responses.Device;
import tv.calbeto.android.play.apiv3.responses.General;
import tv.calbeto.android.play.apiv3.responses.LoggedInUser;
import tv.calbeto.android.play.apiv3.responses.Result;
import tv.calbeto.android.play.system.dto.AdModel;
import tv.calbeto.android.play.system.dto.Domain;
import tv.calbeto.android.play.system.dto.InitFlashResponse;

public class InitFlashResult implements Result {

    private Device          device;
    private General         general;
    private LoggedInUser    loggedinuser;
    private AppData         appdata;

    private Domain          domaindata;
    /**
     * Written with its full name because plain System in this package means java.lang.System.
     */
    private tv.calbeto.android.play.apiv3.responses.System system;
    private InitFlashResponse.Texts texttemplates;
    /**
     * Gson's LinkedTreeMap iterates in insertion order; getAdModelsFull hands it out typed only as
     * Map.
     */
    private LinkedTreeMap<String, AdModel[]> admodels_full;
    private AdModel[] admodel;
    private AdModel[] admodel_cast;

    public Device getDevice() {
        return device;
    }

    public General getGeneral() {
        return general;
    }

    public AdModel[] getAdmodel() {
        return admodel;
    }

    public AdModel[] getAdmodelCast() {
        return admodel_cast;
    }

    /**
     * Returns the stored map itself, so changes made by the caller affect this result.
     */
    public Map<String, AdModel[]> getAdModelsFull() {
        return admodels_full;
    }

    public LoggedInUser getLoggedinuser() {
        return loggedinuser;
    }

    public AppData getAppdata() {
        return appdata;
    }

    public Domain getDomaindata() {
        return domaindata;
    }

    public tv.calbeto.android.play.apiv3.responses.System getSystem() {
        return system;
    }

    public InitFlashResponse.Texts getTexttemplates() {
        return texttemplates;
    }

    public void setAdmodel(AdModel[] admodel) {
        this.admodel = admodel;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setSystem(tv.calbeto.android.play.apiv3.responses.System system) {
        this.system = system;
    }
}
