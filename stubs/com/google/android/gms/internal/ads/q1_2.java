package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import n4.d40;

/** Stand-in for the ads SDK's request parcel that DeferredTask gathers; no request is sent, so nothing reads its parts. */
public class q1_2 {
    public q1_2(Bundle extras, d40 request, ApplicationInfo applicationInfo, String packageName, List packages,
            PackageInfo packageInfo, String token, String sessionId, Object first, Object second) {
    }
}
