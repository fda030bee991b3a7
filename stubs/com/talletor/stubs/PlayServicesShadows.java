package com.talletor.stubs;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Google Play services on the device (Robolectric shadows). Play services are
 * present (GoogleApiAvailability answers SUCCESS), and SafetyNet attestation fails with a network
 * error, as on a phone that cannot reach Google's attestation server. Use both, e.g.
 * {@code @Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.Attestation.class})}.
 */
public class PlayServicesShadows {

    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(SafetyNetClient.class)
    public static class Attestation {
        @Implementation
        public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
            // Nonce and API key are ignored; the real client sends both to the attestation server.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                    "Attestation server unreachable")));
        }
    }
}
