package app.ui2;

import android.text.TextUtils;

/**
 * String helpers.
 */
public final class StringUtils {

  /**
   * Returns {@code true} if the text that {@code remoteConfig} holds for {@code key}
   * is empty after trimming.
   */
  public static boolean isBlankText(remoteconfig.RemoteConfig remoteConfig, String key) {
    // Whitespace-only text counts as blank. A null from resolve throws at trim().
    return TextUtils.isEmpty(remoteConfig.getString(key).trim());
  }
}
