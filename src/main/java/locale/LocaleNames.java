/*
 * Picks an MBMS service's name in the locale that best matches the device configuration. On API 28
 * and later, it turns the service's named-content locales into language tags and asks the
 * configured LocaleList for its first match.
 */
package locale;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.mbms.ServiceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Resolves a service name for the best matching configured locale.
 */
public final class LocaleNames {
  private LocaleNames() {
    // Utility class shall not be instantiated
  }

  @SuppressLint("BanTargetApiAnnotation")
  @TargetApi(28)
  @Nullable
  public static CharSequence resolveLocalizedName(@NonNull Context context, @NonNull ServiceInfo info) {
    // Returns null at once below API 28, which the MBMS ServiceInfo calls require.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return null;
    }
    LocaleList localeList = context.getResources().getConfiguration().getLocales();
    int size = info.getNamedContentLocales().size();
    // With no named locales there is no candidate, so it returns null rather than matching against
    // an empty tag array.
    if (size == 0) {
      return null;
    }
    String[] locales = new String[size];
    int index = 0;
    for (Locale locale : info.getNamedContentLocales()) {
      locales[index] = locale.toLanguageTag();
      ++index;
    }
    // The null check covers the case where no match is returned.
    Locale resolved = localeList.getFirstMatch(locales);
    if (resolved != null) {
      return info.getNameForLocale(resolved);
    }
    return null;
  }
}
