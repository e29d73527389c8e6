/*
 * Resolves colors and style ids for the chat UI from the color theme chosen in the current chat
 * session's settings. ThemeColor.getThemeColor reads that choice from ChatManager, or falls back
 * to DEFAULT. Its key is spliced into resource names that Resources.getIdentifier looks up at run
 * time in the app's package. The two theme methods build style names this way, and the shade
 * getters build color names; each returns 0 when Crisp.getContext() is null or the name has no
 * resource.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.payload.event.ChatSession;

public final class ThemeUtils {
    /**
     * Capitalizes the first letter of the key, so BLUE_GREY ("bluegrey") looks up
     * "CrispTheme.Dialog.Bluegrey".
     */
    public static int getDialogThemeResId() {
        Context context = Crisp.getContext();

        if (context == null) {
            return 0;
        }

        ThemeColor colorThem = ThemeColor.getThemeColor();

        String resourceName = "CrispTheme.Dialog." + colorThem.getKey().substring(0, 1).toUpperCase() + colorThem.getKey().substring(1);

        return context.getResources().getIdentifier(resourceName, "style", context.getPackageName());
    }

    /**
     * Same lookup as getDialogThemeResId with the NoActionBar prefix, e.g. TEAL resolves
     * "CrispTheme.NoActionBar.Teal".
     */
    public static int getNoActionBarThemeResId() {
        Context context = Crisp.getContext();

        if (context == null) {
            return 0;
        }

        ThemeColor colorThem = ThemeColor.getThemeColor();

        String resourceName = "CrispTheme.NoActionBar." + colorThem.getKey().substring(0, 1).toUpperCase() + colorThem.getKey().substring(1);

        return context.getResources().getIdentifier(resourceName, "style", context.getPackageName());
    }

    public enum ThemeColor {
        /**
         * DEFAULT shares the key "blue" with BLUE, so both resolve the same colors and styles;
         * serialized names keep underscores while keys drop them.
         */
        @SerializedName("default") DEFAULT ("blue"),
        @SerializedName("amber") AMBER ("amber"),
        @SerializedName("black") BLACK ("black"),
        @SerializedName("blue") BLUE ("blue"),
        @SerializedName("blue_grey") BLUE_GREY ("bluegrey"),
        @SerializedName("light_blue") LIGHT_GLUE ("lightblue"),
        @SerializedName("brown") BROWN ("brown"),
        @SerializedName("cyan") CYAN ("cyan"),
        @SerializedName("green") GREEN ("green"),
        @SerializedName("light_green") LIGHT_GREEN ("lightgreen"),
        @SerializedName("grey") GREY ("grey"),
        @SerializedName("indigo") INDIGO ("indigo"),
        @SerializedName("orange") ORANGE ("orange"),
        @SerializedName("deep_orange") DEEP_ORANGE ("deeporange"),
        @SerializedName("pink") PINK ("pink"),
        @SerializedName("purple") PURPLE ("purple"),
        @SerializedName("deep_purple") DEEP_PURPLE ("deeppurple"),
        @SerializedName("red") RED ("red"),
        @SerializedName("teal") TEAL ("teal");

        private static final String THEME = "crisp_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        private final String key;

        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * Scales a 0–1 fraction to an alpha byte and replaces the color's own alpha with it; e.g.
         * 0.5 gives round(127.5) = 128 over unchanged red, green and blue.
         */
        public static int addAlpha(int color, float alpha) {
            int amount = Math.round(alpha * 255);
            return Color.argb(amount, Color.red(color), Color.green(color), Color.blue(color));
        }

        /**
         * A missing context and a missing color resource both yield 0, which is also the int value
         * of fully transparent black.
         */
        private int getColor(String colorKey) {
            Context context = Crisp.getContext();

            if (context == null) {
                return 0;
            }
            
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(colorKey, "color", context.getPackageName());
            if (resourceId != 0) {
                return resources.getColor(resourceId);
            }

            return 0;
        }

        /**
         * The session setting is read on each call rather than stored, so the result reflects
         * whatever session ChatManager holds at call time.
         */
        public static ThemeColor getThemeColor() {
            ChatManager chatManager = ChatManager.getInstance();

            if (chatManager != null) {
                ChatSession _session = chatManager.getChatSession();

                if (_session != null) {
                    return _session.settings.colorTheme;
                }
            }

            return ThemeColor.DEFAULT;
        }

        public final String getKey() {
            return key;
        }

        /**
         * Color names join prefix, key and suffix, e.g. TEAL.getShade700() looks up
         * "crisp_theme_teal_shade700".
         */
        public final int getRegular() {
            return getColor(THEME + key + REGULAR);
        }

        public final int getShade600() {
            return getColor(THEME + key + SHADE_600);
        }

        public final int getShade700() {
            return getColor(THEME + key + SHADE_700);
        }

        public final int getShade800() {
            return getColor(THEME + key + SHADE_800);
        }

        public final int getShade900() {
            return getColor(THEME + key + SHADE_900);
        }
    }
}
