/*
 * Maps the format string held by an AdFormatInfo to one of two results, chosen by the kind fixed
 * at construction. Kind 0 yields a one-element set with the format in lower case. Any other kind
 * maps the format to a z_2 constant.
 */
package app.cache;

import com.google.android.gms.internal.ads.z_2;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import providers.ValueProvider;

public final class AdTypeResolver implements ValueProvider {
    public final int kind;
    public final AdFormatInfo source;

    public AdTypeResolver(AdFormatInfo holder, int kind) {
        this.kind = kind;
        source = holder;
    }

    @Override
    public final Object provide() {
       switch (kind) {
            case 0:
                AdFormatInfo info = source;
                Objects.requireNonNull(info);
                HashSet<String> hashSet = new HashSet<>();
                // Locale.ROOT keeps lower-casing the same on every device locale, so
                // "INTERSTITIAL" always becomes "interstitial".
                hashSet.add(((String) info.format).toLowerCase(Locale.ROOT));
                return hashSet;
            default:
                String format = (String) source.format;
                // Matching is case-sensitive and a null format throws NullPointerException. Any
                // name not listed, including "banner" in lower case, falls to
                // AD_INITIATER_UNSPECIFIED.
                switch (format) {
                    case "BANNER":
                        return z_2.BANNER;
                    case "INTERSTITIAL":
                        return z_2.INTERSTITIAL;
                    case "NATIVE":
                        return z_2.AD_LOADER;
                    case "REWARDED":
                        return z_2.REWARD_BASED_VIDEO_AD;
                    default:
                        return z_2.AD_INITIATER_UNSPECIFIED;
                }
        }

    }
}
