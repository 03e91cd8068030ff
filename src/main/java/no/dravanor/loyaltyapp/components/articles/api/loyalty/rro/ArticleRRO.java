/*
 * Holds one article as Gson reads it and exposes it through the Article interface. Most getters
 * return the JSON text unchanged. The two event dates arrive as "yyyy-MM-dd HH:mm:ss" text:
 * getStartDate and getEndDate return that text cut short by three characters, and the Formatted
 * variants parse it with dateFromAPI and print it again in a pattern the caller supplies.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

/**
 * API's response single article object.
 */

public class ArticleRRO implements Article {

    @Expose @SerializedName("id")
    private String id;

    @Expose @SerializedName("title")
    private String title;

    @Expose @SerializedName("place")
    private String place;

    @Expose @SerializedName("lead")
    private String lead;

    @Expose @SerializedName("time")
    private String time;

    @Expose @SerializedName("url")
    private String url;

    @Expose @SerializedName("eventStartDate")
    private String eventStartDate;

    @Expose @SerializedName("eventEndDate")
    private String eventEndDate;

    /**
     * This value is read from the JSON key "thumbnail", while the scraper article reads its list
     * image from "list_image".
     */
    @Expose @SerializedName("thumbnail")
    private ImageSize listImage;

    /**
     * Locale.US keeps parsing of the fixed API pattern independent of the device language.
     * SimpleDateFormat keeps state while it parses, so one instance must not parse on two threads
     * at once.
     */
    private final SimpleDateFormat dateFromAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @Override
    public String getEndDate() {
        // A value shaped like yyyy-MM-dd HH:mm:ss loses its ":ss" and ends at the minutes, giving
        // yyyy-MM-dd HH:mm.
        String endDate = eventEndDate;
        if (endDate != null) {
            // drop the last three characters (the seconds part)
            endDate = endDate.substring(0, endDate.length() - 3);
        }
        return endDate;
    }

    @Override
    public String getEndDateFormatted(String pattern) {
        // The output uses the caller's pattern with the device's default locale, so any month or
        // day names follow that locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String endDateFormatted = null;
        if (eventEndDate != null) {
            // The empty string is set before parsing, so a parse failure returns "" and null only
            // means that no end date was sent.
            endDateFormatted = "";
            try {
                endDateFormatted = dateFormat.format(dateFromAPI.parse(eventEndDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return endDateFormatted;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLead() {
        return lead;
    }

    @Override
    public ImageSize getListImage() {
        return listImage;
    }

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public String getStartDate() {
        String startDate = eventStartDate;
        if (startDate != null) {
            // drop the last three characters (the seconds part)
            startDate = startDate.substring(0, startDate.length() - 3);
        }
        return startDate;
    }

    @Override
    public String getStartDateFormatted(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String startDateFormatted = null;
        // The results match getEndDateFormatted: null when the date is absent and "" when it fails
        // to parse, but here the empty string is set inside the catch.
        if (eventStartDate != null) {
            try {
                startDateFormatted = dateFormat.format(dateFromAPI.parse(eventStartDate));
            } catch (ParseException e) {
                startDateFormatted = "";
                e.printStackTrace();
            }
        }
        return startDateFormatted;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
