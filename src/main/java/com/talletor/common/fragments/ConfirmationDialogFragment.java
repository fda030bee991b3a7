/*
 * Shows a titled message with up to two buttons, hides any text or button whose string is empty,
 * and tells a listener which button was tapped. onCreateView reads the texts back from arguments,
 * and onStart sizes the window and applies the cancel flag. Each button dismisses the dialog
 * before calling back.
 */
package com.talletor.common.fragments;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Generic two-button dialog. The texts and the listener are fixed at construction; the texts are
 * kept in arguments, so a recreated dialog shows them too, while its buttons then only close it.
 */
public class ConfirmationDialogFragment extends DialogFragment {

    @BindView(R.id.textMessage)
    CustomTextView textMessage;
    @BindView(R.id.textTitle)
    CustomTextView textTitle;
    @BindView(R.id.firstButton)
    CustomButton firstButton;
    @BindView(R.id.secondButton)
    CustomButton secondButton;

    /**
     * Set by the constructor, then replaced in onCreateView with the values from arguments.
     */
    private String title, message, firstButtonText, secondButtonText;
    private boolean cancelable;
    private OnConfirmationListener listener;

    /**
     * Needed by the framework to recreate the dialog. It leaves every field unset until
     * onCreateView reads the arguments.
     */
    public ConfirmationDialogFragment() {
    }

    public ConfirmationDialogFragment(String title, String message, String firstButtonText,
                                      String secondButtonText, boolean cancelable,
                                      OnConfirmationListener listener) {
        this.title = title;
        this.message = message;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.cancelable = cancelable;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("firstButtonText", firstButtonText);
        args.putString("secondButtonText", secondButtonText);
        args.putBoolean("cancelable", cancelable);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container, false);
        ButterKnife.bind(this, view);
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        firstButtonText = getArguments().getString("firstButtonText");
        secondButtonText = getArguments().getString("secondButtonText");
        // The flag is read here and used later in onStart, which runs after the view is created.
        cancelable = getArguments().getBoolean("cancelable");

        // A null or empty string hides the element, so passing an empty second text gives a dialog
        // with one button.
        if (TextUtils.isEmpty(title))
            textTitle.setVisibility(View.GONE);
        else
            textTitle.setText(title);

        if (TextUtils.isEmpty(message))
            textMessage.setVisibility(View.GONE);
        else
            textMessage.setText(message);

        if (TextUtils.isEmpty(firstButtonText))
            firstButton.setVisibility(View.GONE);
        else
            firstButton.setText(firstButtonText);

        if (TextUtils.isEmpty(secondButtonText))
            secondButton.setVisibility(View.GONE);
        else
            secondButton.setText(secondButtonText);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Makes the window as wide as the screen and as tall as its content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background is inset by 40 pixels on each side, so the rounded card sits 40
            // pixels in from the edges of the full-width window.
            InsetDrawable insetDrawable = new InsetDrawable(getResources().getDrawable(R.drawable.bg_round_corner_home),
                    40);
            getDialog().getWindow().setBackgroundDrawable(insetDrawable);
            // Back-press cancelling follows the flag given at construction.
            getDialog().setCancelable(cancelable);
        }
    }

    @OnClick(R.id.secondButton)
    void onClickSecondButton() {
        // Dismisses before notifying, so a listener that opens another dialog or screen does so
        // while this one is already closing. With a null listener, the button only closes the
        // dialog.
        dismiss();
        if (listener != null)
            listener.onCancelled();
    }

    @OnClick(R.id.firstButton)
    void onClickFirstButton() {
        dismiss();
        if (listener != null)
            listener.onConfirmed();
    }

    /**
     * One of these runs for each button tap; closing the dialog by back or an outside touch calls
     * neither.
     */
    public interface OnConfirmationListener {
        void onConfirmed();

        void onCancelled();
    }
}
