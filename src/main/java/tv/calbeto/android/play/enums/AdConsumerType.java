/*
 * Two ad consumer kinds whose toString gives the lowercase labels "vast" and "ima" instead of the
 * constant names.
 */
package tv.calbeto.android.play.enums;

public enum AdConsumerType {

    VAST {
        @Override
        public String toString() {
            return "vast";
        }
    },
    IMA {
        @Override
        public String toString() {
            return "ima";
        }
    };
}
