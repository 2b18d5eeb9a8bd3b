/*
 * Plain data holder for one device: a session index, browser and OS names and versions, an id and
 * a domain token, read through getters and mostly filled through setters.
 */
package tv.calbeto.android.play.apiv3.responses;

public class Device {

    /**
     * Stays 0 until setSessionIndex is called; the String fields stay null until set.
     */
    private int  sessionIndex;
    private String  browser;
    private String  browser_version;
    private String  id;
    /**
     * Has a getter but no setter in this class, so only code with direct field access fills it.
     */
    private String  domainToken;
    private String  os;
    private String  os_version;

    public String getBrowser() {
        return browser;
    }
    public String getBrowser_version() {
        return browser_version;
    }
    public String getDomainToken() {
        return domainToken;
    }
    public String getId() {
        return id;
    }
    public String getOs() {
        return os;
    }
    public String getOs_version() {
        return os_version;
    }
    public int getSessionIndex() {
        return sessionIndex;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }
    public void setBrowser_version(String browser_version) {
        this.browser_version = browser_version;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setOs(String os) {
        this.os = os;
    }
    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }
    public void setSessionIndex(int sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    @Override
    public String toString() {
        // Prints each String as name='value', so an unset field appears as the text null;
        // sessionIndex comes last although it is declared first.
        return "Device{" +
                ", browser='" + browser + '\'' +
                ", browser_version='" + browser_version + '\'' +
                ", id='" + id + '\'' +
                ", domaintoken='" + domainToken + '\'' +
                ", os='" + os + '\'' +
                ", os_version='" + os_version + '\'' +
                ", sessionIndex=" + sessionIndex +
                '}';
    }
}
