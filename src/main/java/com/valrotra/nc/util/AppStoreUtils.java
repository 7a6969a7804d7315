package com.valrotra.nc.util;

import android.content.Intent;
import android.net.Uri;

import com.valrotra.nc.App;

/** Opens this app's page in an installed app store. */
public class AppStoreUtils {

    /** A market://details intent for this package, or null when no installed app can open it. */
    public static Intent getAppStoreIntent() {
        App app = App.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        if (intent.resolveActivity(app.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
