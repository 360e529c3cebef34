/*
 * Builds and reads an update-prompt dialog. The Builder gathers title, message, button texts with
 * their listeners, an optional content view and a flag for a "don't tip" checkbox. create inflates
 * dialog_update_version_layout, fills those views, hides buttons that have no text, and stores the
 * new dialog in the builder. The checkbox goes into the static field tip, so isDontTip on any
 * dialog or builder reads the checkbox of the most recently created dialog. All setters, including
 * setDontTipVisiable, must run before create, because create reads the builder's fields only once.
 */
package com.renvibex.moldyun.utils.checkappversion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;

public class UpdateTipsDialog extends Dialog {

    /**
     * Static, so it holds the checkbox of the last dialog created, shared by all instances. It is
     * null when that dialog was created without the tip.
     */
    public static CheckBox tip;

    public UpdateTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    /**
     * The only constructor create uses, passing R.style.newVersionDialog as the theme.
     */
    public UpdateTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateTipsDialog(Context context) {
        super(context);

    }

    /**
     * Reads the shared static checkbox, not one owned by this instance, so it answers for the last
     * dialog built; it returns false when that dialog was built without the tip.
     */
    public boolean isDontTip() {
        if (tip != null) {
            return tip.isChecked();
        }
        return false;
    }

    /**
     * Each create call makes a fresh dialog and overwrites both the dialog field and the static
     * tip.
     */
    public static class Builder {

        private Context context;
        private String message;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private boolean isTip;
        /**
         * Null until create runs; the click handlers read this field when clicked, so they pass
         * whatever dialog the latest create stored.
         */
        private UpdateTipsDialog dialog;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;


        /**
         * Returns null if create has not been called yet.
         */
        public UpdateTipsDialog getDialog() {
            return dialog;
        }

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the resource id through context.getText and casts the result to String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Same as the String overload, with the text looked up from a resource id.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it; the caller must call show().
         */
        public UpdateTipsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new UpdateTipsDialog(context, R.style.newVersionDialog);
            View layout = inflater.inflate(R.layout.dialog_update_version_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Taps outside the window do not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // When the flag is false, tip is reset to null, so isDontTip returns false instead of
            // reading a checkbox from an earlier dialog.
            if (isTip) {
                tip = layout.findViewById(R.id.dont_tip);
                tip.setVisibility(View.VISIBLE);
            } else {
                tip = null;
            }
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // With text but no listener, the button is shown and no click handler is attached
                // here.
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The dialog is not dismissed here; the listener receives the
                                    // dialog and BUTTON_POSITIVE and must close it itself if
                                    // needed.
                                    positiveButtonClickListener.onClick(
                                            dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }

                // if no confirm button just set the visibility to GONE
            } else {
                // A null text hides the button entirely, so a dialog built with only
                // setNegativeButton shows a single button.
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                // The listener field is read at click time, so it must be non-null when create
                // runs for any handler to be attached.
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }

                // if no cancel button just set the visibility to GONE
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The message takes precedence: if both message and contentView are set, only the
            // message is shown, and with neither the inflated content area is left as it is.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Takes effect only if called before create; for example, setDontTipVisiable(true)
         * followed by create makes the checkbox visible and stores it in tip.
         */
        public void setDontTipVisiable(boolean visiable) {
            isTip = visiable;
        }

        /**
         * Gives the same result as the dialog's isDontTip, since both read the static tip.
         */
        public boolean isDontTip() {
            if (tip != null) {
                return tip.isChecked();
            }
            return false;
        }
    }
}
