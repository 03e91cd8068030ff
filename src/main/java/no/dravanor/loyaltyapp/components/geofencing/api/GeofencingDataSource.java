/*
 * Fetches the geofencing group list through GeofencingApi, wrapped in the availability check
 * inherited from AvailabilityDataSource. The bucket name and the file name are read from
 * GeofencingConfig each time the wrapped Func0 runs.
 */
package no.dravanor.loyaltyapp.components.geofencing.api;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;

import retrofit2.Response;

public final class GeofencingDataSource extends AvailabilityDataSource {
   private final GeofencingApi api;
   private final GeofencingConfig config;
   /**
    * Both bucket names are fixed in the constructor and never reassigned.
    */
   private final String prodBucket;
   private final String stagingBucket;

   public final Observable<Response<List<GeofencingGroupRRO>>> fetchGeofencingGroups() {
      Observable<Response<List<GeofencingGroupRRO>>> result = this.withDataSourceAvailabilityCheck(new Func0<Observable<Response<List<GeofencingGroupRRO>>>>() {
         @Override
         public final Observable<Response<List<GeofencingGroupRRO>>> call() {
            // The staging environment reads from its own bucket
            String bucket;
            // The literal goes first so that a null flavor falls through to prod instead of
            // throwing. The match is exact and case-sensitive: "staging" picks "geofencing-stg",
            // while "Staging" or "release" picks "geofencing-prod".
            if("staging".equals(GeofencingDataSource.this.config.getBuildFlavor())) {
               bucket = GeofencingDataSource.this.stagingBucket;
            } else {
               bucket = GeofencingDataSource.this.prodBucket;
            }

            String bucketName = bucket;
            // A slug of "groups" with the prod flavor requests "geofencing-prod/groups.json"
            // relative to the Retrofit base URL. A null slug would become "null.json" through
            // string concatenation.
            return GeofencingDataSource.this.api.checkUpdate(bucketName, GeofencingDataSource.this.config.getFileSlug() + ".json");
         }
      });
      return result;
   }

   /**
    * The connectivity checker goes to the superclass, which backs withDataSourceAvailabilityCheck;
    * api and config are used only inside the Func0 built in fetchGeofencingGroups.
    */
   public GeofencingDataSource(ConnectivityChecker dataChecker, GeofencingApi api, GeofencingConfig config) {
      super(dataChecker);
      this.api = api;
      this.config = config;
      this.prodBucket = "geofencing-prod";
      this.stagingBucket = "geofencing-stg";
   }
}
