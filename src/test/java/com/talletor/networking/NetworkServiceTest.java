/*
 * Exercises the app's network layer against the test backend using one real call, the program
 * configuration POST. fetchConfig builds the request the app's way and collects each parsed answer
 * in results and each failure in failures. The tests change a shared key, expire or drop the
 * backend's tokens, or point the backend.url property at a dead port. They then compare the
 * backend's call log, entries of method, path and status, with the sequence of requests the app
 * must make.
 */
package com.talletor.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.TestBackend;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.ProgramConfigurationRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.stubs.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's network layer against the backend stand-in: refused requests, and token renewal on 401.
 */
public class NetworkServiceTest extends TestBackend {

    /**
     * Prefix of the configuration call's log entries; a status code is appended when matching.
     */
    private static final String CONFIG = "POST /V2/ProgramConfiguration";
    private AppCompatActivity activity;
    /**
     * Filled from the listener on the main looper, so tests wait on its size rather than reading
     * it at once.
     */
    private final List<CommonJsonObjModel<ProgramConfiguration>> results = new ArrayList<>();
    private final List<RetrofitException> failures = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The configuration call as ProgramConfigManager makes it. */
    private void fetchConfig() {
        ProgramConfigurationRequest request = new ProgramConfigurationRequest();
        // The request context is static, so it is set again on each call to the activity of the
        // current test.
        Request.setmActivityContext(activity);
        request.setResponseType(new TypeToken<CommonJsonObjModel<ProgramConfiguration>>() {
        });
        request.setBaseUrl("https://comb9.api.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        request.setUrl("ProgramConfiguration");
        request.setCurrentVersion("2.9");
        // onResult collects the parsed answers and onFailure the exceptions; onSuccess is left
        // empty and collects nothing.
        NetworkService.getInstance().post(request, new RetrofitListener<CommonJsonObjModel<ProgramConfiguration>>() {
            @Override
            public void onResult(CommonJsonObjModel<ProgramConfiguration> result) {
                results.add(result);
            }

            @Override
            public void onSuccess(CommonJsonObjModel model) {
            }

            @Override
            public void onFailure(RetrofitException exception) {
                failures.add(exception);
            }
        }, false);
    }

    @Test
    public void aRequestWithABadSignatureIsRefused() throws Exception {
        // A first good call gets a token, so the next call differs only in its signature.
        fetchConfig();
        waitFor(() -> results.size() == 1);
        // secretKey is static, so every later request is signed with the wrong key until it is set
        // again.
        CommonController.secretKey = "not-the-shared-secret";
        fetchConfig();
        waitFor(() -> server.backend.calls().contains(CONFIG + " 400"));
        waitFor(() -> "The request signature does not match.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused call adds no result; the only one is from the first fetch.
        assertEquals(1, results.size());
    }

    @Test
    public void aBodyTheStandInCannotDecryptIsRefused() throws Exception {
        fetchConfig();
        waitFor(() -> results.size() == 1);
        // The backend cannot decrypt a body sealed with this key and answers 400.
        CommonController.encryptionKey = "some-other-key";
        fetchConfig();
        waitFor(() -> server.backend.calls().contains(CONFIG + " 400"));
        // The app cannot read the answer with its wrong key either, so it shows the generic error.
        waitFor(() -> activity.getString(R.string.generic_api_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, results.size());
    }

    @Test
    public void anExpiredGuestTokenIsRenewedAndTheRequestResent() throws Exception {
        fetchConfig();
        waitFor(() -> results.size() == 1);
        String firstToken = TokenOperator.getAccessToken();
        server.backend.expireTokens();
        fetchConfig();
        waitFor(() -> results.size() == 2);
        // First fetch: guest token, then config. After expiry: 401, a new guest token, and the
        // same request resent with success.
        assertEquals(Arrays.asList("GET /V2/Token 200", CONFIG + " 200",
                CONFIG + " 401", "GET /V2/Token 200", CONFIG + " 200"), server.backend.calls());
        assertTrue(results.get(1).isSuccess());
        assertNotEquals(firstToken, TokenOperator.getAccessToken());
    }

    @Test
    public void anExpiredMemberTokenIsRefreshedForTheSameMember() throws Exception {
        // Stores a member token for 100001 through saveGuestToken, so the next call starts with an
        // existing member session.
        saveToken(server.backend.issueToken("100001"));
        server.backend.expireTokens();
        fetchConfig();
        waitFor(() -> results.size() == 1);
        // A member token is renewed through the refresh endpoint, not replaced by a guest token,
        // and stays with member 100001.
        assertEquals(Arrays.asList(CONFIG + " 401", "GET /V2/Token/Refresh 200", CONFIG + " 200"),
                server.backend.calls());
        assertEquals("100001", server.backend.token(TokenOperator.getAccessToken()).memberId);
        assertTrue(TokenOperator.hasMemberToken());
    }

    @Test
    public void aRefusedRefreshTokenFallsBackToAGuestToken() throws Exception {
        saveToken(server.backend.issueToken("100001"));
        // Resetting drops the issued tokens, so the refresh is refused with 401 and the app falls
        // back to a guest token.
        server.backend.reset();
        fetchConfig();
        waitFor(() -> results.size() == 1);
        assertEquals(Arrays.asList(CONFIG + " 401", "GET /V2/Token/Refresh 401", "GET /V2/Token 200",
                CONFIG + " 200"), server.backend.calls());
        assertFalse(TokenOperator.hasMemberToken());
    }

    @Test
    public void aGuestTokenThatCannotBeHadFailsTheWaitingRequest() throws Exception {
        // The working address is kept so it can be put back later.
        String backend = server.url();
        System.setProperty("backend.url", "http://127.0.0.1:1"); // nothing answers there
        // No token exists yet, so the guest token request fails first and the configuration call
        // fails with the generic error message.
        fetchConfig();
        waitFor(() -> failures.size() == 1);
        assertEquals(activity.getString(R.string.generic_api_error), failures.get(0).getMessage());

        System.setProperty("backend.url", backend);
        fetchConfig();
        waitFor(() -> results.size() == 1);
        server.backend.expireTokens();
        fetchConfig();
        // A plain sleep loop is used so the main looper is not idled; the app's renewal after the
        // 401 stays queued until the address is broken.
        while (!server.backend.calls().contains(CONFIG + " 401")) {
            Thread.sleep(10); // the main looper waits, so the renewal is not asked yet
        }
        System.setProperty("backend.url", "http://127.0.0.1:1");
        // The renewal cannot reach the backend, so the waiting request fails instead of being
        // resent, and the count of results stays at one.
        waitFor(() -> failures.size() == 2);
        assertEquals(1, results.size());
    }

    private void saveToken(Backend.Token token) {
        // Round-trips the backend's token answer through JSON with Gson to get the app's
        // TokenResponse type.
        Gson gson = new Gson();
        new TokenOperator(activity).saveGuestToken(
                gson.fromJson(gson.toJson(Backend.tokenResponse(token)), TokenResponse.class));
    }
}
