package im.crisp.client.internal.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Crisp SDK's rounded background (the SDK is not served): one colour with
 * rounded corners.
 */
public final class RoundedBackgroundDrawable extends GradientDrawable {
    public static final float CORNER_RADIUS = AppUtils.dpToPx(4);

    public RoundedBackgroundDrawable(final int color, final float cornerRadius) {
        setColor(color);
        setCornerRadius(cornerRadius);
    }
}
