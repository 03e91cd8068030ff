/*
 * Holds one immutable set of settings for the identity component as a FormConfig. Config.Builder
 * collects each value through a setter, and build2 passes them all to the private constructor, so
 * every Config in this document comes from the builder. Each setter rejects null at once with a
 * NullPointerException, and build2 throws IllegalStateException naming every value that was never
 * set. After building, the values sit in final fields that the FormConfig getters read back, and
 * equals, hashCode and toString cover every one of them. The getter and setter names follow
 * FormConfig rather than the field names, so the comments below say which field each accessor
 * reaches.
 */
package no.dravanor.loyaltyapp.components.identity;

import h.a.a.a.b.a.navigation.DelegateFactory;
import app.tracker.events.AccountTracker;
import java.util.List;
import java.util.Locale;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutAction;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import okhttp3.OkHttpClient;

/**
 * Final, with a private constructor, so the only way this document creates one is Builder.build2.
 * It provides FormConfig's accessors by returning stored fields and computes nothing of its own.
 */
final class Config extends FormConfig {
    /**
     * Every field is final and, when built through Builder, non-null. equals, hashCode and
     * toString call methods on these fields with no null checks and depend on that guarantee.
     */
    private final AccountTracker analytics;
    private final DelegateFactory mainNavigationActivityDelegateFactory;
    private final NavigatorFactory registrationNavigatorFactory;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final PostLogoutAction msisdnVerificationDelegate;
    private final String userAgentHeaderValue;
    private final OkHttpClient okHttpClient;
    private final ResultCallback postAuthenticationOperation;
    private final PostLogoutOperation postLogoutOperation;
    private final String uiDateFormat;
    private final Integer legalAge;
    private final String apiLoyaltyClub;
    private final String apiClientAuthorization;
    private final String apiBaseUrl;
    private final String translatorApiBaseUrl;
    private final String translatorApiPublicToken;
    private final Boolean drawingUnderStatusBarEnabled;
    private final Boolean showGeofencingLinkInProfile;
    private final Boolean enableParkingModule;
    /**
     * A raw Class value. Class does not override equals, so equals and hashCode on it compare and
     * hash by class identity.
     */
    private final Class geofencingStatusActivityClass;
    private final Boolean showRewardsLinkInProfile;
    private final Class rewardsStatusActivityClass;
    private final Boolean overrideSystemDatePicker;
    private final MsisdnParser msisdnParser;
    private final MemberIdParser memberIdParser;
    private final IntentTransformer postAuthenticationIntentInterceptor;
    private final AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
    private final AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory;
    private final Boolean debugErrorMessagesEnabled;
    private final Boolean skippingAuthenticationEnabled;
    private final Boolean endMembershipOptionEnabled;
    private final Boolean endMembershipOptOutMessageEnabled;
    private final Boolean loginScreenFooterEnabled;
    private final Locale appLocale;
    private final Integer consentsCheckDaysInterval;
    private final LoginType loginMode;
    /**
     * A primitive boolean, while the Builder keeps a Boolean. build2 first checks that the Builder
     * value was set and then unboxes it when it calls the constructor, so this field can never be
     * null.
     */
    private final boolean passwordlessRegistration;
    private final String defaultCountryCode;
    /**
     * This field holds the same List reference the caller passed to setAllowedValues, and no copy
     * is made here. Later changes to that list therefore show through getAllowedValues, equals and
     * hashCode.
     */
    private final List<String> disabledFields;
    private final String profileHeaderLabelText;
    private final Boolean profileUpdateReminderDialog;
    private final Integer profileUpdateReminderDialogDaysInterval;
    private final Integer profileUpdateNonRequiredFieldsDaysInterval;
    private final Boolean forcedProfileUpdate;

    /**
     * Assigns each argument straight to its field with no checks. The non-null guarantee comes
     * entirely from Builder.build2, its only caller here, so any new caller must enforce that
     * guarantee itself.
     */
    private Config(AccountTracker analytics, DelegateFactory mainNavigationActivityDelegateFactory,
            NavigatorFactory registrationNavigatorFactory, RefreshTokenDelegate refreshTokenDelegate,
            PostLogoutAction msisdnVerificationDelegate, String userAgentHeaderValue,
            OkHttpClient okHttpClient, ResultCallback postAuthenticationOperation,
            PostLogoutOperation postLogoutOperation, String uiDateFormat, Integer legalAge, String apiLoyaltyClub,
            String apiClientAuthorization, String apiBaseUrl, String translatorApiBaseUrl,
            String translatorApiPublicToken, Boolean drawingUnderStatusBarEnabled,
            Boolean showGeofencingLinkInProfile, Boolean enableParkingModule, Class geofencingStatusActivityClass,
            Boolean showRewardsLinkInProfile, Class rewardsStatusActivityClass, Boolean overrideSystemDatePicker,
            MsisdnParser msisdnParser, MemberIdParser memberIdParser,
            IntentTransformer postAuthenticationIntentInterceptor,
            AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory,
            AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory, Boolean debugErrorMessagesEnabled,
            Boolean skippingAuthenticationEnabled, Boolean endMembershipOptionEnabled,
            Boolean endMembershipOptOutMessageEnabled, Boolean loginScreenFooterEnabled, Locale appLocale,
            Integer consentsCheckDaysInterval, LoginType loginMode, boolean passwordlessRegistration,
            String defaultCountryCode, List<String> disabledFields, String profileHeaderLabelText,
            Boolean profileUpdateReminderDialog, Integer profileUpdateReminderDialogDaysInterval,
            Integer profileUpdateNonRequiredFieldsDaysInterval, Boolean forcedProfileUpdate) {
        this.analytics = analytics;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.registrationNavigatorFactory = registrationNavigatorFactory;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.msisdnVerificationDelegate = msisdnVerificationDelegate;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.okHttpClient = okHttpClient;
        this.postAuthenticationOperation = postAuthenticationOperation;
        this.postLogoutOperation = postLogoutOperation;
        this.uiDateFormat = uiDateFormat;
        this.legalAge = legalAge;
        this.apiLoyaltyClub = apiLoyaltyClub;
        this.apiClientAuthorization = apiClientAuthorization;
        this.apiBaseUrl = apiBaseUrl;
        this.translatorApiBaseUrl = translatorApiBaseUrl;
        this.translatorApiPublicToken = translatorApiPublicToken;
        this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
        this.showGeofencingLinkInProfile = showGeofencingLinkInProfile;
        this.enableParkingModule = enableParkingModule;
        this.geofencingStatusActivityClass = geofencingStatusActivityClass;
        this.showRewardsLinkInProfile = showRewardsLinkInProfile;
        this.rewardsStatusActivityClass = rewardsStatusActivityClass;
        this.overrideSystemDatePicker = overrideSystemDatePicker;
        this.msisdnParser = msisdnParser;
        this.memberIdParser = memberIdParser;
        this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
        this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
        this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
        this.endMembershipOptionEnabled = endMembershipOptionEnabled;
        this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
        this.loginScreenFooterEnabled = loginScreenFooterEnabled;
        this.appLocale = appLocale;
        this.consentsCheckDaysInterval = consentsCheckDaysInterval;
        this.loginMode = loginMode;
        this.passwordlessRegistration = passwordlessRegistration;
        this.defaultCountryCode = defaultCountryCode;
        this.disabledFields = disabledFields;
        this.profileHeaderLabelText = profileHeaderLabelText;
        this.profileUpdateReminderDialog = profileUpdateReminderDialog;
        this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
        this.profileUpdateNonRequiredFieldsDaysInterval = profileUpdateNonRequiredFieldsDaysInterval;
        this.forcedProfileUpdate = forcedProfileUpdate;
    }

    /**
     * Returns the AccountTracker stored in analytics, the value given to setFormatter.
     */
    @Override
    public AccountTracker getFormatter() {
        return analytics;
    }

    /**
     * Returns mainNavigationActivityDelegateFactory, the DelegateFactory given to setAnalytics.
     * The getter name does not match the field, so go by this pairing.
     */
    @Override
    public DelegateFactory getAnalytics() {
        return mainNavigationActivityDelegateFactory;
    }

    /**
     * Returns registrationNavigatorFactory, the value set through setStateHandler.
     */
    @Override
    public NavigatorFactory getStateHandler() {
        return registrationNavigatorFactory;
    }

    /**
     * Returns the RefreshTokenDelegate stored by setFieldType.
     */
    @Override
    public RefreshTokenDelegate getFieldType() {
        return refreshTokenDelegate;
    }

    /**
     * Returns msisdnVerificationDelegate, a PostLogoutAction, set through setFieldConfig.
     */
    @Override
    public PostLogoutAction getFieldConfig() {
        return msisdnVerificationDelegate;
    }

    /**
     * Returns userAgentHeaderValue, the String set through setFooterText. A Config built by
     * Builder never returns null here.
     */
    @Override
    public String getFooterText() {
        return userAgentHeaderValue;
    }

    /**
     * Returns the OkHttpClient given to setScheduler. It is the same instance that was passed in,
     * so anyone holding this Config shares that client.
     */
    @Override
    public OkHttpClient getScheduler() {
        return okHttpClient;
    }

    /**
     * Returns postAuthenticationOperation, the ResultCallback set through setResultCallback.
     */
    @Override
    public ResultCallback getResultCallback() {
        return postAuthenticationOperation;
    }

    /**
     * Returns postLogoutOperation, the PostLogoutOperation set through setFieldStyle.
     */
    @Override
    public PostLogoutOperation getFieldStyle() {
        return postLogoutOperation;
    }

    /**
     * Returns uiDateFormat as given to setDateFormat. The String is not validated anywhere in this
     * class.
     */
    @Override
    public String getDateFormat() {
        return uiDateFormat;
    }

    /**
     * Returns legalAge as a boxed Integer. It is never null on a built Config, so callers can
     * unbox it directly. No range is enforced here.
     */
    @Override
    public Integer getLegalAge() {
        return legalAge;
    }

    /**
     * Returns apiLoyaltyClub, set through setSubmitLabel.
     */
    @Override
    public String getSubmitLabel() {
        return apiLoyaltyClub;
    }

    /**
     * Returns apiClientAuthorization, set through setHint. This value also appears verbatim in
     * toString output.
     */
    @Override
    public String getHint() {
        return apiClientAuthorization;
    }

    /**
     * Returns apiBaseUrl, set through setDefaultValue. It is stored as a plain String with no URL
     * parsing.
     */
    @Override
    public String getDefaultValue() {
        return apiBaseUrl;
    }

    /**
     * Returns translatorApiBaseUrl, set through setLabelText.
     */
    @Override
    public String getLabelText() {
        return translatorApiBaseUrl;
    }

    /**
     * Returns translatorApiPublicToken, set through setPlaceholder. It also appears verbatim in
     * toString output.
     */
    @Override
    public String getPlaceholder() {
        return translatorApiPublicToken;
    }

    /**
     * Returns the Boolean drawingUnderStatusBarEnabled, set through setOptional. It is non-null on
     * a built Config, so unboxing does not throw.
     */
    @Override
    public Boolean isOptional() {
        return drawingUnderStatusBarEnabled;
    }

    /**
     * Returns showGeofencingLinkInProfile, set through setShowKeyboard.
     */
    @Override
    public Boolean isShowKeyboard() {
        return showGeofencingLinkInProfile;
    }

    /**
     * Returns enableParkingModule, set through setReadOnly.
     */
    @Override
    public Boolean isReadOnly() {
        return enableParkingModule;
    }

    /**
     * Returns geofencingStatusActivityClass, the raw Class set through setHomeActivity.
     */
    @Override
    public Class getHomeActivity() {
        return geofencingStatusActivityClass;
    }

    /**
     * Returns showRewardsLinkInProfile, set through setShowProgress.
     */
    @Override
    public Boolean isShowProgress() {
        return showRewardsLinkInProfile;
    }

    /**
     * Returns rewardsStatusActivityClass, the raw Class set through setNextActivity.
     */
    @Override
    public Class getNextActivity() {
        return rewardsStatusActivityClass;
    }

    /**
     * Returns overrideSystemDatePicker. Its Builder setter is also called isAnimated, not
     * setAnimated.
     */
    @Override
    public Boolean isAnimated() {
        return overrideSystemDatePicker;
    }

    /**
     * Returns the MsisdnParser stored by setDataSource.
     */
    @Override
    public MsisdnParser getDataSource() {
        return msisdnParser;
    }

    /**
     * Returns the MemberIdParser stored by setQrCodeOptions.
     */
    @Override
    public MemberIdParser getQrCodeOptions() {
        return memberIdParser;
    }

    /**
     * Returns postAuthenticationIntentInterceptor, the IntentTransformer set through
     * setIntentModifier.
     */
    @Override
    public IntentTransformer getIntentModifier() {
        return postAuthenticationIntentInterceptor;
    }

    /**
     * Returns guestStateAuthenticationNavigatorFactory, set through setInitialState. It has the
     * same type as the next getter's field, so mixing the two up would still compile.
     */
    @Override
    public AuthenticationNavigatorFactory getInitialState() {
        return guestStateAuthenticationNavigatorFactory;
    }

    /**
     * Returns unverifiedMsisdnStateNavigatorFactory. This is the only getter whose name matches
     * its field.
     */
    @Override
    public AuthenticationNavigatorFactory getUnverifiedMsisdnStateNavigatorFactory() {
        return unverifiedMsisdnStateNavigatorFactory;
    }

    /**
     * Returns debugErrorMessagesEnabled, set through setAutoFocus.
     */
    @Override
    public Boolean isAutoFocus() {
        return debugErrorMessagesEnabled;
    }

    /**
     * Returns skippingAuthenticationEnabled, set through setShowHeader.
     */
    @Override
    public Boolean isShowHeader() {
        return skippingAuthenticationEnabled;
    }

    /**
     * Returns endMembershipOptionEnabled, set through setSecure.
     */
    @Override
    public Boolean isSecure() {
        return endMembershipOptionEnabled;
    }

    /**
     * Returns endMembershipOptOutMessageEnabled, set through setClearable.
     */
    @Override
    public Boolean isClearable() {
        return endMembershipOptOutMessageEnabled;
    }

    /**
     * Returns loginScreenFooterEnabled, set through setEnabled.
     */
    @Override
    public Boolean isEnabled() {
        return loginScreenFooterEnabled;
    }

    /**
     * Returns consentsCheckDaysInterval, a boxed Integer set through setIconResId. No range is
     * enforced here.
     */
    @Override
    public Integer getIconResId() {
        return consentsCheckDaysInterval;
    }

    /**
     * Returns loginMode, the LoginType set through setInputKind.
     */
    @Override
    public LoginType getInputKind() {
        return loginMode;
    }

    /**
     * Returns the primitive passwordlessRegistration, set through the Builder method isSkippable.
     * Unlike the other flags, it needs no unboxing.
     */
    @Override
    public boolean isSkippable() {
        return passwordlessRegistration;
    }

    /**
     * Returns appLocale, set through setLocale.
     */
    @Override
    public Locale getLocale() {
        return appLocale;
    }

    /**
     * Returns defaultCountryCode, set through setTitle. The String is not checked for format.
     */
    @Override
    public String getTitle() {
        return defaultCountryCode;
    }

    /**
     * Returns disabledFields as the same list reference that was stored, with no defensive copy
     * and no wrapper.
     */
    @Override
    public List<String> getAllowedValues() {
        return disabledFields;
    }

    /**
     * Returns profileHeaderLabelText, set through setEmptyText.
     */
    @Override
    public String getEmptyText() {
        return profileHeaderLabelText;
    }

    /**
     * Returns profileUpdateReminderDialog, set through setRequired.
     */
    @Override
    public Boolean isRequired() {
        return profileUpdateReminderDialog;
    }

    /**
     * Returns profileUpdateReminderDialogDaysInterval, set through setMaxAge.
     */
    @Override
    public Integer getMaxAge() {
        return profileUpdateReminderDialogDaysInterval;
    }

    /**
     * Returns profileUpdateNonRequiredFieldsDaysInterval, set through setMinLength.
     */
    @Override
    public Integer getMinLength() {
        return profileUpdateNonRequiredFieldsDaysInterval;
    }

    /**
     * Returns forcedProfileUpdate, set through setTrimmed.
     */
    @Override
    public Boolean isTrimmed() {
        return forcedProfileUpdate;
    }

    /**
     * Accepts any FormConfig, not only Config, and compares it field by field through its getters.
     * Another FormConfig whose getters return equal values therefore counts as equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips every field comparison when both sides are the same object.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to return false instead of
        // throwing.
        if (o instanceof FormConfig) {
            FormConfig that = (FormConfig) o;
            // Stops at the first mismatch. Each call runs on this object's non-null field and
            // receives the other side's getter result as its argument, so a null from the other
            // side is only an argument; String, Integer, Boolean and Locale return false for it.
            // passwordlessRegistration is a primitive, so it is compared with == against
            // isSkippable().
            return analytics.equals(that.getFormatter())
                    && mainNavigationActivityDelegateFactory.equals(that.getAnalytics())
                    && registrationNavigatorFactory.equals(that.getStateHandler())
                    && refreshTokenDelegate.equals(that.getFieldType())
                    && msisdnVerificationDelegate.equals(that.getFieldConfig())
                    && userAgentHeaderValue.equals(that.getFooterText())
                    && okHttpClient.equals(that.getScheduler())
                    && postAuthenticationOperation.equals(that.getResultCallback())
                    && postLogoutOperation.equals(that.getFieldStyle())
                    && uiDateFormat.equals(that.getDateFormat())
                    && legalAge.equals(that.getLegalAge())
                    && apiLoyaltyClub.equals(that.getSubmitLabel())
                    && apiClientAuthorization.equals(that.getHint())
                    && apiBaseUrl.equals(that.getDefaultValue())
                    && translatorApiBaseUrl.equals(that.getLabelText())
                    && translatorApiPublicToken.equals(that.getPlaceholder())
                    && drawingUnderStatusBarEnabled.equals(that.isOptional())
                    && showGeofencingLinkInProfile.equals(that.isShowKeyboard())
                    && enableParkingModule.equals(that.isReadOnly())
                    && geofencingStatusActivityClass.equals(that.getHomeActivity())
                    && showRewardsLinkInProfile.equals(that.isShowProgress())
                    && rewardsStatusActivityClass.equals(that.getNextActivity())
                    && overrideSystemDatePicker.equals(that.isAnimated())
                    && msisdnParser.equals(that.getDataSource())
                    && memberIdParser.equals(that.getQrCodeOptions())
                    && postAuthenticationIntentInterceptor.equals(that.getIntentModifier())
                    && guestStateAuthenticationNavigatorFactory.equals(that.getInitialState())
                    && unverifiedMsisdnStateNavigatorFactory.equals(that.getUnverifiedMsisdnStateNavigatorFactory())
                    && debugErrorMessagesEnabled.equals(that.isAutoFocus())
                    && skippingAuthenticationEnabled.equals(that.isShowHeader())
                    && endMembershipOptionEnabled.equals(that.isSecure())
                    && endMembershipOptOutMessageEnabled.equals(that.isClearable())
                    && loginScreenFooterEnabled.equals(that.isEnabled())
                    && appLocale.equals(that.getLocale())
                    && consentsCheckDaysInterval.equals(that.getIconResId())
                    && loginMode.equals(that.getInputKind())
                    && passwordlessRegistration == that.isSkippable()
                    && defaultCountryCode.equals(that.getTitle())
                    && disabledFields.equals(that.getAllowedValues())
                    && profileHeaderLabelText.equals(that.getEmptyText())
                    && profileUpdateReminderDialog.equals(that.isRequired())
                    && profileUpdateReminderDialogDaysInterval.equals(that.getMaxAge())
                    && profileUpdateNonRequiredFieldsDaysInterval.equals(that.getMinLength())
                    && forcedProfileUpdate.equals(that.isTrimmed());
        }
        return false;
    }

    /**
     * Combines the same fields as equals, in the same declaration order, so two equal Config
     * objects produce the same hash.
     */
    @Override
    public int hashCode() {
        // Starts at 1. Before each field the value is multiplied by 1000003, then the field's hash
        // is XORed in, so reordering fields changes the result. Multiplication overflow simply
        // wraps in int arithmetic.
        int h = 1;
        // Worked example: after this line h is 1000003, and if analytics hashed to 0 it would stay
        // 1000003. The next multiply gives 1000006000009, which wraps to -721379959 as an int.
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= registrationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= msisdnVerificationDelegate.hashCode();
        h *= 1000003;
        h ^= userAgentHeaderValue.hashCode();
        h *= 1000003;
        h ^= okHttpClient.hashCode();
        h *= 1000003;
        h ^= postAuthenticationOperation.hashCode();
        h *= 1000003;
        h ^= postLogoutOperation.hashCode();
        h *= 1000003;
        h ^= uiDateFormat.hashCode();
        h *= 1000003;
        h ^= legalAge.hashCode();
        h *= 1000003;
        h ^= apiLoyaltyClub.hashCode();
        h *= 1000003;
        h ^= apiClientAuthorization.hashCode();
        h *= 1000003;
        h ^= apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= translatorApiBaseUrl.hashCode();
        h *= 1000003;
        h ^= translatorApiPublicToken.hashCode();
        h *= 1000003;
        h ^= drawingUnderStatusBarEnabled.hashCode();
        h *= 1000003;
        h ^= showGeofencingLinkInProfile.hashCode();
        h *= 1000003;
        h ^= enableParkingModule.hashCode();
        h *= 1000003;
        h ^= geofencingStatusActivityClass.hashCode();
        h *= 1000003;
        h ^= showRewardsLinkInProfile.hashCode();
        h *= 1000003;
        h ^= rewardsStatusActivityClass.hashCode();
        h *= 1000003;
        h ^= overrideSystemDatePicker.hashCode();
        h *= 1000003;
        h ^= msisdnParser.hashCode();
        h *= 1000003;
        h ^= memberIdParser.hashCode();
        h *= 1000003;
        h ^= postAuthenticationIntentInterceptor.hashCode();
        h *= 1000003;
        h ^= guestStateAuthenticationNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= unverifiedMsisdnStateNavigatorFactory.hashCode();
        h *= 1000003;
        h ^= debugErrorMessagesEnabled.hashCode();
        h *= 1000003;
        h ^= skippingAuthenticationEnabled.hashCode();
        h *= 1000003;
        h ^= endMembershipOptionEnabled.hashCode();
        h *= 1000003;
        h ^= endMembershipOptOutMessageEnabled.hashCode();
        h *= 1000003;
        h ^= loginScreenFooterEnabled.hashCode();
        h *= 1000003;
        h ^= appLocale.hashCode();
        h *= 1000003;
        h ^= consentsCheckDaysInterval.hashCode();
        h *= 1000003;
        h ^= loginMode.hashCode();
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this primitive
        // field hashes the same as its boxed form would.
        h ^= passwordlessRegistration ? 1231 : 1237;
        h *= 1000003;
        h ^= defaultCountryCode.hashCode();
        h *= 1000003;
        h ^= disabledFields.hashCode();
        h *= 1000003;
        h ^= profileHeaderLabelText.hashCode();
        h *= 1000003;
        h ^= profileUpdateReminderDialog.hashCode();
        h *= 1000003;
        h ^= profileUpdateReminderDialogDaysInterval.hashCode();
        h *= 1000003;
        h ^= profileUpdateNonRequiredFieldsDaysInterval.hashCode();
        h *= 1000003;
        h ^= forcedProfileUpdate.hashCode();
        // The result depends on the hashCode of every stored object, including the OkHttpClient
        // and the parsers, so it stays stable only as long as theirs do.
        return h;
    }

    /**
     * Prints every field by name, in declaration order, using each value's own toString. The
     * authorization and token strings are included as they are, and the primitive flag prints as
     * true or false.
     */
    @Override
    public String toString() {
        return "Config{analytics=" + analytics + ", mainNavigationActivityDelegateFactory="
                + mainNavigationActivityDelegateFactory + ", registrationNavigatorFactory="
                + registrationNavigatorFactory + ", refreshTokenDelegate=" + refreshTokenDelegate
                + ", msisdnVerificationDelegate=" + msisdnVerificationDelegate + ", userAgentHeaderValue="
                + userAgentHeaderValue + ", okHttpClient=" + okHttpClient + ", postAuthenticationOperation="
                + postAuthenticationOperation + ", postLogoutOperation=" + postLogoutOperation + ", uiDateFormat="
                + uiDateFormat + ", legalAge=" + legalAge + ", apiLoyaltyClub=" + apiLoyaltyClub
                + ", apiClientAuthorization=" + apiClientAuthorization + ", apiBaseUrl=" + apiBaseUrl
                + ", translatorApiBaseUrl=" + translatorApiBaseUrl + ", translatorApiPublicToken="
                + translatorApiPublicToken + ", drawingUnderStatusBarEnabled=" + drawingUnderStatusBarEnabled
                + ", showGeofencingLinkInProfile=" + showGeofencingLinkInProfile + ", enableParkingModule="
                + enableParkingModule + ", geofencingStatusActivityClass=" + geofencingStatusActivityClass
                + ", showRewardsLinkInProfile=" + showRewardsLinkInProfile + ", rewardsStatusActivityClass="
                + rewardsStatusActivityClass + ", overrideSystemDatePicker=" + overrideSystemDatePicker
                + ", msisdnParser=" + msisdnParser + ", memberIdParser=" + memberIdParser
                + ", postAuthenticationIntentInterceptor=" + postAuthenticationIntentInterceptor
                + ", guestStateAuthenticationNavigatorFactory=" + guestStateAuthenticationNavigatorFactory
                + ", unverifiedMsisdnStateNavigatorFactory=" + unverifiedMsisdnStateNavigatorFactory
                + ", debugErrorMessagesEnabled=" + debugErrorMessagesEnabled + ", skippingAuthenticationEnabled="
                + skippingAuthenticationEnabled + ", endMembershipOptionEnabled=" + endMembershipOptionEnabled
                + ", endMembershipOptOutMessageEnabled=" + endMembershipOptOutMessageEnabled
                + ", loginScreenFooterEnabled=" + loginScreenFooterEnabled + ", appLocale=" + appLocale
                + ", consentsCheckDaysInterval=" + consentsCheckDaysInterval + ", loginMode=" + loginMode
                + ", passwordlessRegistration=" + passwordlessRegistration + ", defaultCountryCode="
                + defaultCountryCode + ", disabledFields=" + disabledFields + ", profileHeaderLabelText="
                + profileHeaderLabelText + ", profileUpdateReminderDialog=" + profileUpdateReminderDialog
                + ", profileUpdateReminderDialogDaysInterval=" + profileUpdateReminderDialogDaysInterval
                + ", profileUpdateNonRequiredFieldsDaysInterval=" + profileUpdateNonRequiredFieldsDaysInterval
                + ", forcedProfileUpdate=" + forcedProfileUpdate + "}";
    }

    /**
     * Mutable collector for Config values. Every field starts as null and becomes non-null only
     * through its setter. Each setter returns this so calls can chain, and build2 checks all
     * fields at the end. Calling a setter again overwrites the earlier value.
     */
    static final class Builder extends FormConfig.FormConfigBuilder {
        private AccountTracker analytics;
        private DelegateFactory mainNavigationActivityDelegateFactory;
        private NavigatorFactory registrationNavigatorFactory;
        private RefreshTokenDelegate refreshTokenDelegate;
        private PostLogoutAction msisdnVerificationDelegate;
        private String userAgentHeaderValue;
        private OkHttpClient okHttpClient;
        private ResultCallback postAuthenticationOperation;
        private PostLogoutOperation postLogoutOperation;
        private String uiDateFormat;
        private Integer legalAge;
        private String apiLoyaltyClub;
        private String apiClientAuthorization;
        private String apiBaseUrl;
        private String translatorApiBaseUrl;
        private String translatorApiPublicToken;
        private Boolean drawingUnderStatusBarEnabled;
        private Boolean showGeofencingLinkInProfile;
        private Boolean enableParkingModule;
        private Class geofencingStatusActivityClass;
        private Boolean showRewardsLinkInProfile;
        private Class rewardsStatusActivityClass;
        private Boolean overrideSystemDatePicker;
        private MsisdnParser msisdnParser;
        private MemberIdParser memberIdParser;
        private IntentTransformer postAuthenticationIntentInterceptor;
        private AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
        private AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory;
        private Boolean debugErrorMessagesEnabled;
        private Boolean skippingAuthenticationEnabled;
        private Boolean endMembershipOptionEnabled;
        private Boolean endMembershipOptOutMessageEnabled;
        private Boolean loginScreenFooterEnabled;
        private Locale appLocale;
        private Integer consentsCheckDaysInterval;
        private LoginType loginMode;
        /**
         * A Boolean here rather than a boolean, so that build2 can tell an unset value (null) from
         * false. isSkippable boxes its primitive argument into this field.
         */
        private Boolean passwordlessRegistration;
        private String defaultCountryCode;
        private List<String> disabledFields;
        private String profileHeaderLabelText;
        private Boolean profileUpdateReminderDialog;
        private Integer profileUpdateReminderDialogDaysInterval;
        private Integer profileUpdateNonRequiredFieldsDaysInterval;
        private Boolean forcedProfileUpdate;

        /**
         * On null, throws NullPointerException("Null analytics") and leaves any earlier value in
         * place. Otherwise stores the tracker for getFormatter and returns this builder.
         */
        @Override
        public FormConfig.FormConfigBuilder setFormatter(AccountTracker analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }

        /**
         * The null message names mainNavigationActivityDelegateFactory, the field, not the
         * parameter name, matching the name build2 reports when the value is missing.
         */
        @Override
        public FormConfig.FormConfigBuilder setAnalytics(DelegateFactory delegateFactory) {
            if (delegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigationActivityDelegateFactory = delegateFactory;
            return this;
        }

        public FormConfig.FormConfigBuilder setStateHandler(NavigatorFactory navigatorFactory) {
            if (navigatorFactory == null) {
                throw new NullPointerException("Null registrationNavigatorFactory");
            }
            this.registrationNavigatorFactory = navigatorFactory;
            return this;
        }

        /**
         * Rejects null with "Null refreshTokenDelegate". Otherwise stores the delegate for
         * getFieldType.
         */
        @Override
        public FormConfig.FormConfigBuilder setFieldType(RefreshTokenDelegate refreshTokenDelegate) {
            if (refreshTokenDelegate == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        /**
         * Stores the PostLogoutAction that getFieldConfig returns. A null argument throws before
         * any assignment.
         */
        @Override
        public FormConfig.FormConfigBuilder setFieldConfig(PostLogoutAction msisdnVerificationDelegate) {
            if (msisdnVerificationDelegate == null) {
                throw new NullPointerException("Null msisdnVerificationDelegate");
            }
            this.msisdnVerificationDelegate = msisdnVerificationDelegate;
            return this;
        }

        /**
         * Stores userAgentHeaderValue for getFooterText. An empty String passes, because only null
         * is rejected.
         */
        @Override
        public FormConfig.FormConfigBuilder setFooterText(String userAgentHeaderValue) {
            if (userAgentHeaderValue == null) {
                throw new NullPointerException("Null userAgentHeaderValue");
            }
            this.userAgentHeaderValue = userAgentHeaderValue;
            return this;
        }

        /**
         * Keeps a reference to the given OkHttpClient; no new client is built here. Null throws
         * "Null okHttpClient".
         */
        @Override
        public FormConfig.FormConfigBuilder setScheduler(OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * Stores postAuthenticationOperation for getResultCallback, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setResultCallback(ResultCallback postAuthenticationOperation) {
            if (postAuthenticationOperation == null) {
                throw new NullPointerException("Null postAuthenticationOperation");
            }
            this.postAuthenticationOperation = postAuthenticationOperation;
            return this;
        }

        /**
         * Stores postLogoutOperation for getFieldStyle, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setFieldStyle(PostLogoutOperation postLogoutOperation) {
            if (postLogoutOperation == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = postLogoutOperation;
            return this;
        }

        /**
         * Stores uiDateFormat unparsed. An invalid pattern is not detected here.
         */
        @Override
        public FormConfig.FormConfigBuilder setDateFormat(String uiDateFormat) {
            if (uiDateFormat == null) {
                throw new NullPointerException("Null uiDateFormat");
            }
            this.uiDateFormat = uiDateFormat;
            return this;
        }

        /**
         * Rejects only null. Zero or negative ages are stored as given.
         */
        @Override
        public FormConfig.FormConfigBuilder setLegalAge(Integer legalAge) {
            if (legalAge == null) {
                throw new NullPointerException("Null legalAge");
            }
            this.legalAge = legalAge;
            return this;
        }

        /**
         * Stores apiLoyaltyClub for getSubmitLabel, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setSubmitLabel(String apiLoyaltyClub) {
            if (apiLoyaltyClub == null) {
                throw new NullPointerException("Null apiLoyaltyClub");
            }
            this.apiLoyaltyClub = apiLoyaltyClub;
            return this;
        }

        /**
         * Stores apiClientAuthorization for getHint, rejecting null. The error message contains
         * only the name, never the value.
         */
        @Override
        public FormConfig.FormConfigBuilder setHint(String apiClientAuthorization) {
            if (apiClientAuthorization == null) {
                throw new NullPointerException("Null apiClientAuthorization");
            }
            this.apiClientAuthorization = apiClientAuthorization;
            return this;
        }

        /**
         * Stores apiBaseUrl for getDefaultValue, with no format check beyond null.
         */
        @Override
        public FormConfig.FormConfigBuilder setDefaultValue(String apiBaseUrl) {
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        /**
         * Stores translatorApiBaseUrl for getLabelText, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setLabelText(String translatorApiBaseUrl) {
            if (translatorApiBaseUrl == null) {
                throw new NullPointerException("Null translatorApiBaseUrl");
            }
            this.translatorApiBaseUrl = translatorApiBaseUrl;
            return this;
        }

        /**
         * Stores translatorApiPublicToken for getPlaceholder, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setPlaceholder(String translatorApiPublicToken) {
            if (translatorApiPublicToken == null) {
                throw new NullPointerException("Null translatorApiPublicToken");
            }
            this.translatorApiPublicToken = translatorApiPublicToken;
            return this;
        }

        /**
         * Stores the boxed flag drawingUnderStatusBarEnabled. Passing Boolean.FALSE counts as set,
         * and only null is refused.
         */
        @Override
        public FormConfig.FormConfigBuilder setOptional(Boolean drawingUnderStatusBarEnabled) {
            if (drawingUnderStatusBarEnabled == null) {
                throw new NullPointerException("Null drawingUnderStatusBarEnabled");
            }
            this.drawingUnderStatusBarEnabled = drawingUnderStatusBarEnabled;
            return this;
        }

        /**
         * Stores showGeofencingLinkInProfile for isShowKeyboard, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setShowKeyboard(Boolean showGeofencingLinkInProfile) {
            if (showGeofencingLinkInProfile == null) {
                throw new NullPointerException("Null showGeofencingLinkInProfile");
            }
            this.showGeofencingLinkInProfile = showGeofencingLinkInProfile;
            return this;
        }

        /**
         * Stores enableParkingModule for isReadOnly, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setReadOnly(Boolean enableParkingModule) {
            if (enableParkingModule == null) {
                throw new NullPointerException("Null enableParkingModule");
            }
            this.enableParkingModule = enableParkingModule;
            return this;
        }

        /**
         * Stores geofencingStatusActivityClass for getHomeActivity. Any Class is accepted, because
         * the raw type allows no compile-time restriction.
         */
        @Override
        public FormConfig.FormConfigBuilder setHomeActivity(Class geofencingStatusActivityClass) {
            if (geofencingStatusActivityClass == null) {
                throw new NullPointerException("Null geofencingStatusActivityClass");
            }
            this.geofencingStatusActivityClass = geofencingStatusActivityClass;
            return this;
        }

        /**
         * Stores showRewardsLinkInProfile for isShowProgress, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setShowProgress(Boolean showRewardsLinkInProfile) {
            if (showRewardsLinkInProfile == null) {
                throw new NullPointerException("Null showRewardsLinkInProfile");
            }
            this.showRewardsLinkInProfile = showRewardsLinkInProfile;
            return this;
        }

        /**
         * Stores rewardsStatusActivityClass for getNextActivity. Like setHomeActivity, it accepts
         * any Class.
         */
        @Override
        public FormConfig.FormConfigBuilder setNextActivity(Class rewardsStatusActivityClass) {
            if (rewardsStatusActivityClass == null) {
                throw new NullPointerException("Null rewardsStatusActivityClass");
            }
            this.rewardsStatusActivityClass = rewardsStatusActivityClass;
            return this;
        }

        /**
         * A setter despite its is prefix: it stores overrideSystemDatePicker and returns the
         * builder, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder isAnimated(Boolean overrideSystemDatePicker) {
            if (overrideSystemDatePicker == null) {
                throw new NullPointerException("Null overrideSystemDatePicker");
            }
            this.overrideSystemDatePicker = overrideSystemDatePicker;
            return this;
        }

        /**
         * Stores the MsisdnParser that getDataSource returns, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setDataSource(MsisdnParser msisdnParser) {
            if (msisdnParser == null) {
                throw new NullPointerException("Null msisdnParser");
            }
            this.msisdnParser = msisdnParser;
            return this;
        }

        /**
         * Stores the MemberIdParser that getQrCodeOptions returns, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setQrCodeOptions(MemberIdParser memberIdParser) {
            if (memberIdParser == null) {
                throw new NullPointerException("Null memberIdParser");
            }
            this.memberIdParser = memberIdParser;
            return this;
        }

        /**
         * Stores postAuthenticationIntentInterceptor for getIntentModifier, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setIntentModifier(IntentTransformer postAuthenticationIntentInterceptor) {
            if (postAuthenticationIntentInterceptor == null) {
                throw new NullPointerException("Null postAuthenticationIntentInterceptor");
            }
            this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
            return this;
        }

        /**
         * Stores guestStateAuthenticationNavigatorFactory for getInitialState. Because the next
         * setter takes the same type, passing the wrong factory here would compile.
         */
        @Override
        public FormConfig.FormConfigBuilder setInitialState(AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory) {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
            return this;
        }

        /**
         * Stores unverifiedMsisdnStateNavigatorFactory, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setUnverifiedMsisdnStateNavigatorFactory(AuthenticationNavigatorFactory unverifiedMsisdnStateNavigatorFactory) {
            if (unverifiedMsisdnStateNavigatorFactory == null) {
                throw new NullPointerException("Null unverifiedMsisdnStateNavigatorFactory");
            }
            this.unverifiedMsisdnStateNavigatorFactory = unverifiedMsisdnStateNavigatorFactory;
            return this;
        }

        /**
         * Stores debugErrorMessagesEnabled for isAutoFocus, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setAutoFocus(Boolean debugErrorMessagesEnabled) {
            if (debugErrorMessagesEnabled == null) {
                throw new NullPointerException("Null debugErrorMessagesEnabled");
            }
            this.debugErrorMessagesEnabled = debugErrorMessagesEnabled;
            return this;
        }

        /**
         * Stores skippingAuthenticationEnabled for isShowHeader, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setShowHeader(Boolean skippingAuthenticationEnabled) {
            if (skippingAuthenticationEnabled == null) {
                throw new NullPointerException("Null skippingAuthenticationEnabled");
            }
            this.skippingAuthenticationEnabled = skippingAuthenticationEnabled;
            return this;
        }

        /**
         * Stores endMembershipOptionEnabled for isSecure, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setSecure(Boolean endMembershipOptionEnabled) {
            if (endMembershipOptionEnabled == null) {
                throw new NullPointerException("Null endMembershipOptionEnabled");
            }
            this.endMembershipOptionEnabled = endMembershipOptionEnabled;
            return this;
        }

        /**
         * Stores endMembershipOptOutMessageEnabled for isClearable, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setClearable(Boolean endMembershipOptOutMessageEnabled) {
            if (endMembershipOptOutMessageEnabled == null) {
                throw new NullPointerException("Null endMembershipOptOutMessageEnabled");
            }
            this.endMembershipOptOutMessageEnabled = endMembershipOptOutMessageEnabled;
            return this;
        }

        /**
         * Stores loginScreenFooterEnabled for isEnabled, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setEnabled(Boolean loginScreenFooterEnabled) {
            if (loginScreenFooterEnabled == null) {
                throw new NullPointerException("Null loginScreenFooterEnabled");
            }
            this.loginScreenFooterEnabled = loginScreenFooterEnabled;
            return this;
        }

        /**
         * The null message says appLocale, the field name, even though the parameter is called
         * locale, so that it matches build2's report.
         */
        @Override
        public FormConfig.FormConfigBuilder setLocale(Locale locale) {
            if (locale == null) {
                throw new NullPointerException("Null appLocale");
            }
            appLocale = locale;
            return this;
        }

        /**
         * Stores consentsCheckDaysInterval for getIconResId. Only null is refused; zero and
         * negative values are kept.
         */
        @Override
        public FormConfig.FormConfigBuilder setIconResId(Integer consentsCheckDaysInterval) {
            if (consentsCheckDaysInterval == null) {
                throw new NullPointerException("Null consentsCheckDaysInterval");
            }
            this.consentsCheckDaysInterval = consentsCheckDaysInterval;
            return this;
        }

        /**
         * Stores loginMode for getInputKind, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setInputKind(LoginType loginMode) {
            if (loginMode == null) {
                throw new NullPointerException("Null loginMode");
            }
            this.loginMode = loginMode;
            return this;
        }

        /**
         * Takes a primitive, so no null check is needed. Any call, with true or false, marks the
         * value as set for build2.
         */
        @Override
        public FormConfig.FormConfigBuilder isSkippable(boolean passwordlessRegistration) {
            this.passwordlessRegistration = passwordlessRegistration;
            return this;
        }

        /**
         * Stores defaultCountryCode for getTitle, rejecting null but accepting an empty String.
         */
        @Override
        public FormConfig.FormConfigBuilder setTitle(String defaultCountryCode) {
            if (defaultCountryCode == null) {
                throw new NullPointerException("Null defaultCountryCode");
            }
            this.defaultCountryCode = defaultCountryCode;
            return this;
        }

        /**
         * Keeps the caller's list reference as is. An empty list is accepted; only a null list
         * throws.
         */
        @Override
        public FormConfig.FormConfigBuilder setAllowedValues(List<String> disabledFields) {
            if (disabledFields == null) {
                throw new NullPointerException("Null disabledFields");
            }
            this.disabledFields = disabledFields;
            return this;
        }

        /**
         * Stores profileHeaderLabelText for getEmptyText, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setEmptyText(String profileHeaderLabelText) {
            if (profileHeaderLabelText == null) {
                throw new NullPointerException("Null profileHeaderLabelText");
            }
            this.profileHeaderLabelText = profileHeaderLabelText;
            return this;
        }

        /**
         * Stores profileUpdateReminderDialog for isRequired, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setRequired(Boolean profileUpdateReminderDialog) {
            if (profileUpdateReminderDialog == null) {
                throw new NullPointerException("Null profileUpdateReminderDialog");
            }
            this.profileUpdateReminderDialog = profileUpdateReminderDialog;
            return this;
        }

        /**
         * Stores profileUpdateReminderDialogDaysInterval for getMaxAge, with no range check.
         */
        @Override
        public FormConfig.FormConfigBuilder setMaxAge(Integer profileUpdateReminderDialogDaysInterval) {
            if (profileUpdateReminderDialogDaysInterval == null) {
                throw new NullPointerException("Null profileUpdateReminderDialogDaysInterval");
            }
            this.profileUpdateReminderDialogDaysInterval = profileUpdateReminderDialogDaysInterval;
            return this;
        }

        /**
         * Stores profileUpdateNonRequiredFieldsDaysInterval for getMinLength, with no range check.
         */
        @Override
        public FormConfig.FormConfigBuilder setMinLength(Integer profileUpdateNonRequiredFieldsDaysInterval) {
            if (profileUpdateNonRequiredFieldsDaysInterval == null) {
                throw new NullPointerException("Null profileUpdateNonRequiredFieldsDaysInterval");
            }
            this.profileUpdateNonRequiredFieldsDaysInterval = profileUpdateNonRequiredFieldsDaysInterval;
            return this;
        }

        /**
         * Stores forcedProfileUpdate for isTrimmed, rejecting null.
         */
        @Override
        public FormConfig.FormConfigBuilder setTrimmed(Boolean forcedProfileUpdate) {
            if (forcedProfileUpdate == null) {
                throw new NullPointerException("Null forcedProfileUpdate");
            }
            this.forcedProfileUpdate = forcedProfileUpdate;
            return this;
        }

        /**
         * Checks every field in declaration order, adding a name for each one still null, then
         * either builds the Config or throws. A single failure therefore reports every unset value
         * at once, rather than stopping at the first.
         */
        @Override
        FormConfig build2() {
            // Each missing name is appended with a leading space. Example: if only legalAge and
            // loginMode were never set, missing becomes " legalAge loginMode" and the exception
            // reads "Missing required properties: legalAge loginMode".
            String missing = "";
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing += " mainNavigationActivityDelegateFactory";
            }
            if (this.registrationNavigatorFactory == null) {
                missing += " registrationNavigatorFactory";
            }
            if (this.refreshTokenDelegate == null) {
                missing += " refreshTokenDelegate";
            }
            if (this.msisdnVerificationDelegate == null) {
                missing += " msisdnVerificationDelegate";
            }
            if (this.userAgentHeaderValue == null) {
                missing += " userAgentHeaderValue";
            }
            if (this.okHttpClient == null) {
                missing += " okHttpClient";
            }
            if (this.postAuthenticationOperation == null) {
                missing += " postAuthenticationOperation";
            }
            if (this.postLogoutOperation == null) {
                missing += " postLogoutOperation";
            }
            if (this.uiDateFormat == null) {
                missing += " uiDateFormat";
            }
            if (this.legalAge == null) {
                missing += " legalAge";
            }
            if (this.apiLoyaltyClub == null) {
                missing += " apiLoyaltyClub";
            }
            if (this.apiClientAuthorization == null) {
                missing += " apiClientAuthorization";
            }
            if (this.apiBaseUrl == null) {
                missing += " apiBaseUrl";
            }
            if (this.translatorApiBaseUrl == null) {
                missing += " translatorApiBaseUrl";
            }
            if (this.translatorApiPublicToken == null) {
                missing += " translatorApiPublicToken";
            }
            if (this.drawingUnderStatusBarEnabled == null) {
                missing += " drawingUnderStatusBarEnabled";
            }
            if (this.showGeofencingLinkInProfile == null) {
                missing += " showGeofencingLinkInProfile";
            }
            if (this.enableParkingModule == null) {
                missing += " enableParkingModule";
            }
            if (this.geofencingStatusActivityClass == null) {
                missing += " geofencingStatusActivityClass";
            }
            if (this.showRewardsLinkInProfile == null) {
                missing += " showRewardsLinkInProfile";
            }
            if (this.rewardsStatusActivityClass == null) {
                missing += " rewardsStatusActivityClass";
            }
            if (this.overrideSystemDatePicker == null) {
                missing += " overrideSystemDatePicker";
            }
            if (this.msisdnParser == null) {
                missing += " msisdnParser";
            }
            if (this.memberIdParser == null) {
                missing += " memberIdParser";
            }
            if (this.postAuthenticationIntentInterceptor == null) {
                missing += " postAuthenticationIntentInterceptor";
            }
            if (this.guestStateAuthenticationNavigatorFactory == null) {
                missing += " guestStateAuthenticationNavigatorFactory";
            }
            if (this.unverifiedMsisdnStateNavigatorFactory == null) {
                missing += " unverifiedMsisdnStateNavigatorFactory";
            }
            if (this.debugErrorMessagesEnabled == null) {
                missing += " debugErrorMessagesEnabled";
            }
            if (this.skippingAuthenticationEnabled == null) {
                missing += " skippingAuthenticationEnabled";
            }
            if (this.endMembershipOptionEnabled == null) {
                missing += " endMembershipOptionEnabled";
            }
            if (this.endMembershipOptOutMessageEnabled == null) {
                missing += " endMembershipOptOutMessageEnabled";
            }
            if (this.loginScreenFooterEnabled == null) {
                missing += " loginScreenFooterEnabled";
            }
            if (this.appLocale == null) {
                missing += " appLocale";
            }
            if (this.consentsCheckDaysInterval == null) {
                missing += " consentsCheckDaysInterval";
            }
            if (this.loginMode == null) {
                missing += " loginMode";
            }
            // The only check on a value whose setter takes a primitive. It stays null only if
            // isSkippable was never called.
            if (this.passwordlessRegistration == null) {
                missing += " passwordlessRegistration";
            }
            if (this.defaultCountryCode == null) {
                missing += " defaultCountryCode";
            }
            if (this.disabledFields == null) {
                missing += " disabledFields";
            }
            if (this.profileHeaderLabelText == null) {
                missing += " profileHeaderLabelText";
            }
            if (this.profileUpdateReminderDialog == null) {
                missing += " profileUpdateReminderDialog";
            }
            if (this.profileUpdateReminderDialogDaysInterval == null) {
                missing += " profileUpdateReminderDialogDaysInterval";
            }
            if (this.profileUpdateNonRequiredFieldsDaysInterval == null) {
                missing += " profileUpdateNonRequiredFieldsDaysInterval";
            }
            if (this.forcedProfileUpdate == null) {
                missing += " forcedProfileUpdate";
            }
            // An empty string means every field was set. The builder keeps its values afterwards,
            // so calling build2 again yields another Config sharing the same references.
            if (missing.isEmpty()) {
                // The argument order must match the constructor's parameter list exactly. Many
                // neighbouring parameters share a type (String, Boolean, Integer, Class,
                // AuthenticationNavigatorFactory), so a swap would compile and silently mix values
                // up.
                return new Config(this.analytics, this.mainNavigationActivityDelegateFactory, this.registrationNavigatorFactory, this.refreshTokenDelegate, this.msisdnVerificationDelegate, this.userAgentHeaderValue, this.okHttpClient, this.postAuthenticationOperation, this.postLogoutOperation, this.uiDateFormat, this.legalAge, this.apiLoyaltyClub, this.apiClientAuthorization, this.apiBaseUrl, this.translatorApiBaseUrl, this.translatorApiPublicToken, this.drawingUnderStatusBarEnabled, this.showGeofencingLinkInProfile, this.enableParkingModule, this.geofencingStatusActivityClass, this.showRewardsLinkInProfile, this.rewardsStatusActivityClass, this.overrideSystemDatePicker, this.msisdnParser, this.memberIdParser, this.postAuthenticationIntentInterceptor, this.guestStateAuthenticationNavigatorFactory, this.unverifiedMsisdnStateNavigatorFactory, this.debugErrorMessagesEnabled, this.skippingAuthenticationEnabled, this.endMembershipOptionEnabled, this.endMembershipOptOutMessageEnabled, this.loginScreenFooterEnabled, this.appLocale, this.consentsCheckDaysInterval, this.loginMode, this.passwordlessRegistration, this.defaultCountryCode, this.disabledFields, this.profileHeaderLabelText, this.profileUpdateReminderDialog, this.profileUpdateReminderDialogDaysInterval, this.profileUpdateNonRequiredFieldsDaysInterval, this.forcedProfileUpdate);
            }
            // Reached only when at least one field is unset. No Config is created, and the builder
            // is left unchanged, so the caller can set the missing values and call build2 again.
            throw new IllegalStateException("Missing required properties:" + missing);
        }

    }

}
