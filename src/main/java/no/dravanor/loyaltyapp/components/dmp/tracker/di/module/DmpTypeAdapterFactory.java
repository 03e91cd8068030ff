/*
 * Routes Gson to the adapters that Event and EventsBulk supply whenever it reads or writes one of
 * them. For any other type, create returns null, so Gson moves on to its other factories.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.EventsBulk;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.Event;

/**
 * Hands Gson the type adapters that Event and EventsBulk declare, for them and their subclasses.
 */
final class DmpTypeAdapterFactory implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();
    // Event is checked first, so a type that matched both checks would get Event's adapter.
    if (Event.class.isAssignableFrom(raw)) {
      return (TypeAdapter<T>) Event.typeAdapter(gson);
    }
    if (EventsBulk.class.isAssignableFrom(raw)) {
      return (TypeAdapter<T>) EventsBulk.typeAdapter(gson);
    }
    return null;
  }
}
