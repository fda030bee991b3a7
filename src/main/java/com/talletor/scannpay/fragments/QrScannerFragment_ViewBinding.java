/*
 * Connects QrScannerFragment to its layout. The constructor looks up the barcode preview and the
 * viewfinder overlay by id and stores them in the fragment's fields, and unbind clears both fields
 * again. A missing view, or one of another type, makes the lookup throw, and a second unbind
 * throws IllegalStateException.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class QrScannerFragment_ViewBinding implements Unbinder {
  private QrScannerFragment target;

  public QrScannerFragment_ViewBinding(QrScannerFragment target, View source) {
    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_surface, "field 'barcodeView'", BarcodeView.class);
    target.zxingViewFinder = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'zxingViewFinder'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    QrScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.zxingViewFinder = null;
  }
}
