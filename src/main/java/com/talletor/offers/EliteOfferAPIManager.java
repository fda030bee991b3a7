/*
 * Sends two kinds of offer requests through NetworkService and turns their callbacks into UI
 * actions or listener calls. trackOffer posts card, mobile and offer details, and when the reply
 * has a tracking id and a redirect URL it opens that URL in a viewing activity. getOffers fetches
 * one page of offers and reports to the IOfferResponse stored in offerListener. Both requests use
 * the same base URL and ModuleHeaderGenerator's offer headers, and both register the activity
 * through a static setter. offerListener is a single field, so a later getOffers call replaces the
 * listener of an earlier call still running.
 */
package com.talletor.offers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.models.OfferTrackRequestModel;
import com.talletor.offers.models.OfferTrackResponseModel;
import com.talletor.utility.Utils;

public class EliteOfferAPIManager
{
	public BaseActivity activity;
	public EliteOfferAPIManager.IOfferResponse offerListener;

	public EliteOfferAPIManager(BaseActivity activity)
	{
		this.activity = activity;
	}

	public final void trackOffer(String offerId, String cardFirstSix, String cardLastFour, String mobileNumber)
	{
		OfferTrackRequestModel requestModel = new OfferTrackRequestModel();

		requestModel.setCardFirstSix(cardFirstSix);
		requestModel.setCardLastFour(cardLastFour);
		requestModel.setMobileNo(mobileNumber);
		requestModel.setOfferId(offerId);

		// The activity is registered through a static method of OfferTrackRequestModel, not on
		// requestModel.
		OfferTrackRequestModel.setmActivityContext(activity);
		requestModel.setBaseUrl("https://offers-api.example/V4/");
		requestModel.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
		requestModel.setUrl("eliteoffers/track");
		// The anonymous TypeToken carries CommonJsonObjModel<OfferTrackResponseModel>, and
		// onResult depends on that type for its cast.
		requestModel.setResponseType(new TypeToken<CommonJsonObjModel<OfferTrackResponseModel>>(){});
		NetworkService.getInstance().post(requestModel, new OfferTrackResponse(), true);

	}

	/**
	 * onResult opens the redirect, shows the server message, or shows the generic error toast;
	 * onSuccess and onFailure both show the generic error toast.
	 */
	class OfferTrackResponse implements RetrofitListener
	{

		@Override
		public void onSuccess(CommonJsonObjModel model)
		{
			Utils.showToast(activity, activity.getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
		}

		@Override
		public void onResult(Object models)
		{
			// The cast is unchecked. It holds because trackOffer set this response type.
			CommonJsonObjModel<OfferTrackResponseModel> model = (CommonJsonObjModel<OfferTrackResponseModel>) models;

			if (activity != null && model != null && model.getData() != null)
			{
				// A redirect happens only when there is a tracking id; without one, the server's
				// message is shown instead.
				if (!TextUtils.isEmpty(model.getData().getTrackingId()))
				{
					// NetWork Request Successful...
					OfferTrackResponseModel data = model.getData();
					// When there is a tracking id but the redirect URL is null or empty, nothing
					// is shown.
					if (data != null && data.getRedirectUrl() != null && !data.getRedirectUrl().isEmpty())
					{
						String redirectUrl = data.getRedirectUrl();
						Uri uri = Uri.parse(redirectUrl);
						// Links without a scheme are opened as http
						if (!redirectUrl.startsWith("http://") && !redirectUrl.startsWith("https://"))
							uri = Uri.parse("http://".concat(redirectUrl));
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						// resolveActivity returns null when no installed app handles ACTION_VIEW
						// for the URI. The redirect is then skipped, so startActivity never throws
						// ActivityNotFoundException.
						if (intent.resolveActivity(activity.getPackageManager()) != null)
							activity.startActivity(intent);
					}
				}
				else
				{
					Utils.showToast(activity, model.getMessage(), Toast.LENGTH_SHORT);
				}
			}
			else
			{
				Utils.showToast(activity, activity.getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
			}
		}

		@Override
		public void onFailure(RetrofitException errorType)
		{
			Utils.showToast(activity, activity.getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * One page of offers of a type; pages start at 1. The result goes to listener.
	 */
	public final void getOffers(int pageSize, int pageIndex, String offerType, EliteOfferAPIManager.IOfferResponse listener)
	{
		// Kept in a field because OfferListResponseListener reads offerListener when the reply
		// arrives.
		offerListener = listener;

		Request<CommonJsonObjModel<HomePageDataModel>> request = new Request<>();
		Request.setmActivityContext(activity);
		request.setBaseUrl("https://offers-api.example/V4/");
		// Values go straight into the query string. For example, pageSize 10, pageIndex 2 and
		// offerType X give
		// eliteoffers/offers?request.pageIndex=2&request.pageSize=10&request.type=X.
		request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.type=" + offerType);
		request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
		// EliteOfferAPIManager$2 supplies the parameterized type that onResult casts to.
		request.setResponseType(new EliteOfferAPIManager$2(this));
		NetworkService.getInstance().get(request, new OfferListResponseListener(), false);
	}

	/**
	 * onOffersLoaded receives the whole reply when it has an offer list. onOffersEmpty covers
	 * every other outcome, including a network failure.
	 */
	public interface IOfferResponse
	{
		void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> model);

		void onOffersEmpty();
	}


	/**
	 * Each callback checks offerListener for null first, so getOffers with a null listener runs
	 * the request but reports nothing.
	 */
	public class OfferListResponseListener implements RetrofitListener
	{

		@Override
		public void onSuccess(CommonJsonObjModel model)
		{
			if (offerListener != null)
			{
				activity.getString(R.string.txt_something_went_wrong);
				offerListener.onOffersEmpty();
			}
		}

		@Override
		public void onResult(Object model)
		{
			CommonJsonObjModel<HomePageDataModel> models = (CommonJsonObjModel<HomePageDataModel>) model;

			// An empty but non-null offer list still counts as loaded. Only a null reply, null
			// data or null list goes to onOffersEmpty.
			if (models != null && models.getData() != null && models.getData().getLstOffers() != null)
			{
				if (offerListener != null)
					offerListener.onOffersLoaded(models);
			}
			else
			{
				if (offerListener != null)
				{
					if (models != null)
						models.getMessage();
					offerListener.onOffersEmpty();
				}
			}
		}

		@Override
		public void onFailure(RetrofitException error)
		{
			if (offerListener != null)
			{
				activity.getString(R.string.txt_something_went_wrong);
				offerListener.onOffersEmpty();
			}
		}
	}

}
