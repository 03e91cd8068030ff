/*
 * Captures the generic ArrayList<GeofencingGroupRRO> type so Gson can deserialize the cached fence
 * list.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import com.google.gson.reflect.TypeToken
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO

class FenceListTypeToken : TypeToken<ArrayList<GeofencingGroupRRO>>()
