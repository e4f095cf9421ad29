package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import config.ConfigCache;
import config.ConfigMetadata;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): the fetch handler, under the name the app
 * code calls it by. c runs the fetch, e caches fetched values, g holds the fetch settings, i is the
 * default minimum fetch interval (12 h).
 */
public final class a_2 {
    public static final long i = 43200L;

    public final Executor c;
    public final ConfigCache e = new ConfigCache();
    public final ConfigMetadata g;

    public a_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new ConfigMetadata(context);
    }
}
