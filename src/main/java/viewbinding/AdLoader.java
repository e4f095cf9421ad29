/*
 * Each constructor fills the untyped slots with a different group: resource-derived values and a
 * fill Paint from a calendar theme style, a signals setup around an Executor, eight views, seven
 * creator objects, a tree of providers built from an AdsComponent, or eight request and tracking
 * collaborators. Only the signals setup has behavior: create builds it, then submit runs each
 * signals Callable on the Executor in fourth and attaches a TaskFailureListener. A slot has to be
 * cast to the type its constructor stored, or ClassCastException follows.
 */
package viewbinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.volume.accessibilitycontrol.Utils.Ads.TemplateView;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ads.AdClient;
import ads.AdSignals;
import ads.AdSizeInfo;
import ads.AdapterFactory;
import ads.AdsComponent;
import ads.BannerCreator;
import ads.CachingProvider;
import ads.ClickTracker;
import ads.ClientCreator;
import ads.ClientRegistry;
import ads.Clock;
import ads.ClockDefaults;
import ads.CompositeProvider;
import ads.EventDispatcher;
import ads.EventListenerSet;
import ads.ImpressionTracker;
import ads.InstanceProvider;
import ads.InterstitialCreator;
import ads.NativeCreator;
import ads.OfflineCreator;
import ads.PingCallback;
import ads.PingHelper;
import ads.PrimarySignalsSource;
import ads.PrimarySignalsTask;
import ads.PurchaseCreator;
import ads.RequestBuilder;
import ads.RequestExecutor;
import ads.RequestExecutorProvider;
import ads.RequestQueue;
import ads.RequestSignals;
import ads.RequestSignalsProvider;
import ads.ResponseParser;
import ads.RewardedCreator;
import ads.SecondarySignalsSource;
import ads.SignalsConfig;
import ads.SignalsContext;
import ads.TaskFailureListener;
import ads.ValueProvider;

import loaders.SecondarySignalsTask;

import tasks.PendingTask;
import tasks.TaskHelper;

import volumestyles.custom.volumecontrol.R;

/**
 * Holds the parts of several unrelated components in generic slots;
 * each constructor decides what the slots contain.
 */
public final class AdLoader {
    public final Object first;
    /**
     * Not final because create stores the primary signals task here after the signals constructor
     * has returned.
     */
    public Object seventh;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    /**
     * Not final because create stores the secondary signals task here; the seven-creator
     * constructor never sets it, so it stays null there.
     */
    public Object eighth;

    public AdLoader(Context context) {
        // The theme's materialCalendarStyle attribute picks the style whose MaterialCalendar
        // attributes are read; each style id below falls back to 0 when its attribute is absent.
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        // Day styles go to first, seventh, fourth and second, and year styles to third, fifth and
        // sixth, each through b_2.a with the same context; only this order fixes which style lands
        // in which slot.
        first = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        seventh = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        fourth = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        second = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // rangeFillColor gives a color list, not a resource id. It only sets the color of the paint
        // stored in eighth.
        ColorStateList colors = MaterialResources.getColorStateList(context, array, R.styleable.MaterialCalendar_rangeFillColor);
        third = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        fifth = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        sixth = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        eighth = paint;
        // getDefaultColor takes the list's default-state color, so the paint ignores any
        // state-specific variants.
        paint.setColor(colors.getDefaultColor());
        // Recycled last, after every index has been read, since a TypedArray must not be used
        // after recycle.
        array.recycle();
    }

    /**
     * Sends one ping whose bundle carries action no_ads_fallback and the given flow, using the
     * shared ClientRegistry's ping helper and version string. requireNonNull throws
     * NullPointerException when the registry has no ping helper, before anything is sent.
     */
    public static void logNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        ClientRegistry registry = ClientRegistry.instance;
        PingHelper pingHelper = registry.pingHelper;
        String version = registry.versionInfo.version;
        Objects.requireNonNull(pingHelper);
        PingHelper.sendPing(context, version, "gmob-apps", bundle, new PingCallback(1));
    }

    /**
     * Signals setup: fourth must be an Executor, since submit casts it; seventh and eighth stay
     * null until create fills them.
     */
    public AdLoader(Context context, Executor executor, SignalsContext signalsContext, SignalsConfig signalsConfig,
            PrimarySignalsSource primarySource, SecondarySignalsSource secondarySource) {
        this.first = context;
        this.fourth = executor;
        this.second = signalsContext;
        this.third = signalsConfig;
        this.fifth = primarySource;
        this.sixth = secondarySource;
    }

    public AdLoader(ConstraintLayout rootView, CheckBox checkBox, TemplateView templateView, ConstraintLayout constraintLayout,
            TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.first = rootView;
        this.second = checkBox;
        this.third = templateView;
        this.fourth = constraintLayout;
        this.fifth = textView;
        this.sixth = textView2;
        seventh = textView3;
        this.eighth = textView4;
    }

    /**
     * Slot order differs from argument order here, for example interstitialCreator lands in fourth
     * and nativeCreator in second.
     */
    public AdLoader(BannerCreator bannerCreator, InterstitialCreator interstitialCreator, NativeCreator nativeCreator,
            RewardedCreator rewardedCreator, c2_2 creator, PurchaseCreator purchaseCreator, OfflineCreator offlineCreator) {
        this.first = bannerCreator;
        this.fourth = interstitialCreator;
        this.second = nativeCreator;
        this.third = rewardedCreator;
        this.fifth = creator;
        this.sixth = purchaseCreator;
        seventh = offlineCreator;
    }

    /**
     * Keeps the component in eighth so the later lines can read its providers. Each step reads
     * slots assigned above it, so the assignments must keep this order.
     */
    public AdLoader(AdsComponent component, Context context, String adUnitId, AdSizeInfo adSize) {
        this.eighth = component;
        // Each argument is checked before it is wrapped; a null throws NullPointerException with
        // the same message, with context checked first, then adSize, then adUnitId.
        Objects.requireNonNull(context, "instance cannot be null");
        this.first = new InstanceProvider<>(context);
        Objects.requireNonNull(adSize, "instance cannot be null");
        fourth = new InstanceProvider<>(adSize);
        Objects.requireNonNull(adUnitId, "instance cannot be null");
        second = new InstanceProvider<>(adUnitId);
        ValueProvider<RequestSignals> signalsSource = ((AdsComponent) this.eighth).requestSignalsProvider;
        RequestSignalsProvider signalsProvider = new RequestSignalsProvider(signalsSource, 26);
        Object empty = CachingProvider.EMPTY;
        // Wrapped in CachingProvider unless it already is one; this same object in third, like the
        // one in fifth, is later passed to both composites.
        this.third = (Object) signalsProvider instanceof CachingProvider ? signalsProvider : new CachingProvider<>(signalsProvider);
        ValueProvider<RequestExecutor> requestExecutorSource = ((AdsComponent) this.eighth).requestExecutorProvider;
        RequestExecutorProvider requestExecutorProvider = new RequestExecutorProvider(requestExecutorSource, 3);
        fifth = (Object) requestExecutorProvider instanceof CachingProvider ? requestExecutorProvider : new CachingProvider<>(requestExecutorProvider);
        AdsComponent adsComponent = (AdsComponent) this.eighth;
        ValueProvider<Executor> executorProvider = adsComponent.executorProvider;
        ValueProvider<n2_2> backgroundProvider = adsComponent.backgroundProvider;
        Clock clock = ClockDefaults.CLOCK;
        CompositeProvider compositeProvider = new CompositeProvider((ValueProvider) this.first, executorProvider, backgroundProvider,
                (ValueProvider) this.third, (ValueProvider) fifth, clock, 7);
        // The first composite combines the context provider, the component's executor and
        // background providers, the providers in third and fifth, and the default clock.
        sixth = (Object) compositeProvider instanceof CachingProvider ? compositeProvider : new CachingProvider<>(compositeProvider);
        ValueProvider resultProvider = new CompositeProvider((ValueProvider) this.first, (ValueProvider) fourth, (ValueProvider) second,
                (ValueProvider) sixth, (ValueProvider) this.third, (ValueProvider) fifth, 2);
        // The second composite takes the first one from sixth together with the context, size and
        // unit-id providers; seventh ends up holding the outermost provider.
        seventh = !(resultProvider instanceof CachingProvider) ? new CachingProvider<>(resultProvider) : resultProvider;
    }

    /**
     * Eight collaborators, placed with the same slot order as the signals constructor:
     * requestQueue in fourth, eventDispatcher in second, clickTracker in eighth.
     */
    public AdLoader(RequestBuilder requestBuilder, RequestQueue requestQueue, EventDispatcher eventDispatcher,
            ImpressionTracker impressionTracker, ResponseParser responseParser, EventListenerSet eventListeners,
            y2_2 component, ClickTracker clickTracker) {
        this.first = requestBuilder;
        this.fourth = requestQueue;
        this.second = eventDispatcher;
        this.third = impressionTracker;
        this.fifth = responseParser;
        this.sixth = eventListeners;
        seventh = component;
        this.eighth = clickTracker;
    }

    /**
     * Builds the signals setup with fresh primary and secondary sources, then starts its tasks.
     * When the config disables primary signals, seventh gets an already-completed task holding the
     * primary source's default instead of a PrimarySignalsTask; the secondary task is submitted in
     * every case. Both tasks receive the loader itself.
     */
    public static AdLoader create(Context context, Executor executor, SignalsContext signalsContext, SignalsConfig signalsConfig) {
        PrimarySignalsSource primarySource;
        AdLoader loader = new AdLoader(context, executor, signalsContext, signalsConfig,
                primarySource = new PrimarySignalsSource(), new SecondarySignalsSource());
        loader.seventh = signalsConfig.isPrimaryEnabled()
                ? loader.submit(new PrimarySignalsTask(loader))
                : TaskHelper.forResult(primarySource.getDefault());
        loader.eighth = loader.submit(new SecondarySignalsTask(loader));
        return loader;
    }

    /**
     * Runs the callable on the Executor in fourth and registers a TaskFailureListener for this
     * loader on that same executor. Only instances from the signals constructor hold an Executor
     * there; on others the cast throws ClassCastException.
     */
    public PendingTask<AdSignals> submit(Callable<AdSignals> callable) {
        PendingTask task = TaskHelper.call((Executor) fourth, callable);
        task.addListener((Executor) fourth, new TaskFailureListener(this));
        return task;
    }

    /**
     * Reads no slot of this instance; the context goes both to the ClientCreator and to its create
     * call, with false as the second argument.
     */
    public AdClient createClient(Context context, AdapterFactory adapterFactory) {
        return (AdClient) new ClientCreator(context, adapterFactory).create(context, false);
    }
}
