/*
 * Tests buying and using rewards for "standin-member-anna" against the server started by
 * RewardsTestApp. buy() opens RewardToPurchaseActivity the way the shop would, with the reward and
 * the balance the shop last showed, then clicks buy and confirms the alert, idling the main looper
 * after each step so dialogs appear and requests finish. The first test checks that the server
 * deducts points and refuses a second purchase whose shown balance is out of date. The second uses
 * a purchased reward once and checks that a second use is refused.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.server.RewardsBackend;
import standin.server.StandinServer;

/** Buying a reward with points and using a purchased reward, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardsTestApp.class)
public class RewardsShopTest {
    /**
     * Every test here acts as this member; setUp sets the token before any screen is built.
     */
    private static final String ANNA = "standin-member-anna";
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = RewardsTestApp.startServer();
        RewardsTestApp.memberToken = ANNA;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the reward to buy, as the shop does, with the balance the shop last showed. */
    private static RewardToPurchaseActivity buy(int rewardId, int price, int shownBalance) {
        // shownBalance goes in as the BALANCE extra, so the screen can believe a balance the
        // server no longer has; the server decides whether the purchase goes through.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardToPurchaseActivity.class)
                .putExtra("REWARD_TO_PURCHASE", new RewardRRO(rewardId, "Coffee", "", price, 20, 1, Collections.emptyList()))
                .putExtra("BALANCE", shownBalance)
                .putExtra("LEVEL", 1);
        RewardToPurchaseActivity activity = Robolectric.buildActivity(RewardToPurchaseActivity.class, intent).setup().get();
        activity.findViewById(R.id.rewardToPurchaseBuyButton).performClick();
        // The first idle lets the confirmation dialog show; the idle after the positive click lets
        // the purchase request and its result land.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void purchaseDeductsPointsAndIsRefusedWithoutEnough() {
        RewardsBackend.Member anna = server.rewards().member(ANNA);

        // The shop showed 140 and the price is 100, so the server balance drops to 140 − 100 = 40
        // and the activity reports RESULT_PURCHASED.
        RewardToPurchaseActivity bought = buy(11, 100, 140);
        assertEquals(40, anna.balance());
        assertEquals(2, anna.usesLeft(11)); // one use more than the coffee she held
        assertEquals(RewardToPurchaseActivity.RESULT_PURCHASED, shadowOf(bought).getResultCode());

        // The shop still showed 140 points; the server has 40 left and refuses.
        buy(11, 100, 140);
        // The refused purchase changes nothing: balance and the stock of reward 11 stay as the
        // first purchase left them.
        assertEquals(40, anna.balance());
        assertEquals(19, server.rewards().stock(11));
        // The refusal reaches the member as a toast with the not-enough-points string.
        assertEquals(bought.getString(RewardsActivityStrings.rewards_not_enough_points), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasedRewardIsUsedOnce() {
        // Delayed work (the end of the activation) waits on a clock the test does not move.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        // The purchased reward is handed over as the PURCHASED_REWARD extra, so the screen starts
        // without loading it.
        PurchasedRewardRRO coffee = new PurchasedRewardRRO(11, "Coffee", "", 100, 20, 1, Collections.emptyList(),
                new PurchasedRewardUsageRRO(1, true, ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasedRewardActivity.class)
                .putExtra("PURCHASED_REWARD", coffee);
        PurchasedRewardActivity activity = Robolectric.buildActivity(PurchasedRewardActivity.class, intent).setup().get();

        // The use button opens a confirmation; after the positive click and an idle looper, the
        // server count drops from the one use Anna holds to 0.
        activity.findViewById(R.id.purchasedRewardUseButtonContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.rewards().member(ANNA).usesLeft(11));

        // A second tap is refused with the already-in-use toast, and the server count stays at 0.
        activity.findViewById(R.id.purchasedRewardUseButtonContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(RewardsActivityStrings.rewards_reward_already_in_use), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rewards().member(ANNA).usesLeft(11));
    }
}
