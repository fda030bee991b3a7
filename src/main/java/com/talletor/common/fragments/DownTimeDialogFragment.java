package com.talletor.common.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown while the program is down for maintenance: the server's message and an OK that closes the
 * app, since nothing can be done until the service is back.
 */
public class DownTimeDialogFragment extends DialogFragment {

    private String message;

    public DownTimeDialogFragment() {
    }

    public DownTimeDialogFragment(String message) {
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments, which a fragment recreated after rotation keeps.
        message = getArguments().getString("message");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finishAffinity())
                .create();
    }
}
