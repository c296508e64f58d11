package login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the sign-in service: signs in as a guest whose user id comes from the install's oid,
 * and hands that id to the callback.
 */
public final class LoginHelper {
    public static final LoginHelper instance = new LoginHelper();

    public final void login(Context context, String oid, Function1<? super String, Unit> callback) {
        callback.invoke("guest-" + oid);
    }
}
