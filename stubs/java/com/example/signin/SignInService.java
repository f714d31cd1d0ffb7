// Stand-in for the third-party sign-in SDK behind com.pellavia.comm.utils.Platform (no registry
// here serves one). It signs nobody in: it reports an error, or a cancel, unless a test has set
// up an identity to hand back.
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

    /** Set by tests: the identity to hand back (uid, name, iconurl, gender, openid), or a cancel. */
    public static Map<String, String> testIdentity;
    public static boolean cancelled;

    public static void authorize(Activity activity, String platform, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testIdentity != null) listener.onComplete(platform, testIdentity);
            else if (cancelled) listener.onCancel(platform);
            else listener.onError(platform, new IllegalStateException("Sign-in with " + platform + " is not available"));
        });
    }
}
