package im.crisp.client.internal.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The string utilities for miscellaneous operations.
 */
final public class StringUtils {
    /**
     * Returns a formatted string for the duration.
     * @param duration The duration in seconds.
     * @return A formatted duration string.
     */
    public static String formatDuration(long duration) {
        // Minutes are not wrapped into hours: 125 gives "2:05" and 3725 gives "62:05".
        long seconds = duration % 60;
        StringBuilder builder = new StringBuilder(4)
                .append(duration / 60)
                .append(':');
        if (seconds < 10) {
            builder.append('0');
        }
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Checks if the string is an email address.
     * @param input The string to check.
     * @return {@code true} if the string is an email address, else {@code false}.
     */
    public static boolean isEmailAddress(final String input) {
        // matches() needs the whole input to fit the pattern, and null gives false.
        return input != null && Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    /**
     * Checks if the string is a phone number.
     * @param input The string to check.
     * @return {@code true} if the string is a phone number, else {@code false}.
     */
    public static boolean isPhoneNumber(final String input) {
        return input != null && Patterns.PHONE.matcher(input).matches();
    }

    /**
     * Removes the trailing slash from a string.
     * @param text The input string to process.
     * @return The string without the trailing slash.
     */
    static public String removeTrailingSlash(String text) {
        // Drops only one slash: "a//" becomes "a/" and "/" becomes "". A null text throws.
        if (text.endsWith("/")) {
            return text.substring(0, text.lastIndexOf('/'));
        }

        return text;
    }

    public static URL toUrl(String urlString) {
        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            // A malformed spec or an unknown protocol yields null instead of an exception.
            return null;
        }

        return url;
    }

    /**
     * Trims the string and returns null if resulting string is empty.
     *
     * @param text The input string to trim.
     * @return A null or trimmed string.
     */
    public static String trimToNull(String text) {
        // A null text throws. Whitespace only, such as "  ", gives null.
        text = text.trim();
        if (text.isEmpty()) {
            return null;
        } else  {
            return text;
        }
    }

    public static SpannableString underline(String text) {
        if (text == null) { return null; }
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }
}
