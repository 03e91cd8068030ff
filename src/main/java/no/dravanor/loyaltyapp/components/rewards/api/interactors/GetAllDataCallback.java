/*
 * Two onSuccess overloads let one callback take either response type, and the compiler picks one
 * by the argument's static type.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

/**
 * Receives the combined rewards data, or why it could not be loaded.
 */
public interface GetAllDataCallback {
    void onSuccess(AllDataResponse allData);

    void onSuccess(AllDataAfterBalanceChangedResponse allData);

    void onFailure();

    void onTokenExpired();

    void memberNotInRewardsProgram();
}
