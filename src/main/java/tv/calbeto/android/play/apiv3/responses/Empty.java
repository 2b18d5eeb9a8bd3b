/*
 * Class with no fields or methods, carrying no data.
 */
package tv.calbeto.android.play.apiv3.responses;

public class Empty {
}
