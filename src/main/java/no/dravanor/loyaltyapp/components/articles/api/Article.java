/*
 * Read-only view of one article: identifiers, text, link, list image, place, and start and end
 * dates, raw or formatted with a caller-given pattern.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

public interface Article {

    String getId();

    String getTitle();

    String getLead();

    String getTime();

    String getUrl();

    ImageSize getListImage();

    String getPlace();

    String getStartDate();

    String getEndDate();

    String getStartDateFormatted(String customFormat);

    String getEndDateFormatted(String customFormat);
}
