package tv.calbeto.android.play.system.dto;

import tv.calbeto.android.play.system.Response;

/**
 * Plain response holder with public fields and no constructor logic. state, code, reason and
 * result each stay null until assigned, so every reader must allow for null at each level,
 * including result.domain and result.texts.
 */
public class InitFlashResponse implements Response {
    public String state;
    public String code;
    public String reason;
    public Result result;

    /**
     * Groups the parts of a successful response. Each member is independent and may be null
     * without the others being null.
     */
    public static class Result {
        public Domain domain;
        public Texts texts;
        public AdModel admodel;
        public String cid;
    }

    /**
     * Display strings keyed by name. Most keys come in two forms, a plain one and one ending in
     * _formal. Each is a separate field, so a _formal value being set says nothing about whether
     * its plain counterpart is set, or the other way round. A new key that should follow this
     * pattern needs both fields added.
     */
    static public class Texts {

        /**
         * geo error
         */
        public String error_geo;
        /**
         * fsk/adult error
         */
        public String error_fsk;
        /**
         * community error
         */
        public String error_community;
        /**
         * device blocked error
         */
        public String error_device;
        /**
         * terminated by time error
         */
        public String error_time;
        /**
         * term or device offline error
         */
        public String error_deviceoffline;

        /**
         * no playlist error
         */
        public String error_noplaylist;
        /**
         * client not known(?) error
         */
        public String error_client;
        /**
         * payment error
         */
        public String error_pay;
        /**
         * JSON syntax error
         */
        public String error_json;
        /**
         * no DEPOSIT found error
         */
        public String error_nodeposit;
        /**
         * no media found error
         */
        public String error_notfound;
        /**
         * fraud detected error
         */
        public String error_fraud;
        /**
         * invalid stream error
         */
        public String error_novalidstream;
        /**
         * subtitle option text
         */
        public String option_subtitles;
        /**
         * "no" answer text
         */
        public String no;
        /**
         * ad preslogan text
         */
        public String adpreslogan;
        /**
         * premiere preslogan text
         */
        public String premiereslogan;
        /**
         * pay preview hint text
         */
        public String paypreviewhint;
        /**
         * autoplay option text
         */
        public String autoplayvideo;
        /**
         * ad slogan text
         */
        public String adslogan;
        /**
         * skip ad slogan text
         */
        public String skipad;
        /**
         * rate slogan text
         */
        public String rateslogan;
        /**
         * content reactions slogan text
         */
        public String reactslogan;
        /**
         * content favorite slogan text
         */
        public String fav1;
        /**
         * content favorite slogan text
         */
        public String fav0;
        /**
         * content reacted slogan text
         */
        public String reacted;
        /**
         * content rated slogan text
         */
        public String rated;
        /**
         * Has no _formal counterpart, unlike most neighbouring texts.
         */
        public String applyautoresume;

        /**
         * geo error (formal)
         */
        public String error_geo_formal;
        /**
         * fsk/adult error (formal)
         */
        public String error_fsk_formal;
        /**
         * community error (formal)
         */
        public String error_community_formal;
        /**
         * device blocked error (formal)
         */
        public String error_device_formal;
        /**
         * terminated by time error (formal)
         */
        public String error_time_formal;
        /**
         * term or device offline error (formal)
         */
        public String error_deviceoffline_formal;

        /**
         * no playlist error (formal)
         */
        public String error_noplaylist_formal;
        /**
         * client not known(?) error (formal)
         */
        public String error_client_formal;
        /**
         * no live stream available error
         */
        public String error_nolive;
        /**
         * no live stream available error (formal)
         */
        public String error_nolive_formal;
        /**
         * payment error (formal)
         */
        public String error_pay_formal;
        /**
         * JSON syntax error  (formal)
         */
        public String error_json_formal;
        /**
         * no DEPOSIT found error (formal)
         */
        public String error_nodeposit_formal;
        /**
         * no media found error (formal)
         */
        public String error_notfound_formal;
        /**
         * fraud detected error (formal)
         */
        public String error_fraud_formal;
        /**
         * invalid stream error (formal)
         */
        public String error_novalidstream_formal;
        /**
         * subtitle option text (formal)
         */
        public String option_subtitles_formal;
        /**
         * playback speed option text
         */
        public String option_speed;
        /**
         * "no" answer text (formal)
         */
        public String no_formal;
        /**
         * playback speed option text (formal)
         */
        public String option_speed_formal;

        /**
         * warning header
         */
        public String warningheader;
        /**
         * warning text
         */
        public String warningbody;
        /**
         * warning header (formal)
         */
        public String warningheader_formal;
        /**
         * warning text (formal)
         */
        public String warningbody_formal;
        /**
         * ad preslogan text (formal)
         */
        public String adpreslogan_formal;
        /**
         * scene preslogan text
         */
        public String sceneslogan;
        /**
         * scene preslogan text (formal)
         */
        public String sceneslogan_formal;
        /**
         * premiere preslogan text (formal)
         */
        public String premiereslogan_formal;
        /**
         * premiere preslogan fixed text
         */
        public String premierefixedslogan;
        /**
         * premiere preslogan fixed text (formal)
         */
        public String premierefixedslogan_formal;
        /**
         * premiere preslogan vague text
         */
        public String premierevagueslogan;
        /**
         * internal warning title
         */
        public String internalPlayWarning_title;
        /**
         * internal warning text
         */
        public String internalPlayWarning_text;
        /**
         * internal warning title (formal)
         */
        public String internalPlayWarning_title_formal;
        /**
         * internal warning text (formal)
         */
        public String internalPlayWarning_text_formal;

        /**
         * These cast-related texts and docancel have no _formal counterparts.
         */
        public String exitimages;
        public String iscasting;
        public String contactingcast;
        public String castedad;
        public String docancel;
        /**
         * cast error text
         */
        public String errorcast;
        /**
         * download attachment option text
         */
        public String option_downloadattachment;
        /**
         * podcast slogan text
         */
        public String podcastslogan;
        /**
         * pause header text
         */
        public String pauseheader;
        public String pauseslogan;
        /**
         * content favorite slogan text (formal)
         */
        public String fav0_formal;
        /**
         * content favorite slogan text (formal)
         */
        public String fav1_formal;
        /**
         * pay preview hint text (formal)
         */
        public String paypreviewhint_formal;
        /**
         * autoplay option text (formal)
         */
        public String autoplayvideo_formal;
        /**
         * ad slogan text (formal)
         */
        public String adslogan_formal;
        /**
         * skip ad slogan text (formal)
         */
        public String skipad_formal;
        /**
         * rate slogan text (formal)
         */
        public String rateslogan_formal;
        /**
         * content reactions slogan text (formal)
         */
        public String reactslogan_formal;
        /**
         * content reacted slogan text (formal)
         */
        public String reacted_formal;
        /**
         * content rated slogan text (formal)
         */
        public String rated_formal;

        /**
         * question whether to download
         */
        public String startdownload;
        /**
         * more detailed body text of question whether to download
         */
        public String startdownloadintro;

        /**
         * streamtype video header text
         */
        public String streamtype_video;
        /**
         * streamtype live header text
         */
        public String streamtype_live;
        /**
         * streamtype audio header text
         */
        public String streamtype_audio;
        /**
         * streamtype song header text
         */
        public String streamtype_song;
        /**
         * streamtype film header text
         */
        public String streamtype_film;
        /**
         * streamtype album header text
         */
        public String streamtype_album;
        /**
         * streamtype playlist header text
         */
        public String streamtype_playlist;
        /**
         * streamtype series header text
         */
        public String streamtype_series;
        /**
         * streamtype story header text
         */
        public String streamtype_story;
        /**
         * onemoment and endheader have no _formal counterparts either.
         */
        public String onemoment;
        public String endheader;

        /**
         * Built by hand, so the output does not follow declaration order. For example,
         * error_nolive appears among the error texts and applyautoresume comes last. Fields such
         * as the cast, pause, download and end texts are not appended, so their values never
         * appear in log output from this method. A field added to the class must also be appended
         * here to be visible.
         */
        @Override
        public String toString() {
            return "Texts{" +
                    "error_geo='" + error_geo + '\'' +
                    ", error_fsk='" + error_fsk + '\'' +
                    ", error_community='" + error_community + '\'' +
                    ", error_device='" + error_device + '\'' +
                    ", error_time='" + error_time + '\'' +
                    ", error_deviceoffline='" + error_deviceoffline + '\'' +
                    ", error_noplaylist='" + error_noplaylist + '\'' +
                    ", error_client='" + error_client + '\'' +
                    ", error_nolive='" + error_nolive + '\'' +
                    ", error_pay='" + error_pay + '\'' +
                    ", error_json='" + error_json + '\'' +
                    ", error_nodeposit='" + error_nodeposit + '\'' +
                    ", error_notfound='" + error_notfound + '\'' +
                    ", error_fraud='" + error_fraud + '\'' +
                    ", error_novalidstream='" + error_novalidstream + '\'' +
                    ", option_subtitles='" + option_subtitles + '\'' +
                    ", no='" + no + '\'' +
                    ", adpreslogan='" + adpreslogan + '\'' +
                    ", warningheader='" + warningheader + '\'' +
                    ", warningbody='" + warningbody + '\'' +
                    ", premiereslogan='" + premiereslogan + '\'' +
                    ", paypreviewhint='" + paypreviewhint + '\'' +
                    ", autoplayvideo='" + autoplayvideo + '\'' +
                    ", adslogan='" + adslogan + '\'' +
                    ", skipad='" + skipad + '\'' +
                    ", rateslogan='" + rateslogan + '\'' +
                    ", reactslogan='" + reactslogan + '\'' +
                    ", fav1='" + fav1 + '\'' +
                    ", fav0='" + fav0 + '\'' +
                    ", reacted='" + reacted + '\'' +
                    ", rated='" + rated + '\'' +
                    ", error_geo_formal='" + error_geo_formal + '\'' +
                    ", error_time_formal='" + error_time_formal + '\'' +
                    ", error_fsk_formal='" + error_fsk_formal + '\'' +
                    ", error_community_formal='" + error_community_formal + '\'' +
                    ", error_device_formal='" + error_device_formal + '\'' +
                    ", error_deviceoffline_formal='" + error_deviceoffline_formal + '\'' +
                    ", error_noplaylist_formal='" + error_noplaylist_formal + '\'' +
                    ", error_client_formal='" + error_client_formal + '\'' +
                    ", error_nolive_formal='" + error_nolive_formal + '\'' +
                    ", error_pay_formal='" + error_pay_formal + '\'' +
                    ", error_json_formal='" + error_json_formal + '\'' +
                    ", error_nodeposit_formal='" + error_nodeposit_formal + '\'' +
                    ", error_notfound_formal='" + error_notfound_formal + '\'' +
                    ", error_fraud_formal='" + error_fraud_formal + '\'' +
                    ", error_novalidstream_formal='" + error_novalidstream_formal + '\'' +
                    ", option_subtitles_formal='" + option_subtitles_formal + '\'' +
                    ", option_speed='" + option_speed + '\'' +
                    ", no_formal='" + no_formal + '\'' +
                    ", option_speed_formal='" + option_speed_formal + '\'' +
                    ", warningheader_formal='" + warningheader_formal + '\'' +
                    ", warningbody_formal='" + warningbody_formal + '\'' +
                    ", adpreslogan_formal='" + adpreslogan_formal + '\'' +
                    ", sceneslogan_formal='" + sceneslogan_formal + '\'' +
                    ", paypreviewhint_formal='" + paypreviewhint_formal + '\'' +
                    ", autoplayvideo_formal='" + autoplayvideo_formal + '\'' +
                    ", adslogan_formal='" + adslogan_formal + '\'' +
                    ", skipad_formal='" + skipad_formal + '\'' +
                    ", rateslogan_formal='" + rateslogan_formal + '\'' +
                    ", reactslogan_formal='" + reactslogan_formal + '\'' +
                    ", fav1_formal='" + fav1_formal + '\'' +
                    ", fav0_formal='" + fav0_formal + '\'' +
                    ", reacted_formal='" + reacted_formal + '\'' +
                    ", rated_formal='" + rated_formal + '\'' +
                    ", premiereslogan_formal='" + premiereslogan_formal + '\'' +
                    ", premierefixedslogan_formal='" + premierefixedslogan_formal + '\'' +
                    ", internalPlayWarning_title_formal='" + internalPlayWarning_title_formal + '\'' +
                    ", internalPlayWarning_text_formal='" + internalPlayWarning_text_formal + '\'' +
                    ", streamtype_video='" + streamtype_video + '\'' +
                    ", streamtype_live='" + streamtype_live + '\'' +
                    ", streamtype_audio='" + streamtype_audio + '\'' +
                    ", streamtype_song='" + streamtype_song + '\'' +
                    ", streamtype_film='" + streamtype_film + '\'' +
                    ", streamtype_album='" + streamtype_album + '\'' +
                    ", streamtype_playlist='" + streamtype_playlist + '\'' +
                    ", streamtype_series='" + streamtype_series + '\'' +
                    ", streamtype_story='" + streamtype_story + '\'' +
                    ", applyautoresume='" + applyautoresume + '\'' +
                    '}';
        }
    }
}
