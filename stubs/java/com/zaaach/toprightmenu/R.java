// Stand-in for TopRightMenu's R (library not served by any registry): its animation style is the app's TRM_ANIM_STYLE.
package com.zaaach.toprightmenu;

public final class R {
    public static final class style {
        public static final int TRM_ANIM_STYLE = com.renvibex.moldyun.R.style.TRM_ANIM_STYLE;
    }
}
