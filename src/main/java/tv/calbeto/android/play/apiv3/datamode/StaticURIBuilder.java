/*
 * Builds request URIs for three JSON API calls: domain data, all media for an item, and media of
 * one stream type. Each path is appended to the root from Utils.getARCRoot, which uses the shared
 * useSSL network setting. The result then goes through addDateString before Uri.parse.
 */
package tv.calbeto.android.play.apiv3.datamode;

import android.net.Uri;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.enums.PlayMode;
import tv.calbeto.android.play.logic.GlobalPlayerSettings;
import tv.calbeto.android.play.util.Utils;

public class StaticURIBuilder {

    public static Uri initFlashURI(String domain) {
        return Uri.parse(addDateString(Utils.getARCRoot(GlobalPlayerSettings.getInstance().networkSettings.useSSL)+"api/domain/"+domain+".json?"));
    }

    /**
     * targetPlayMode is not read here; only mediaid enters the path.
     */
    public static Uri allMediaForPlayerURI(PlayMode targetPlayMode, String mediaid) {
        return Uri.parse(addDateString(Utils.getARCRoot(GlobalPlayerSettings.getInstance().networkSettings.useSSL)+"api/allmedia/"+mediaid+".json?"));
    }

    /**
     * The path segment comes from Streamtype.getSingular applied to the play mode's toString text.
     */
    public static Uri mediaForPlayerURI(PlayMode targetPlayMode, String mediaid) {
        return Uri.parse(addDateString(Utils.getARCRoot(GlobalPlayerSettings.getInstance().networkSettings.useSSL)+"api/"+Streamtype.getSingular(targetPlayMode.toString())+"/"+mediaid+".json?"));
    }

    /**
     * Appends v= and the current local time as a twelve-digit yyyyMMddHHmm stamp, so the query
     * changes once a minute. Each caller passes a URL that already ends in ?.
     */
    private static String addDateString(String url) {
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        Date today = new Date();
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("v=");
        sb.append(df.format(today));
        return sb.toString();
    }

}
