package com.talletor.movie.models;

import java.util.ArrayList;

/**
 * Client-side row of the show-time screen: a show date (date and weekday labels) for the date
 * strip, or a theatre with its show times on the chosen date for the venue list.
 */
public class MovieShowModel {
    private String date;
    private String day;
    private String theatreName;
    /**
     * Starts empty and is never replaced, so callers append through getTime, which returns this
     * live list. Date rows leave it empty.
     */
    private ArrayList<TimeModel> time = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public ArrayList<TimeModel> getTime() {
        return time;
    }
}
