// Stand-in for the third-party sign-in SDK behind com.pellavia.comm.utils.Platform, which no
// registry here serves. It signs nobody in: a sign-in reports an error (or a cancel when a test
// asks for one), unless a test has set up a test identity, which it then hands back.
package com.example.signin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public final class SignInService {
    public interface Listener {
        void onComplete(String platform, Map<String, String> info);

        void onError(String platform, Throwable error);

        void onCancel(String platform);
    }

    /** The identity a test sets up (uid, name, iconurl, gender, openid); none by default. */
    public static Map<String, String> testIdentity;
    /** Set by a test to have the user cancel. */
    public static boolean cancelled;

    private SignInService() {}

    public static void authorize(Activity activity, String platform, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testIdentity != null) listener.onComplete(platform, testIdentity);
            else if (cancelled) listener.onCancel(platform);
            else listener.onError(platform, new IllegalStateException("Sign-in with " + platform + " is not available"));
        });
    }
}
