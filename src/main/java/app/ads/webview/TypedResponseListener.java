/*
 * Generic b2_2 subclass with no members of its own, used as ByteArrayRequest's callback type.
 */
package app.ads.webview;

import com.google.android.gms.internal.ads.b2_2;

public final class TypedResponseListener<T> extends b2_2<T> {}
