/*
 * Builds a non-cancellable dialog from the versiondialog layout, which has a message text and two
 * buttons. Callers set texts and listeners on the Builder, call the optional Msut, then call
 * create(). create() inflates the layout, fills in whatever was set and wraps each listener so it
 * receives the dialog and a button code. The cancel button (dism) is shown only when a negative
 * text is set and ismsut is not 1.
 */
package com.tordavex.car.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordavex.car.R;

/**
 * The lint warning is suppressed because create() inflates the layout with a null parent; the
 * width and height come from the LayoutParams given to addContentView instead.
 */
@SuppressLint("InflateParams")
public class VersionCheckDialog extends Dialog {

    public VersionCheckDialog(Context context) {
        super(context);
    }

    public VersionCheckDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String message;
        private View contentView;
        /**
         * Assigned only inside create(), so they are null until create() has run; dism is the
         * cancel button and down is the confirm button.
         */
        public Button dism, down;
        private OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A value of 1 makes create() hide dism; the default 0 leaves dism to the negative-text
         * rule.
         */
        private int ismsut = 0;

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Returns void, so it cannot be chained like the setters; it must be called before
         * create() to have any effect.
         */
        public void Msut(int msut) {
            this.ismsut = msut;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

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

        public VersionCheckDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final VersionCheckDialog dialog = new VersionCheckDialog(context,
                    R.style.promotion_dialog);
            View layout = inflater.inflate(R.layout.versiondialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dism = (Button) layout.findViewById(R.id.version_dism);
            down = (Button) layout.findViewById(R.id.version_down);
            // Hiding here cannot be undone later in create(): setting the negative text below
            // changes the label but leaves dism GONE.
            if (ismsut == 1) {
                dism.setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveButtonText != null) {
                down.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    // The click only forwards to the listener with BUTTON_POSITIVE; it does not
                    // dismiss the dialog. A text set with a null listener gives a button that does
                    // nothing when tapped.
                    down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            // set the cancel button
            if (negativeButtonText != null) {
                dism.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    dism.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                (layout.findViewById(R.id.version_dism))
                        .setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.version_detail))
                        .setText(message);
            }
            // Back presses and outside taps cannot close the dialog. When dism is hidden (ismsut 1
            // or no negative text), closing it depends on the positive listener.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
