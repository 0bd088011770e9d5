/*
 * Static helpers with no shared state: an API proxy built from the shared Retrofit instance,
 * shortening of count text, and intents for rating and sharing the app.
 */
package utils.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import app.api.ApiHolder;
import app.api.MapApi;

/**
 * The app's helper: the maps API, the text of a count, and the rate and share actions.
 */
public class AppShareHelper {

    public static MapApi getMapApi() {
        // Builds a new proxy on each call from ApiHolder.retrofit, which MyApplication sets in
        // onCreate.
        return ApiHolder.retrofit.create(MapApi.class);
    }

    /**
     * Counts of a thousand and more are shortened, as 1.2K or 3.4M; smaller ones stay as they are.
     */
    public static String formatCount(String count) {
        // A count that is not a whole number throws NumberFormatException.
        final long value = Long.parseLong(count);
        if (value >= 1000000) {
            // Example: "2500000" gives "2.5M" and "1234" gives "1.2K"; Locale.US keeps the dot as
            // the decimal separator.
            return String.format(Locale.US, "%.1fM", value / 1000000.0);
        }
        if (value >= 1000) {
            return String.format(Locale.US, "%.1fK", value / 1000.0);
        }
        return count;
    }

    /**
     * Opens the store page of this app's package, in the store app if there is one.
     */
    public static void rateApp(Context context) {
        final String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market scheme; the same store page then opens over
            // https.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends the app's store link as text to an app the user picks.
     */
    public static void shareApp(Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // A null title leaves the chooser's title to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
