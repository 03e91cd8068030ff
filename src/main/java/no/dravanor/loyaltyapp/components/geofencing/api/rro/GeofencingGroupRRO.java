/*
 * Describes one geofence group as it arrives in JSON: a circular area given by a centre and
 * radius, a start and end date, weekly run times, message limits, a deep link and message texts
 * keyed by language. Gson fills the fields by their serialized names, and the getters and setters
 * only pass values through. The two language-aware methods look up the message map by a language
 * key and fall back to an entry taken from the map's values.
 */
package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class GeofencingGroupRRO {
   @SerializedName("identifier")
   public String identifier;
   @SerializedName("deepLinkURLString")
   public String deepLinkingScheme;
   @SerializedName("messageContentsDict")
   public HashMap<String, GeofenceMessage> message;
   @SerializedName("name")
   private String name;
   @SerializedName("lat")
   private double latitude;
   @SerializedName("lon")
   private double longitude;
   @SerializedName("rad")
   private float radius;
   @SerializedName("startDate")
   private long startDate;
   @SerializedName("endDate")
   private long endDate;
   @SerializedName("runTimes")
   private List<RunTimeRRO> runTimes = (List)(new ArrayList());
   @SerializedName("msgFireDelayMinutes")
   private float msgFireDelayMinutes;
   @SerializedName("msgHourInterval")
   private int msgHourInterval;
   @SerializedName("msgLimit")
   private int msgLimit;
   @SerializedName("msgDailyLimit")
   private int msgDailyLimit;
   @SerializedName("msgWeeklyLimit")
   private int msgWeeklyLimit;

   public final String getIdentifier() {
      return this.identifier;
   }

   public final void setIdentifier(String identifier) {
      this.identifier = identifier;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   public final void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public final float getRadius() {
      return this.radius;
   }

   public final void setRadius(float radius) {
      this.radius = radius;
   }

   public final long getStartDate() {
      return this.startDate;
   }

   public final void setStartDate(long startDate) {
      this.startDate = startDate;
   }

   public final long getEndDate() {
      return this.endDate;
   }

   public final void setEndDate(long endDate) {
      this.endDate = endDate;
   }

   public final List<RunTimeRRO> getRunTimes() {
      return this.runTimes;
   }

   public final void setRunTimes(List<RunTimeRRO> runTimes) {
      this.runTimes = runTimes;
   }

   public final float getMsgFireDelayMinutes() {
      return this.msgFireDelayMinutes;
   }

   public final void setMsgFireDelayMinutes(float msgFireDelayMinutes) {
      this.msgFireDelayMinutes = msgFireDelayMinutes;
   }

   public final int getMsgHourInterval() {
      return this.msgHourInterval;
   }

   public final void setMsgHourInterval(int msgHourInterval) {
      this.msgHourInterval = msgHourInterval;
   }

   public final int getMsgLimit() {
      return this.msgLimit;
   }

   public final void setMsgLimit(int msgLimit) {
      this.msgLimit = msgLimit;
   }

   public final int getMsgDailyLimit() {
      return this.msgDailyLimit;
   }

   public final void setMsgDailyLimit(int msgDailyLimit) {
      this.msgDailyLimit = msgDailyLimit;
   }

   public final int getMsgWeeklyLimit() {
      return this.msgWeeklyLimit;
   }

   public final void setMsgWeeklyLimit(int msgWeeklyLimit) {
      this.msgWeeklyLimit = msgWeeklyLimit;
   }

   public final String getDeepLinkingScheme() {
      return this.deepLinkingScheme;
   }

   public final void setDeepLinkingScheme(String deepLinkingScheme) {
      this.deepLinkingScheme = deepLinkingScheme;
   }

   public final HashMap<String, GeofenceMessage> getMessage() {
      return this.message;
   }

   public final void setMessage(HashMap<String, GeofenceMessage> message) {
      this.message = message;
   }

   // Falls back to another available language when the requested one is missing.
   public final String getTitle(String lang) {
      // A stored message for this exact key wins only if its title is non-null; a message whose
      // title is null is handled like a missing language.
      GeofenceMessage localMessage = this.message.get(lang);
      if (localMessage != null) {
         String title = localMessage.getTitle();
         if (title != null) {
            return title;
         }
      }

      // Otherwise the title of the first value in HashMap iteration order is returned, which may
      // itself be null; for example, a map holding only "en" with title "Hi" and lang "de" gives
      // "Hi". On an empty map, first throws NoSuchElementException.
      Collection<GeofenceMessage> localCollection = this.message.values();
      return kotlin.collections.CollectionsKt.first(localCollection).getTitle();
   }

   // Falls back to another available language when the requested one is missing.
   public final String getBody(String lang) {
      // Same lookup as getTitle: the exact language is used only when its body is non-null.
      GeofenceMessage localMessage = this.message.get(lang);
      if (localMessage != null) {
         String body = localMessage.getBody();
         if (body != null) {
            return body;
         }
      }

      // Falls back to the body of the first value in HashMap iteration order, which is not tied to
      // insertion order when several languages exist.
      Collection<GeofenceMessage> localCollection = this.message.values();
      return kotlin.collections.CollectionsKt.first(localCollection).getBody();
   }
}
