/*
 * Android screen hosting the member card. It builds its dependency graph, sets up the drawer and
 * toolbar, finds its views, and asks the presenter to load the card on create and on every new
 * intent. It implements the view interface itself and switches between the card content and a
 * guest panel. On resume it refreshes the drawer and asks the presenter to reload. A guest-button
 * tap goes through the presenter back to reloadCard here, which starts the authenticator.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseTaskActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MemberCardActivity extends BaseTaskActivity<MemberCardView, MemberCardPresenter> implements MemberCardView {

    /**
     * These three are package-private so the members injector can assign them directly; they are
     * null until initInjection runs.
     */
    DrawerDelegate drawerDelegate;
    ActivityAuthenticator activityAuthenticator;
    FormConfig formConfig;

    /**
     * The card content and the guest panel below are shown one at a time, by showContent and
     * showGuestState.
     */
    View contentView;
    TextView memberName;
    TextView birthday;
    TextView login;
    ImageView loginImage;

    View guestView;
    TextView guestMessage;
    Button guestButton;

    private MemberCardMembersInjector membersInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because drawerDelegate is used just below and createPresenter
        // reads membersInjector, which only initInjection sets.
        initInjection();
        super.onCreate(savedInstanceState);

        drawerDelegate.setup(LayoutRes.activity_member_card);
        drawerDelegate.setupToolbar(ViewIds.toolbar);

        // Views must be found before loadMemberCard, whose view callbacks write into them.
        initViews();

        getPresenter().loadMemberCard();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later getIntent calls see it before the card is loaded
        // again.
        setIntent(intent);

        getPresenter().loadMemberCard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer gets the first chance at a menu item; the base class handles it only if the
        // drawer returns false.
        return drawerDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        drawerDelegate.refresh();

        getPresenter().reloadCard();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initViews() {
        contentView = findViewById(ViewIds.contentView);
        memberName = (TextView) findViewById(ViewIds.member_name);
        birthday = (TextView) findViewById(ViewIds.birthday);
        login = (TextView) findViewById(ViewIds.login);
        loginImage = (ImageView) findViewById(ViewIds.login_image);

        guestView = findViewById(ViewIds.guestView);
        guestMessage = (TextView) findViewById(ViewIds.guest_message);
        guestButton = (Button) findViewById(ViewIds.guest_button);
        // The listener calls back into onGuestButtonClicked, which is final and package-private.
        guestButton.setOnClickListener(GuestButtonClickListener.create(this));
    }

    public CharSequence getGuestMessage() {
        return getString(StringRes.message_guest_state);
    }

    final void onGuestButtonClicked() {
        getPresenter().onGuestButtonClicked();
    }

    @Override
    public void showGuestState() {
        guestView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        guestMessage.setText(getGuestMessage());
    }

    @Override
    public void reloadCard() {
        // Starts the authentication flow. When the screen resumes, onResume calls the presenter's
        // reloadCard, and with the guest presenter that loads the card if a session now exists.
        activityAuthenticator.start();
    }

    @Override
    public void showContent() {
        guestView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMemberName(String name) {
        memberName.setText(name);
    }

    @Override
    public void setBirthday(Date date) {
        // The pattern comes from formConfig and the format uses the device locale. A null date is
        // shown as "-" instead of being formatted.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formConfig.getDateFormat(), Locale.getDefault());
        String dateString = date == null ? "-" : dateFormat.format(date);
        birthday.setText(dateString);
    }

    @Override
    public void showPhone(MsisdnInput phone) {
        login.setText(phone.getMsisdn());
        loginImage.setImageResource(DrawableIds.ic_member_card_phone);
    }

    @Override
    public void showEmailLogin(String email) {
        login.setText(email);
        loginImage.setImageResource(DrawableIds.ic_member_card_email);
    }

    @Override
    public MemberCardPresenter createPresenter() {
        // Depends on initInjection having set membersInjector.
        return membersInjector.getMemberCardPresenter();
    }

    protected void initInjection() {
        MemberCardComponent.Builder builder = MemberCardComponent.builder();
        builder.setDependencies(ComponentProvider.from(getApplication()));
        // Binds this activity into the component's module.
        builder.setIdentityModule(new ActivityModule(this));
        membersInjector = builder.build();

        // Fills this activity's injected fields from the built component.
        membersInjector.injectMemberCard(this);
    }
}
