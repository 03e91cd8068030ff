/*
 * Holds one news entry as Gson reads it from JSON, with dates kept as raw strings. Each event date
 * has a trimmed getter and a formatted getter that parses with the fixed yyyy-MM-dd HH:mm:ss
 * pattern and renders the result in a caller's pattern; both return null when that date is absent.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

public class ArticleRRO implements Article {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("lead")
    @Expose
    private String lead;

    @SerializedName("eventEndDate")
    @Expose
    private String eventEndDate;

    @SerializedName("eventStartDate")
    @Expose
    private String eventStartDate;

    @SerializedName("list_image")
    @Expose
    private ImageSize listImage;

    @SerializedName("place")
    @Expose
    private String place;

    /**
     * Parses raw dates for both formatted getters; Locale.US keeps parsing independent of the
     * device locale.
     */
    private final SimpleDateFormat dateFromAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public ArticleRRO() {}

    @Override
    public String getEndDate() {
        // Drops the last three characters, so a value in the dateFromAPI pattern loses its
        // trailing ":ss" and becomes yyyy-MM-dd HH:mm. A non-null value must have at least three
        // characters.
        return (eventEndDate != null) ? eventEndDate.substring(0, eventEndDate.length() - 3) : null;
    }

    @Override
    public String getEndDateFormatted(String requiredFormat) {
        // Built with the default locale, so month and day names in requiredFormat follow the
        // device language. Results are null when there is no end date, an empty string when the
        // raw value does not parse (the stack trace is printed), and otherwise the reformatted
        // value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(requiredFormat);
        String formattedTimestamp;
        if (eventEndDate != null) {
            try {
                formattedTimestamp = simpleDateFormat.format(dateFromAPI.parse(eventEndDate));
            } catch (ParseException e) {
                e.printStackTrace();
                formattedTimestamp = "";
            }
            return formattedTimestamp;
        } else {
            return null;
        }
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
        // Same trimming as getEndDate, applied to the start date.
        return (eventStartDate != null) ? eventStartDate.substring(0, eventStartDate.length() - 3) : null;
    }

    @Override
    public String getStartDateFormatted(String requiredFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(requiredFormat);
        String formattedTimestamp;

        if (eventStartDate != null) {
            try {
                formattedTimestamp = simpleDateFormat.format(dateFromAPI.parse(eventStartDate));
            } catch (ParseException e) {
                e.printStackTrace();
                formattedTimestamp = "";
            }
            return formattedTimestamp;
        } else {
            return null;
        }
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
