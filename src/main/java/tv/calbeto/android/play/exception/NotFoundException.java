/*
 * Unchecked exception with no message of its own; callers need not declare it.
 */
package tv.calbeto.android.play.exception;

public class NotFoundException extends RuntimeException {
}
