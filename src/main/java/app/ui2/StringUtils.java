package app.ui2;

import android.text.TextUtils;

/**
 * String helpers.
 */
public final class StringUtils {

  /**
   * Returns {@code true} if the text that {@code constraintHelper} resolves for {@code raw}
   * is empty after trimming.
   */
  public static boolean isBlankText(remoteconfig.RemoteConfig constraintHelper, String raw) {
    // Whitespace-only text counts as blank. A null from resolve throws at trim().
    return TextUtils.isEmpty(constraintHelper.getString(raw).trim());
  }
}
