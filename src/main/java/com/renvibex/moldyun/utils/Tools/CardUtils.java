package com.renvibex.moldyun.utils.Tools;

import android.os.Build;

import androidx.cardview.widget.CardView;

/**
 * Tints a CardView's shadow (Android 9+; older systems keep the
 * default shadow).
 */
public class CardUtils {

    public static void setCardShadowColor(CardView cardView, int startColor, int endColor) {
        if (cardView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        cardView.setOutlineAmbientShadowColor(startColor);
        cardView.setOutlineSpotShadowColor(startColor);
    }
}
