package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad initiator enum (named z_2 in its build): the values AdTypeResolver maps to. */
public enum z_2 {
    AD_INITIATER_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD
}
