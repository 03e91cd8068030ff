/*
 * Drives phone-number verification for a VerifyMsisdnView. The view stores the number and token
 * through setCredentials, then verify, or refresh, which only calls it, sends them to the
 * MsisdnUpdater. The updater answers through an UpdateCallback. On success the view gets
 * showVerified and then finishVerification, on error it gets showError, and an expired token runs
 * the PostLogoutOperation. Without credentials, verify reports an expired link instead of sending
 * a request.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.SubscriptionPresenter;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.UpdateCallback;

public final class VerifyMsisdnPresenter extends SubscriptionPresenter<VerifyMsisdnView> {

    private final MsisdnUpdater verifyMsisdnInteractor;
    private final PostLogoutOperation postLogoutOperation;

    /**
     * Null until setCredentials runs; verify treats either one being null as an expired link.
     */
    private String msisdn;
    private String token;

    public VerifyMsisdnPresenter(MsisdnUpdater verifyMsisdnInteractor, PostLogoutOperation postLogoutOperation) {
        super();
        Intrinsics.checkParameterIsNotNull(verifyMsisdnInteractor, "verifyMsisdnInteractor");
        Intrinsics.checkParameterIsNotNull(postLogoutOperation, "postLogoutOperation");
        this.verifyMsisdnInteractor = verifyMsisdnInteractor;
        this.postLogoutOperation = postLogoutOperation;
    }

    public final void refresh() {
        this.verify();
    }

    /**
     * Shows loading before the request, and only when a view is attached.
     */
    public final void verify() {
        if (this.msisdn != null && this.token != null) {
            VerifyMsisdnView view = this.getView();
            if (view != null) {
                view.showLoading();
            }

            MsisdnUpdater interactor = this.verifyMsisdnInteractor;
            String msisdnString = this.msisdn;
            if (msisdnString != null) {
                String tokenString = this.token;
                if (tokenString != null) {
                    interactor.updateMsisdn(msisdnString, tokenString, new UpdateCallback() {
                        @Override
                        public void success() {
                            // hasView gates every view call in success and error, so a result that
                            // arrives with no view attached changes nothing on screen.
                            if (VerifyMsisdnPresenter.this.hasView()) {
                                VerifyMsisdnView view = VerifyMsisdnPresenter.this.getView();

                                if (view != null) {
                                    view.showVerified();
                                    VerifyMsisdnView currentView = VerifyMsisdnPresenter.this.getView();
                                    if (currentView != null) {
                                        currentView.finishVerification();
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }

                        }

                        @Override
                        public void error(Throwable error) {
                            if (VerifyMsisdnPresenter.this.hasView()) {
                                VerifyMsisdnView view = VerifyMsisdnPresenter.this.getView();
                                if (view != null) {
                                    view.showError(error);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }

                        }

                        @Override
                        public void tokenExpired() {
                            // Runs whether or not a view is attached, unlike the other two
                            // callbacks.
                            postLogoutOperation.execute();
                        }
                    });
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // No request is sent; the view, if any, is told the link has expired.
            VerifyMsisdnView view = this.getView();
            if (view != null) {
                view.showLinkExpired();
            }
        }

    }

    /**
     * Null arguments throw. Storing the credentials does not start verification; verify or refresh
     * does that.
     */
    public final void setCredentials(String msisdn, String token) {
        Intrinsics.checkParameterIsNotNull(msisdn, "msisdn");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.msisdn = msisdn;
        this.token = token;
    }
}
