/*
 * Loads and saves a single domain secret string.
 */
package tv.calbeto.android.play.device;

public interface IDomainSecretRepository {

    String loadDomainSecret();

    String saveDomainSecret(String token);
}
