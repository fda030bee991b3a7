/*
 * Scans QR and Code 39 barcodes from the camera. When a scan parses as a JSON object, it asks for
 * the store the scan names and opens the payment screen for it. The camera runs only while the
 * camera permission is held; onResume starts it and onPause stops it. A denied permission leads
 * either to a retry dialog or to a dialog that sends the user to the app's system settings. When
 * the payment screen returns result code 1, this screen closes too.
 */
package com.talletor.scannpay.fragments;

import static android.Manifest.permission.CAMERA;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.apis.ScanNPayApiManager;
import com.talletor.scannpay.models.StoreResponseModel;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrScannerFragment extends BaseFragment {

    @BindView(R.id.zxing_barcode_surface)
    BarcodeView barcodeView;

    @BindView(R.id.zxing_viewfinder_view)
    ViewfinderView zxingViewFinder;

    /**
     * Cleared after every permission result, so the onResume that follows the system prompt does
     * not ask again; the denial dialogs set it back before leaving the screen.
     */
    boolean shouldRequestPermission = true;
    /**
     * Text of the last handled scan. It drops the repeated callbacks that continuous decoding
     * gives while a code stays in front of the camera.
     */
    private String lastScannedData;
    /**
     * Kept only for the settings dialog, so onResume can dismiss it once the permission has been
     * granted from system settings.
     */
    private AlertDialog permissionDialog;



    public QrScannerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scanner, container, false);
        ButterKnife.bind(this, view);

        // Only QR codes and Code 39 barcodes are decoded; other symbologies are ignored.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));

        // Links the overlay to the preview so the viewfinder frame is drawn over the camera area.
        zxingViewFinder.setCameraPreview(barcodeView);
        // Decoding is set up here, but frames only arrive after barcodeView.resume() in onResume
        // or in the permission result.
        barcodeView.decodeContinuous(barcodeCallback);
        return view;
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {

        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            // A null text, or the same text as the last scan, is skipped. The text is recorded
            // before parsing, so a code that is not valid JSON is not retried until the next
            // onResume.
            if (result.getText() != null && !result.getText().equals(lastScannedData)) {
                lastScannedData = result.getText();

                try {
                    JSONObject json = new JSONObject(result.getText());
                    ScanNPayApiManager storeRequest = new ScanNPayApiManager();
                    BaseActivity activity = (BaseActivity) getActivity();
                    // optString gives an empty string for a missing key, so a scan of {"MID":"m1"}
                    // sends MID "m1" and SID "" to the store call.
                    String MID = json.optString("MID");
                    String SID = json.optString("SID");
                    storeRequest.sendStoreApiCall(activity, MID, SID,
                            new ScanNPayApiManager.IStoreResponse() {
                                @Override
                                public void onStoreSuccess(StoreResponseModel store) {
                                    // ScanNPayActivity is started for a result with request code
                                    // 1, and its outcome arrives in onActivityResult.
                                    Intent intent = new Intent(getActivity(), ScanNPayActivity.class);
                                    intent.putExtra("store_data", store);
                                    intent.putExtra("SID", json.optString("SID"));
                                    intent.putExtra("MID", json.optString("MID"));
                                    startActivityForResult(intent, 1);
                                }
                            });
                } catch (JSONException e) {
                    //data not valid
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Lets a code that was handled before leaving the screen be accepted again on return.
        lastScannedData = "";

        // Sets up the shared HomeActivity toolbar for this screen: raised elevation and only the
        // title shown, with the search, logo, back, points and cart icons hidden.
        if(getActivity()!=null) {
            ((HomeActivity)getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity)getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setText(getString(R.string.scan_to_pay));
            ((HomeActivity)getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();

        }

        // With the permission already held, any settings dialog left open from an earlier denial
        // is dismissed and the camera starts.
        if (ContextCompat.checkSelfPermission(getActivity(), CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            barcodeView.resume();
        } else {
            // Asked only while the flag is true; after an answer, later resumes without the
            // permission do nothing until a denial dialog resets the flag.
            if (shouldRequestPermission) {
                requestPermissions(new String[]{CAMERA}, 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Done button of the payment flow sets result 1 on ScanNPayActivity, and in that case
        // the scanner backs out as well.
        if(resultCode == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        shouldRequestPermission = false;
        // An empty grantResults array, which the platform gives when the request is interrupted,
        // changes nothing but the flag.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView.resume();
            } else {
                // True when the user denied but can still be asked, so a retry dialog is offered.
                // Otherwise the system prompt would no longer appear, so the user is pointed to
                // the settings screen.
                if (shouldShowRequestPermissionRationale(CAMERA)) {
                    String message = getString(R.string.camera_permission_deny_message);
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(getActivity());
                    builder.setTitle(getActivity().getResources().
                            getString(R.string.title_permission_denied))
                            .setMessage(message);
                    builder.setCancelable(false);
                    builder.setNegativeButton(
                            getActivity().getResources().getString(R.string.button_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    shouldRequestPermission = true;
                                    getActivity().onBackPressed();
                                }
                            });
                    builder.setPositiveButton(
                            getActivity().getResources().getString(R.string.button_try_again),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    requestPermissions(new String[]{CAMERA}, 1);
                                }
                            });
                    builder.show();

                } else {
                    permissionDialog = new AlertDialog.Builder(getActivity()).
                            setCancelable(false).setTitle(R.string.title_camera_access)
                            .setMessage(R.string.camera_permission_require_message)
                            .setPositiveButton(R.string.go_to_setting, null)
                            .setNegativeButton(R.string.cancel_btn_txt,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            shouldRequestPermission = true;
                                            getActivity().onBackPressed();
                                        }
                                    })
                            .show();

                    // The positive handler is attached to the button after show(), so a tap opens
                    // settings without dismissing the dialog; onResume dismisses it once the
                    // permission is granted.
                    Button button = permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this app's details page in system settings, where the camera
                            // permission can be switched on.
                            Uri packageUri = Uri.fromParts("package",
                                    getActivity().getPackageName(), null);
                            Intent settingsIntent = new Intent();
                            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(packageUri);
                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(settingsIntent);
                        }
                    });

                }

            }
        }
    }
}
