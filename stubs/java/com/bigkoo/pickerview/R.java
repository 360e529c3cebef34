// Stand-in for Android-PickerView's R (library not served by any registry): its slide-in animation is the framework's bottom slide.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;
    }
}
