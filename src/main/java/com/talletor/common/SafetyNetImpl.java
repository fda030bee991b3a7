/*
 * Runs a SafetyNet device attestation and reports the outcome through the ISafetyNet callback.
 * requestAttestation checks that Google Play services is available, then sends a random nonce with
 * the API key and decodes the returned JWS payload with getJwtPayload. It calls onVerified only
 * when the device passes both integrity flags and the app certificate digest matches the
 * configured one. A failed check or missing Play services shows a dialog that calls onFailed once
 * tapped, while an error from the attestation call itself counts as verified.
 */
package com.talletor.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;

import com.corprewardz.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.talletor.common.model.SafetyNetModel;
import com.talletor.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class SafetyNetImpl {
    Activity activity;
    ISafetyNet listener;

    public SafetyNetImpl(Activity activity, ISafetyNet listener) {
        this.activity = activity;
        this.listener = listener;
    }


    public final void requestAttestation() {

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
        ) {

            // A fresh 16-byte nonce from SecureRandom is made for every request.
            SecureRandom random = new SecureRandom();
            byte[] nonce = new byte[16];
            random.nextBytes(nonce);
            String apiKey = activity.getString(R.string.google_api_key);

            SafetyNet.getClient(activity)
                    .attest(nonce, apiKey)
                    .addOnSuccessListener(activity, new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.AttestationResponse response) {
                            String jwtResult = response.getJwsResult();

                            String strPayload = getJwtPayload(jwtResult);
                            SafetyNetModel model = new Gson().fromJson(strPayload, SafetyNetModel.class);

                            // Check that the app is signed with the expected certificate
                            boolean apkCertificateValid = false;
                            try {
                                JSONObject mainObject = new JSONObject(strPayload);
                                // The payload's apkCertificateDigestSha256 array may hold several
                                // digests, and one equal to the apk_certificate_digest string is
                                // enough. A missing array or bad JSON throws JSONException, which
                                // leaves the flag false so the device check fails.
                                JSONArray array = mainObject.getJSONArray("apkCertificateDigestSha256");
                                for (int i = 0; i < array.length(); i++) {
                                    if (activity.getString(R.string.apk_certificate_digest).equals(array.get(i))) {
                                        apkCertificateValid = true;
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // All three conditions must hold; for example, basicIntegrity true and
                            // ctsProfileMatch true with no matching digest still shows the dialog
                            // and ends in onFailed.
                            if (model.isBasicIntegrity() && model.isCtsProfileMatch() && apkCertificateValid) {
                                listener.onVerified();
                            } else {
                                //rooted device
                                Utils.showMessageDialog(activity, "Your device is rooted or not secure!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        listener.onFailed();
                                    }
                                });
                            }
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // attestation errors do not block the user
                            listener.onVerified();
                        }
                    });
        } else {
            Utils.showMessageDialog(activity, "Please update google play services", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onFailed();
                }
            });
        }

    }

    /**
     * Returns the Base64-decoded middle segment of a three-part dot-separated token, for example
     * the text encoded in b for "a.b.c". A null input or any other segment count returns null.
     */
    public static String getJwtPayload(String jwt) {
        if (jwt == null) {
            return null;
        }

        String[] split = jwt.split("\\.");
        if (split.length == 3) {
            return new String(Base64.decode(split[1], Base64.DEFAULT));
        }

        return null;
    }

    public interface ISafetyNet {
        void onVerified();

        void onFailed();
    }
}
