package com.renvibex.moldyun.view.colorcardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.renvibex.moldyun.R;

/**
 * CardView whose shadow can be coloured: cardShadowColorStart (the shadow near the card) and
 * cardShadowColorEnd (its outer edge), besides the usual CardView attributes.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView);
            if (a.hasValue(R.styleable.CardView_cardShadowColorStart)) {
                setOutlineSpotShadowColor(a.getColor(R.styleable.CardView_cardShadowColorStart, 0));
            }
            if (a.hasValue(R.styleable.CardView_cardShadowColorEnd)) {
                setOutlineAmbientShadowColor(a.getColor(R.styleable.CardView_cardShadowColorEnd, 0));
            }
            a.recycle();
        }
    }
}
