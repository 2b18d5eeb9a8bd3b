/*
 * Keeps one domain secret string in app-private shared preferences under a fixed key. An empty
 * stored value counts as absent, so loading it raises NotFoundException.
 */
package tv.calbeto.android.play.device;

import android.content.Context;
import android.content.SharedPreferences;

import tv.calbeto.android.play.exception.NotFoundException;

public class DomainSecretRepository implements IDomainSecretRepository {

    private final static String NEXX_DOMAIN_SECRET_KEY = "nexx_domain_secret_key";

    private final SharedPreferences repo;

    public DomainSecretRepository(Context context) {
        repo = context.getSharedPreferences("NEXX_TV_PLAYER_ANDROID",
                Context.MODE_PRIVATE);
    }

    @Override
    public String loadDomainSecret() {
        String secret = repo.getString(NEXX_DOMAIN_SECRET_KEY, "");
        // An empty string and a missing entry both throw. This means that after saving "" every
        // later load throws.
        if (secret.isEmpty()) throw new NotFoundException();
        return secret;
    }

    @Override
    public String saveDomainSecret(String token) {
        // apply() writes in the background and does not report failure; the token passed in is
        // returned unchanged.
        repo.edit().putString(NEXX_DOMAIN_SECRET_KEY, token).apply();
        return token;
    }
}
