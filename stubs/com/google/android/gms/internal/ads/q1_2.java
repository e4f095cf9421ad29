package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import n4.d40;

/** Stand-in for the ads SDK's request parcel: the parts DeferredTask gathers. */
public class q1_2 {
    public final Bundle extras;
    public final d40 request;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List packages;
    public final PackageInfo packageInfo;
    public final String token;
    public final String sessionId;
    public final Object first;
    public final Object second;

    public q1_2(Bundle extras, d40 request, ApplicationInfo applicationInfo, String packageName, List packages,
            PackageInfo packageInfo, String token, String sessionId, Object first, Object second) {
        this.extras = extras;
        this.request = request;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.packages = packages;
        this.packageInfo = packageInfo;
        this.token = token;
        this.sessionId = sessionId;
        this.first = first;
        this.second = second;
    }
}
