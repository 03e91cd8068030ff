/*
 * Holds one message's title and body, filled by Gson from the JSON keys "title" and "body" and
 * read through plain getters and setters.
 */
package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.SerializedName;

public final class GeofenceMessage {
   @SerializedName("title")
   public String title;
   @SerializedName("body")
   public String body;

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getBody() {
      return this.body;
   }

   public final void setBody(String body) {
      this.body = body;
   }
}
