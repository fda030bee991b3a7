/*
 * Declares callbacks that report a tapped view, a single chosen outbound or return route, or a
 * whole list of route request models.
 */
package com.talletor.flights.interfaces;

import android.view.View;

import com.talletor.flights.model.ReviewFlightRequestModel;

import java.util.ArrayList;

/**
 * Callbacks for view taps and for route selection and listing.
 */
public interface OnItemClickListener {
    void onViewClick(View view);
    void onRouteClick(ReviewFlightRequestModel.RoutesRequestModel model);
    void onRoutesListClick(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routesRequestModel);
    void onReturnRouteClick(ReviewFlightRequestModel.RoutesRequestModel model);
}
