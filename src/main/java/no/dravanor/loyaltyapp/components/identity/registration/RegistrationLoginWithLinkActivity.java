/*
 * Shows a static screen with a coloured status bar, a background image and an OK button that
 * closes the activity. onCreate sets the layout first, then setupViews colours the status bar,
 * loads the background and wires the button, since these steps look up views in that layout. The
 * button is fetched through a small per-activity cache from view id to view.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.ColorResources;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.login.BackgroundDrawables;

public final class RegistrationLoginWithLinkActivity extends AppCompatActivity {

    /**
     * Raw map from view id to View, created on first use.
     */
    private HashMap viewCache;

    private final void setupStatusBar() {
        // setStatusBarColor exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.identity_magic_link_background_color));
        }
    }

    private final void setupViews() {
        setupStatusBar();
        loadBackground();
        ((Button) findCachedView(ViewIds.magicLinkOkButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RegistrationLoginWithLinkActivity.this.finish();
            }
        });
    }

    private final void loadBackground() {
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(this, DrawableIds.bg_login);
            // Only bitmap drawables are rewrapped, with gravity
            // "bottom|fill_horizontal|clip_vertical"; other drawable types are used as loaded.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                drawable = BackgroundDrawables.create(getResources(), bmp, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } finally {
            // The finally block always sets the background, so a missing image gives a null
            // background instead of skipping the step.
            View findViewById = findViewById(ViewIds.contentView);
            findViewById.setBackground(drawable);
        }
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null looks the same as a miss, so an id absent from the layout is looked up
        // again on every call.
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, which looks up views in it.
        setContentView(LayoutRes.activity_registration_login_with_link);
        setupViews();
    }

}
