/*
 * Binds the eighteen views of one seat-row item to a BusLowerSeatAdapter.MyViewHolder and later
 * releases them. The constructor looks up six frames, six images and six price texts by id inside
 * the given source view and stores each one in the matching holder field. unbind nulls those same
 * fields. It works only once, because the stored target is cleared first and a second call finds
 * it null and throws.
 */
package com.talletor.bus.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusLowerSeatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BusLowerSeatAdapter.MyViewHolder target;

  /**
   * The source should be the inflated row_busseats_available item, since every one of the eighteen
   * ids must be found inside it.
   */
  public BusLowerSeatAdapter$MyViewHolder_ViewBinding(BusLowerSeatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // requested class. The quoted field name is what its error message reports.
    target.mFrame1 = Utils.findRequiredViewAsType(source, R.id.frame_1, "field 'mFrame1'", FrameLayout.class);
    target.mFrame2 = Utils.findRequiredViewAsType(source, R.id.frame_2, "field 'mFrame2'", FrameLayout.class);
    target.mFrame3 = Utils.findRequiredViewAsType(source, R.id.frame_3, "field 'mFrame3'", FrameLayout.class);
    target.mFrame4 = Utils.findRequiredViewAsType(source, R.id.frame_4, "field 'mFrame4'", FrameLayout.class);
    target.mFrame5 = Utils.findRequiredViewAsType(source, R.id.frame_5, "field 'mFrame5'", FrameLayout.class);
    target.mFrame6 = Utils.findRequiredViewAsType(source, R.id.frame_6, "field 'mFrame6'", FrameLayout.class);
    // The six images get the CustomImageView type that the adapter relies on for loadDrawable.
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", CustomImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", CustomImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", CustomImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", CustomImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", CustomImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", CustomImageView.class);
    // The six price texts are CustomTextView, which the adapter uses both for the price text and
    // for its selected tag.
    target.mTxtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'mTxtPrice1'", CustomTextView.class);
    target.mTxtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'mTxtPrice2'", CustomTextView.class);
    target.mTxtPrice3 = Utils.findRequiredViewAsType(source, R.id.txt_price3, "field 'mTxtPrice3'", CustomTextView.class);
    target.mTxtPrice4 = Utils.findRequiredViewAsType(source, R.id.txt_price4, "field 'mTxtPrice4'", CustomTextView.class);
    target.mTxtPrice5 = Utils.findRequiredViewAsType(source, R.id.txt_price5, "field 'mTxtPrice5'", CustomTextView.class);
    target.mTxtPrice6 = Utils.findRequiredViewAsType(source, R.id.txt_price6, "field 'mTxtPrice6'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before touching the fields makes any second
    // unbind call throw instead of running again.
    BusLowerSeatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are not kept
    // alive through the holder after unbinding.
    target.mFrame1 = null;
    target.mFrame2 = null;
    target.mFrame3 = null;
    target.mFrame4 = null;
    target.mFrame5 = null;
    target.mFrame6 = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
    target.mTxtPrice1 = null;
    target.mTxtPrice2 = null;
    target.mTxtPrice3 = null;
    target.mTxtPrice4 = null;
    target.mTxtPrice5 = null;
    target.mTxtPrice6 = null;
  }
}
