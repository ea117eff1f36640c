// Stand-in for the ads library's MobileAds (ad services are not rebuilt here): it starts nothing
// and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
