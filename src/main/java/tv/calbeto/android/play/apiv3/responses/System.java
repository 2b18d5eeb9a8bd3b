/*
 * Data holder for domain and reporting status: a domain status, a token, an SDK status number, a
 * report region and a report token. Because the class is named System, it hides java.lang.System
 * for code in this package, which must then name the JDK class in full.
 */
package tv.calbeto.android.play.apiv3.responses;

public class System {

    private String  domainstatus;
    /**
     * samaritanToken and sdkstatus have getters but no setters; they stay null and 0 unless
     * assigned by direct field access.
     */
    private String  samaritanToken;
    private int     sdkstatus;
    private String  reportregion;
    private String  reporttoken;

    public String getDomainstatus() {
        return domainstatus;
    }
    public String getReportregion() {
        return reportregion;
    }
    public String getReporttoken() {
        return reporttoken;
    }
    public String getSamaritanToken() {
        return samaritanToken;
    }
    public int getSdkstatus() {
        return sdkstatus;
    }

    public void setDomainstatus(String domainstatus) {
        this.domainstatus = domainstatus;
    }
    public void setReportregion(String reportregion) {
        this.reportregion = reportregion;
    }
    public void setReporttoken(String reporttoken) {
        this.reporttoken = reporttoken;
    }

    @Override
    public String toString() {
        return "System{" +
                "domainstatus='" + domainstatus + '\'' +
                ", samaritanToken='" + samaritanToken + '\'' +
                ", sdkstatus=" + sdkstatus +
                ", reportregion='" + reportregion + '\'' +
                ", reporttoken='" + reporttoken + '\'' +
                '}';
    }
}
