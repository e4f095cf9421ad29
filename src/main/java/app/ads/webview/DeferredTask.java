/*
 * Runs one of five jobs when call() is invoked, chosen by kind, which each constructor fixes at a
 * value from 0 to 4. first and second keep the two constructor arguments as Object, and call casts
 * them back. Kind 0 applies storage, zoom and content-access settings to a WebSettings and returns
 * TRUE. Kinds 1 and 3 block on futures and combine their results into new objects, and kind 2
 * delegates to the provider's b.g with the context. Kind 4 returns null when the consent checks
 * fail and otherwise service.G(appInfo).s(); exceptions from the futures' get calls propagate out
 * of call.
 */
package app.ads.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.q1_2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import n4.a10;
import n4.d31;
import n4.d40;
import n4.en1;
import n4.kl;
import n4.q20;
import n4.qa1;
import n4.ws0;
import n4.xo;

import org.json.JSONObject;

import q4.x9;

import s4.r6_2;
import s4.y6_2;

public final class DeferredTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask(Context context, WebSettings webSettings) {
        this.kind = 0;
        this.first = context;
        this.second = webSettings;
    }

    public DeferredTask(q20 infoSource, qa1 bundleFuture) {
        this.kind = 1;
        this.first = infoSource;
        this.second = bundleFuture;
    }

    /**
     * Stores context in first and signalProvider in second, the reverse of argument order, which
     * the casts in case 2 rely on.
     */
    public DeferredTask(d31 signalProvider, Context context) {
        this.kind = 2;
        this.second = signalProvider;
        this.first = context;
    }

    public DeferredTask(qa1 jsonFuture, qa1 valueFuture) {
        this.kind = 3;
        this.first = jsonFuture;
        this.second = valueFuture;
    }

    /**
     * Same reversal: appInfo goes to first and service to second, matching the casts in the
     * default branch.
     */
    public DeferredTask(r6_2 service, y6_2 appInfo) {
        this.kind = 4;
        this.second = service;
        this.first = appInfo;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Any kind other than 0 to 3 reaches the default branch; only the kind 4 constructor sets
        // such a value.
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                WebSettings webSettings = (WebSettings) this.second;
                // App cache settings are applied only when a cache directory exists; the database
                // and later settings apply either way.
                if (context.getCacheDir() != null) {
                    webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
                    webSettings.setAppCacheMaxSize(0L);
                    webSettings.setAppCacheEnabled(true);
                }
                webSettings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is fixed at 100 only when this flag reads true; otherwise it is left
                // unchanged.
                if (kl.d.c.a(xo.s0).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 1:
                q20 infoSource = (q20) this.first;
                Future future = (qa1) this.second;
                // Blocks twice, on the bundle future and on the future returned by infoSource.l's
                // a(); an InterruptedException or ExecutionException from either ends call with
                // that exception.
                return new q1_2((Bundle) future.get(), (d40) infoSource.g, (ApplicationInfo) infoSource.h, (String) infoSource.i, (List) infoSource.j, (PackageInfo) infoSource.k, (String) ((qa1) ((en1) infoSource.l).a()).get(), (String) infoSource.m, null, null);
            case 2:
                d31 signalProvider = (d31) this.second;
                Context context2 = (Context) this.first;
                return signalProvider.b.g(context2);
            case 3:
                Future future2 = (qa1) this.first;
                Future future3 = (qa1) this.second;
                // Waits on the JSON future first and then on the value future; the result is built
                // only after both complete.
                return new ws0((JSONObject) future2.get(), (a10) future3.get());
            default:
                r6_2 service = (r6_2) this.second;
                y6_2 appInfo = (y6_2) this.first;
                // Returns null only when x9.a() and flag H0 are both true and at least one of the
                // checks on appInfo.f and appInfo.B fails; with the flag false, the lookup below
                // always runs.
                if (x9.a() && service.j.g.q(s4.q_2.H0) && (!service.b(appInfo.f).k() || !s4.d_2.d(appInfo.B).k())) {
                    service.l().n.a("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return service.G(appInfo).s();
        }
    }
}
