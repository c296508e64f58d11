/*
 * Keeps a per-install id and the signed-in user's id in the "user" preferences. Being signed in
 * means a user_id is stored.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The signed-in user, kept in the app's preferences.
 */
public final class UserManager {
    public static UserManager instance;

    /**
     * This install's id: made on the first start and kept.
     */
    public final String oid;
    private final SharedPreferences prefs;

    public UserManager(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        if (!prefs.contains("oid")) {
            prefs.edit().putString("oid", UUID.randomUUID().toString()).apply();
        }
        // apply updates the in-memory preferences at once, so an id written just above can be read
        // back here before it reaches disk.
        oid = prefs.getString("oid", null);
    }

    public final boolean isLoggedIn() {
        return getUserId() != null;
    }

    public final String getUserId() {
        return prefs.getString("user_id", null);
    }

    public final void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }
}
