/*
 * Abstract base for classes that turn a MediaEntry into a playback URL string through build(),
 * keeping the connector, SSL, Chromecast, filter and device-type settings that subclasses read.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.system.dto.MediaEntry;

public abstract class VideoUrlBuilderBase {

    public int connector;
    public MediaEntry entry;
    public boolean useSSL;
    public boolean isForChromecast = false;
    public String filter = "";
    private DeviceType deviceType;

    public abstract String build();

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public MediaEntry getMediaEntry() {
        return entry;
    }

    public String getProtocol() {
        // Chromecast forces https even when useSSL is false; http is used only when both are
        // false.
        return !useSSL && !isForChromecast ? "http" : "https";
    }

    public String getRemoteURL() {
        // Needs entry set first; a remote flag above zero yields the DASH remote path, otherwise
        // null.
        MediaResult.StreamData streamData = entry.originalResult.getStreamdata();
        if (streamData != null && streamData.getIsRemote() > 0) {
            return streamData.getRemotePathDASH();
        }
        return null;
    }

    public void optimizeForChromecast() {
        setDeviceType(DeviceType.TV);
        isForChromecast = true;
    }

    public void setConnector(int connector) {
        this.connector = connector;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setFilter(String filter) {

        // Null and empty both store null, so filter is "" only before any call to this setter.
        if (filter == null || filter.length() == 0) {
            this.filter = null;
        } else {
            this.filter = filter;
        }

    }

    public void setMediaEntry(MediaEntry entry) {
        this.entry = entry;
    }

    public enum DeviceType {
        Tablet,
        Smartphone,
        TV,
    }
}
