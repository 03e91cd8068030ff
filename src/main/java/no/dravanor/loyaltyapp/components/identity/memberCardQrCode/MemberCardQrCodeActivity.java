/*
 * Member card screen. For a signed-in user it shows name, formatted member id, birthday, login
 * method and a QR code of the member id. For a guest it shows a message and a button that starts
 * guest authentication. onCreate injects the presenter, drawer delegate, authenticator and form
 * config, sets up the layout and toolbar through the delegate, wires the guest button and attaches
 * itself to the presenter. Every onResume calls refresh, which chooses between guest and member
 * state and drives the show methods below.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import h.a.a.a.b.a.navigation.DrawerDelegate;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.MemberCardComponent;
import no.dravanor.loyaltyapp.components.identity.injection.MemberCardMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;

/**
 * Activity for Member Card view
 */

public final class MemberCardQrCodeActivity extends AppCompatActivity implements  MemberCardQrCodeView {
    /**
     * The four public fields are set by MemberCardQrCodeActivityMembersInjector during
     * injectDependencies, and every use below throws UninitializedPropertyAccessException if its
     * field is still null.
     */
    public DrawerDelegate navigationDelegate;
    public ActivityAuthenticator guestAuthenticationNavigator;
    public MemberCardQrCodePresenter presenter;
    public FormConfig config;

    /**
     * Rebuilt on every onCreate and used only for injection.
     */
    private MemberCardMembersInjector component;

    /**
     * Maps view id to View for findCachedView; it is filled lazily and is not cleared while the
     * activity exists.
     */
    private HashMap viewCache;

    private final void injectDependencies() {
        // A new component is built on each call and immediately injects this activity's fields.
        MemberCardComponent.Builder builder = MemberCardComponent.builder();
        Application application = this.getApplication();
        builder.setDependencies(ComponentProvider.from(application));
        builder.setIdentityModule(new ActivityModule((Activity)this));
        this.component = builder.build();
        MemberCardMembersInjector injector = this.component;
        if (injector != null) {
            injector.injectMemberCardQrCode(this);
        } else {
            Intrinsics.throwNpe();
        }

    }

    @Override
    public void showMemberCard() {
        LinearLayout guestView = (LinearLayout)this.findCachedView(ViewIds.guestView);
        Intrinsics.checkExpressionValueIsNotNull(guestView, "guestView");
        // 8 and 0 are View.GONE and View.VISIBLE, so the guest panel is hidden and the card
        // content shown.
        guestView.setVisibility(8);
        RelativeLayout contentView = (RelativeLayout)this.findCachedView(ViewIds.contentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        contentView.setVisibility(0);
    }

    @Override
    public void showBirthday(Date date) {
        FormConfig formConfig = this.config;
        if (formConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        } else {
            // Dates are formatted with the pattern from FormConfig in the device's default locale,
            // and a null date shows a dash instead.
            String pattern = formConfig.getDateFormat();
            Locale locale = Locale.getDefault();
            SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, locale);
            TextView birthdayView = (TextView)this.findCachedView(ViewIds.birthday);
            Intrinsics.checkExpressionValueIsNotNull(birthdayView, "birthday");
            String text;
            if (date == null) {
                text = "-";
            } else {
                text = dateFormatter.format(date);
            }

            birthdayView.setText((CharSequence)text);
        }
    }

    @Override
    public void showQrCode(String memberId) {
        Intrinsics.checkParameterIsNotNull(memberId, "memberId");
        FrameLayout container = (FrameLayout)this.findCachedView(ViewIds.memberCardQrCodeContainer);
        // Posting to the container defers the work until after the current UI message, by which
        // time layout has normally given the container its size; read earlier, its width and
        // height could still be 0.
        container.post((Runnable)(new Runnable() {
            @Override
            public final void run() {
                MultiFormatWriter writer = new MultiFormatWriter();

                try {
                    FrameLayout heightContainer = (FrameLayout)MemberCardQrCodeActivity.this.findCachedView(ViewIds.memberCardQrCodeContainer);
                    Intrinsics.checkExpressionValueIsNotNull(heightContainer, "memberCardQrCodeContainer");
                    int height = heightContainer.getHeight();
                    FrameLayout widthContainer = (FrameLayout)MemberCardQrCodeActivity.this.findCachedView(ViewIds.memberCardQrCodeContainer);
                    Intrinsics.checkExpressionValueIsNotNull(widthContainer, "memberCardQrCodeContainer");
                    int width = widthContainer.getWidth();
                    int size;
                    // The bitmap is square and sized by the larger side, so a 400 by 600 container
                    // gives a 600 by 600 QR code.
                    if (height > width) {
                        size = height;
                    } else {
                        size = width;
                    }

                    BitMatrix matrix = writer.encode(memberId.toString(), BarcodeFormat.QR_CODE, size, size);
                    // BarcodeEncoder turns the bit matrix into a bitmap with one pixel per matrix
                    // cell.
                    Bitmap bitmap = (new BarcodeEncoder()).createBitmap(matrix);
                    ((ImageView)MemberCardQrCodeActivity.this.findCachedView(ViewIds.memberCardQrCode)).setImageBitmap(bitmap);
                } catch (WriterException exception) {
                    // An encoding failure is only logged, and the QR image keeps whatever it
                    // showed before.
                    exception.printStackTrace();
                }

            }
        }));
    }

    @Override
    public void showEmailLogin(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        // The login row shows the email and the email icon; showPhoneLogin fills the same row with
        // the number and the phone icon.
        TextView loginView = (TextView)this.findCachedView(ViewIds.login);
        Intrinsics.checkExpressionValueIsNotNull(loginView, "login");
        loginView.setText((CharSequence)email);
        ((ImageView)this.findCachedView(ViewIds.loginImage)).setImageResource(DrawableIds.ic_member_card_email);
    }

    /**
     * Lookups go to the activity's content view; a null result is cached but treated as a miss, so
     * it is retried next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    public final CharSequence getGuestMessage() {
        String message = this.getString(StringRes.message_guest_state);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.message_guest_state)");
        return (CharSequence)message;
    }

    public final MemberCardQrCodePresenter getPresenter() {
        MemberCardQrCodePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void navigateToGuestAuthentication() {
        ActivityAuthenticator navigator = this.guestAuthenticationNavigator;
        if (navigator != null) {
            // Starts the guest authentication flow; the presenter calls this when the guest button
            // is tapped.
            navigator.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("guestAuthenticationNavigator");
            throw null;
        }
    }

    @Override
    public void showGuestMessage() {
        LinearLayout guestView = (LinearLayout)this.findCachedView(ViewIds.guestView);
        Intrinsics.checkExpressionValueIsNotNull(guestView, "guestView");
        // The reverse of showMemberCard, and it also sets the guest message text.
        guestView.setVisibility(0);
        RelativeLayout contentView = (RelativeLayout)this.findCachedView(ViewIds.contentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        contentView.setVisibility(8);
        TextView messageView = (TextView)this.findCachedView(ViewIds.guest_message);
        Intrinsics.checkExpressionValueIsNotNull(messageView, "guest_message");
        messageView.setText(this.getGuestMessage());
    }

    @Override
    public void showMemberDetails(String name, int memberId) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        TextView nameView = (TextView)this.findCachedView(ViewIds.memberName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "memberName");
        nameView.setText((CharSequence)name);
        TextView memberIdView = (TextView)this.findCachedView(ViewIds.memberId);
        Intrinsics.checkExpressionValueIsNotNull(memberIdView, "memberId");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The int member id is the single argument to the member id format resource.
        String format = this.getString(StringRes.identity_member_id_format);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.identity_member_id_format)");
        Object[] formatArgs = new Object[]{memberId};
        String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        memberIdView.setText((CharSequence)text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and everything else here, since the delegate and
        // presenter used below come from it.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        DrawerDelegate delegate = this.navigationDelegate;
        if (delegate != null) {
            // The delegate sets up the screen with the member card layout, and views are looked up
            // only after this.
            delegate.setup(LayoutRes.activity_member_card_qr_code);
            delegate = this.navigationDelegate;
            if (delegate != null) {
                delegate.setupToolbar(ViewIds.toolbar);
                ((Button)this.findCachedView(ViewIds.guest_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MemberCardQrCodePresenter presenter = MemberCardQrCodeActivity.this.getPresenter();
                        presenter.onGuestButtonClicked();
                    }
                }));
                // Attaching last gives the presenter a view whose toolbar and guest button are
                // already set up; refresh in onResume then fills it.
                MemberCardQrCodePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.attachView((MemberCardQrCodeView) this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MemberCardQrCodePresenter presenter = this.presenter;
        if (presenter != null) {
            // Pairs with attachView in onCreate.
            presenter.detachView(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        DrawerDelegate delegate = this.navigationDelegate;
        if (delegate != null) {
            // The drawer delegate gets the item first, and the default handling runs only if the
            // delegate does not handle it.
            return delegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MemberCardQrCodePresenter presenter = this.presenter;
        if (presenter != null) {
            // The card is rebuilt from the current session on each resume, so a sign-in done
            // elsewhere shows when the activity comes back.
            presenter.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showPhoneLogin(MsisdnInput msisdn) {
        Intrinsics.checkParameterIsNotNull(msisdn, "msisdn");
        TextView loginView = (TextView)this.findCachedView(ViewIds.login);
        Intrinsics.checkExpressionValueIsNotNull(loginView, "login");
        // Shows the MSISDN text from the input together with the phone icon.
        loginView.setText((CharSequence)msisdn.getMsisdn());
        ((ImageView)this.findCachedView(ViewIds.loginImage)).setImageResource(DrawableIds.ic_member_card_phone);
    }
}
