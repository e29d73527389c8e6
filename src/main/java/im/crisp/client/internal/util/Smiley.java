/*
 * Turns plain-text emoticons such as ":)" or "<3" into inline image spans. getSmiledString takes
 * the constants in getList order and runs each one's getRegex pattern over the text. For every hit
 * it attaches an ImageSpan whose bitmap comes from getDrawable, which finds the resource through
 * getDrawableResId and scales it to a SmileySize. Each of these lookups needs Crisp.getContext()
 * and returns an unstyled result (plain builder, null or 0) when that context is null. toText maps
 * a constant back to one emoticon string.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON names are for Gson, while the separate key builds resource names and has no hyphen, so
 * BIG_SMILE serializes as "big-smile" but loads "crisp_smiley_bigsmile".
 */
public enum Smiley {
    @SerializedName("angry") ANGRY ("angry"),
    @SerializedName("blushing") BLUSHING ("blushing"),
    @SerializedName("confused") CONFUSED ("confused"),
    @SerializedName("cool") COOL ("cool"),
    @SerializedName("crying") CRYING ("crying"),
    @SerializedName("embarrased") EMBARRASED ("embarrased"),
    @SerializedName("heart") HEART ("heart"),
    @SerializedName("laughing") LAUGHING ("laughing"),
    @SerializedName("sad") SAD ("sad"),
    @SerializedName("sick") SICK ("sick"),
    @SerializedName("big-smile") BIG_SMILE ("bigsmile"),
    @SerializedName("small-smile") SMALL_SMILE ("smallsmile"),
    @SerializedName("surprised") SURPRISED ("surprised"),
    @SerializedName("thumbs-up") THUMBS_UP ("thumbsup"),
    @SerializedName("tongue") TONGUE ("tongue"),
    @SerializedName("winking") WINKING ("winking");

    /**
     * All patterns share one shape: group 1 needs input start, whitespace or "(" before the
     * emoticon, and group 2 is the emoticon itself. Group 3 sits in a lookahead, so the trailing
     * end, whitespace or ")" is checked but not consumed, and ":) :)" yields two matches sharing
     * one space.
     */
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)(?=($|\\s|\\)))");
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)(?=($|\\s|\\)))");
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))(?=($|\\s|\\)))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))(?=($|\\s|\\)))");
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|\\u2019)(?:-)?\\()(?=($|\\s|\\)))");
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)(?=($|\\s|\\)))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)(?=($|\\s|\\)))");
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|\\u2019)D)(?=($|\\s|\\)))");
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))(?=($|\\s|\\)))");
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)(?=($|\\s|\\)))");
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)(?=($|\\s|\\)))");
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))(?=($|\\s|\\)))");
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)(?=($|\\s|\\)))");
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)(?=($|\\s|\\)))");
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)(?=($|\\s|\\)))");
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))(?=($|\\s|\\)))");

    private final String key;

    Smiley(String key) {
        this.key = key;
    }

    /**
     * Order in which getSmiledString applies the patterns; it differs from declaration order
     * (SMALL_SMILE before BIG_SMILE, THUMBS_UP before SURPRISED).
     */
    public static List<Smiley> getList() {
        return Arrays.asList(
                ANGRY,
                BLUSHING,
                CONFUSED,
                COOL,
                CRYING,
                EMBARRASED,
                HEART,
                LAUGHING,
                SAD,
                SICK,
                SMALL_SMILE,
                BIG_SMILE,
                THUMBS_UP,
                SURPRISED,
                TONGUE,
                WINKING
        );
    }

    /**
     * Patterns run over the original String while spans go onto a builder holding the same
     * characters, so match offsets serve directly as span positions; the emoticon text is kept and
     * the image is drawn in its place.
     */
    public static SpannableStringBuilder getSmiledString(final String text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);

        Context context = Crisp.getContext();

        if (context == null) {
            return strBuilder;
        }

        for (Smiley item : Smiley.getList()) {
            // Decoded on this smiley's first match and then reused, so that first match alone
            // fixes the size for every occurrence.
            Bitmap drawable = null;
            Matcher matcher = item.getRegex().matcher(text);
            while (matcher.find()) {
                // Spans from the leading delimiter to the end of the trailing one: ":)" alone
                // gives 2 and " :) " gives 4, both equal to the text length, so LARGE; "ok :)"
                // gives 5 - 2 = 3 against 5, so SMALL.
                int matchLength = matcher.end(3) - matcher.start();
                int matchStart = matcher.start(2);
                int matchEnd = matcher.end(2);
                if (drawable == null) {
                    // A text made only of the smiley gets the large image
                    drawable = item.getDrawable(matchLength == text.length() ? SmileySize.LARGE : SmileySize.SMALL);
                }
                // A missing or undecodable resource leaves the match as plain text; only group 2,
                // the emoticon without its delimiters, is spanned.
                if (drawable != null) {
                    strBuilder.setSpan(new ImageSpan(context, drawable), matchStart, matchEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return strBuilder;
    }

    /**
     * Scales the decoded resource to a square whose side is AppUtils.pxToDp of the size value, cut
     * to int; returns null when there is no context, no resource id or the decode fails.
     */
    public final Bitmap getDrawable(SmileySize smileySize) {
        Context context = Crisp.getContext();

        if (context == null) {
            return null;
        }

        final int resId = getDrawableResId();

        if (resId == 0) {
            return null;
        }

        Bitmap image =  BitmapFactory.decodeResource(context.getResources(), resId);

        if (image != null) {
            return Bitmap.createScaledBitmap(image, (int) AppUtils.pxToDp(smileySize.value), (int) AppUtils.pxToDp(smileySize.value), false);
        }

        return null;
    }

    /**
     * Runtime lookup by name in the app package, e.g. THUMBS_UP becomes "crisp_smiley_thumbsup";
     * getIdentifier gives 0 when no such drawable exists.
     */
    public final int getDrawableResId() {
        Context context = Crisp.getContext();

        if (context == null) {
            return 0;
        }

        final String smileyName = "crisp_smiley_" + key;
        return context.getResources().getIdentifier(smileyName, "drawable", context.getPackageName());
    }

    public final Pattern getRegex() {
        switch (this) {
            case ANGRY :
                return REGEX_ANGRY;
            case BLUSHING :
                return REGEX_BLUSHING;
            case CONFUSED :
                return REGEX_CONFUSED;
            case COOL :
                return REGEX_COOL;
            case CRYING :
                return REGEX_CRYING;
            case EMBARRASED :
                return REGEX_EMBARRASED;
            case HEART :
                return REGEX_HEART;
            case LAUGHING :
                return REGEX_LAUGHING;
            case SAD :
                return REGEX_SAD;
            case SICK :
                return REGEX_SICK;
            case BIG_SMILE :
                return REGEX_BIG_SMILE;
            case SMALL_SMILE :
                return REGEX_SMALL_SMILE;
            case SURPRISED :
                return REGEX_SURPRISED;
            case THUMBS_UP :
                return REGEX_THUMBS_UP;
            case TONGUE :
                return REGEX_TONGUE;
            case WINKING :
                return REGEX_WINKING;
        }

        // Reached only by a constant lacking a case above.
        return null;
    }

    /**
     * One canonical spelling per constant; each is matched by that constant's own pattern when it
     * stands alone.
     */
    public final String toText() {
        switch (this) {
            case ANGRY :
                return ":@";
            case BLUSHING :
                return ":$";
            case CONFUSED :
                return "x)";
            case COOL :
                return "8)";
            case CRYING :
                return ":'(";
            case EMBARRASED :
                return ":/";
            case HEART :
                return "<3";
            case LAUGHING :
                return ":'D";
            case SAD :
                return ":(";
            case SICK :
                return ":S";
            case BIG_SMILE :
                return ":D";
            case SMALL_SMILE :
                return ":)";
            case SURPRISED :
                return ":o";
            case THUMBS_UP :
                return "+1";
            case TONGUE :
                return ":P";
            case WINKING :
                return ";)";
        }

        return "";
    }

    /**
     * Side lengths passed to AppUtils.pxToDp: SMALL for emoticons inside other text, LARGE when
     * the emoticon and its delimiters make up the whole text.
     */
    public enum SmileySize {
        SMALL(16),
        LARGE(32);

        private final int value;

        SmileySize(int value) {
            this.value = value;
        }
    }
}
