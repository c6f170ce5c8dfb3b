/*
 * Shows a themed dialog with a title, a message and up to three buttons (submit, cancel, center),
 * all taken from one fixed layout. The constructor inflates that layout, then initLayout looks up
 * the views from the window's decor root and gives each button a handler that only dismisses. The
 * public setters change texts and styling and replace those handlers. Builder gathers texts,
 * listeners and flags, and create() assembles a dialog whose wrapped listeners dismiss it before
 * calling the caller's DialogInterface listener. show() and every dismiss call swallow exceptions,
 * so a failure there is silent.
 */
package co.vellezo.offerwall.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.vellezo.offerwall.R;

public class VellezoDialog extends Dialog {
    /**
     * Holds Dialog.getContext(), the themed context, rather than the constructor argument;
     * setSmall reads its colors from it.
     */
    protected Context application;
    /**
     * These three fields keep whatever was last passed to the matching setter, while the button
     * itself holds the listener that actually runs.
     */
    protected View.OnClickListener submitButtonClickListener = null;
    protected View.OnClickListener cancelButtonClickListener = null;
    protected View.OnClickListener centerButtonClickListener = null;

    /**
     * Every view lookup searches from this decor root, so it must be set before retrieveUiObjRefs
     * runs.
     */
    protected View mRootView;
    protected View mContentWrapper;
    protected ViewGroup mContentView;
    protected View mInnerWrapper;
    protected TextView mTitleLabel;
    protected TextView mMessageLabel;
    protected View mButtons;
    protected Button mSubmitButton;
    protected Button mCancelButton;
    protected TextView mCenterButton;

    public VellezoDialog(Context context) {
        super(context, R.style.Theme_VellezoDialog);
        this.application = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
        // The decor view stays the same object after setContentView, so later lookups from it find
        // the inflated layout. The transparent background leaves only the layout's own background
        // visible.
        mRootView = this.getWindow().getDecorView().getRootView();
        mRootView.setBackgroundResource(android.R.color.transparent);
        // initLayout must come after setContentView, because before inflation the lookups return
        // null and registerUiActionHandler would fail on a null button.
        setContentView(R.layout.view_vellezo_dialog);
        initLayout();
    }

    /**
     * References are fetched first, because the handlers are attached to those fields.
     */
    public void initLayout() {
        retrieveUiObjRefs();
        registerUiActionHandler();
    }

    public void retrieveUiObjRefs() {
        mContentWrapper = mRootView.findViewById(R.id.wrapper_content);
        mContentView = (ViewGroup) mRootView.findViewById(R.id.view_content);
        mInnerWrapper = mRootView.findViewById(R.id.wrapper_inner);
        mTitleLabel = (TextView) mRootView.findViewById(R.id.titleLabel);
        mMessageLabel = (TextView) mRootView.findViewById(R.id.messageLabel);
        mSubmitButton = (Button) mRootView.findViewById(R.id.submitButton);
        mCancelButton = (Button) mRootView.findViewById(R.id.cancelButton);
        mCenterButton = (TextView) mRootView.findViewById(R.id.btn_center);
        mButtons = mRootView.findViewById(R.id.buttons);
        TextView secondMessageLabel = (TextView) mRootView.findViewById(R.id.second_messageLabel);
    }

    /**
     * Empty hook that create() calls before any content is applied, so an override can adjust the
     * layout first.
     */
    public void setLargeView() {}

    public void registerUiActionHandler() {
        // Default handlers only dismiss, and any exception from dismiss is swallowed so a click
        // cannot crash.
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
        mCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Writes into the layout's title label instead of the window title that Dialog would normally
     * set.
     */
    @Override
    public void setTitle(int resourceId) {
        mTitleLabel.setText(resourceId);
    }

    /**
     * Overloads Dialog's CharSequence version only for String arguments; other CharSequence types
     * still reach Dialog's own setTitle.
     */
    public void setTitle(String message) {
        mTitleLabel.setText(message);
    }

    public void setMessage(String message) {
        mMessageLabel.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessageLabel.setGravity(gravity);
    }

    public void hideCancelButton() {
        mCancelButton.setVisibility(View.GONE);
    }

    public void showCenterButton() {
        mCenterButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the default dismiss handler entirely, so a listener passed here must dismiss the
     * dialog itself if that is wanted.
     */
    public void setSubmitButtonClickListener(View.OnClickListener listener) {
        submitButtonClickListener = listener;
        mSubmitButton.setOnClickListener(listener);
    }

    public void setCancelButtonClickListener(View.OnClickListener listener) {
        cancelButtonClickListener = listener;
        mCancelButton.setOnClickListener(listener);
    }

    public void setCenterButtonClickListener(View.OnClickListener listener) {
        centerButtonClickListener = listener;
        mCenterButton.setOnClickListener(listener);
    }

    public void setSubmitButtonMessage(String message) {
        mSubmitButton.setText(message);
    }

    public void setCancelButtonMessage(String message) {
        mCancelButton.setText(message);
    }

    public void setCenterButtonMessage(String message) {
        mCenterButton.setText(message);
    }

    /**
     * Needs API 17 for setTextAlignment. Passing false leaves the current styling untouched rather
     * than undoing an earlier true.
     */
    @TargetApi(17)
    public void setSmall(boolean small) {
        if (small) {
            mMessageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            mMessageLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            mMessageLabel.setTextColor(Color.GRAY);
            mSubmitButton.setBackgroundColor(application.getResources().getColor(R.color.fafafa));
            mSubmitButton.setTextColor(application.getResources().getColor(R.color.colorVellezoOnSurface));
        }
    }

    /**
     * Any exception from showing is swallowed, so callers cannot tell whether the dialog appeared.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    /**
     * Collects dialog settings and builds a new VellezoDialog on each create() call. Defaults are
     * cancelable, cancel button shown, left-aligned message and normal size.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String neutralButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener neutralButtonClickListener;
        private String title;
        private String message;
        private boolean bCancelable = true;
        private boolean bHideCancelButton = false;
        private int gravity = Gravity.LEFT;
        private boolean small = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSmall(boolean small) {
            this.small = small;
            return this;
        }

        public Builder setSubmitButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Order matters: setLargeView runs first, then title, message, gravity and size, then
         * buttons, and cancelability last. A null title or message shows as empty text in the
         * TextView.
         */
        public VellezoDialog create() {
            final VellezoDialog dialog = new VellezoDialog(context);
            dialog.setLargeView();
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setMessageGravity(gravity);
            dialog.setSmall(small);
            // With no submit text, both the layout's own label and the default dismiss handler
            // remain. A listener given without text is ignored.
            if (positiveButtonText != null) {
                dialog.setSubmitButtonMessage(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    // The wrapper dismisses first, then calls the listener with BUTTON_POSITIVE.
                    // The listener field is read at click time, so calling setSubmitButton again
                    // on this Builder after create() changes what an existing dialog runs.
                    dialog.setSubmitButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            Builder.this.positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            if (negativeButtonText != null) {
                dialog.setCancelButtonMessage(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    // Same wrapping as the submit button, reporting BUTTON_NEGATIVE.
                    dialog.setCancelButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            Builder.this.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }
            // Runs after the cancel text is set, so hiding wins even when negative text was
            // supplied.
            if (bHideCancelButton) {
                dialog.hideCancelButton();
            }
            if (neutralButtonText != null) {
                dialog.setCenterButtonMessage(neutralButtonText);
                // The center button is made visible only here, when neutral text is present.
                dialog.showCenterButton();
                if (neutralButtonClickListener != null) {
                    dialog.setCenterButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            Builder.this.neutralButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
                }
            }
            // Controls whether back-key and outside-touch dismissal is allowed; it is true unless
            // changed.
            dialog.setCancelable(bCancelable);
            return dialog;
        }
    }
}
