/*
 * Wraps a bitmap in a GravityBitmapDrawable and applies the given gravity string to it, so callers
 * receive a plain BitmapDrawable that is already positioned.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BackgroundDrawables {
   public static BitmapDrawable create(Resources res, Bitmap bitmap, String gravity) {
      GravityBitmapDrawable drawable = new GravityBitmapDrawable(res, bitmap);
      drawable.applyGravity(gravity);
      return drawable;
   }
}
