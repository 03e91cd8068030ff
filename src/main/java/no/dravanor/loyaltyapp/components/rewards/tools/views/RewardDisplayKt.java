/*
 * Turns reward API records into what the rewards screens show: a color resource for an
 * achievement, a label for a transaction or achievement, a date line for a transaction, and an
 * icon for an ImageView. Each lookup walks RewardsActivityConfig's activity or spending type list
 * and takes the first entry whose api name equals the record's type. The type "correction" is
 * handled before any lookup, and the sign of the amount decides which list is searched. An
 * unmatched type falls back to a default color, the text "Unknown" or the star icon, except where
 * noted.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.rewards.ColorResourceIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityType;
import no.dravanor.loyaltyapp.components.rewards.RewardsSpendingType;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;

public final class RewardDisplayKt {
    /**
     * Returns a color resource id, not a resolved color: the color of the matching activity type,
     * or the default reward color when no api name equals the type.
     */
    public static final int achievementByTypeColor(AchievementByTypeRRO $receiver) {
        // Fails fast on a null receiver, as do the same checks in the other methods.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Iterable activityTypes = (Iterable)RewardsActivityConfig.getActivityTypes();
        Iterator iterator = activityTypes.iterator();

        Object found;
        // The loop runs once per element: continue skips non-matches, the first match breaks with
        // found set, and an exhausted iterator sets found to null. Intrinsics.areEqual compares in
        // a null-safe way, so a null type matches only an activity whose api name is also null.
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!Intrinsics.areEqual(((RewardsActivityType)element).getApiName(), $receiver.getType())) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        RewardsActivityType activityType = (RewardsActivityType)found;
        return activityType != null ? activityType.getColorRes() : ColorResourceIds.rewards_reward_color_default;
    }

    /**
     * Same first-match lookup and default as achievementByTypeColor, applied to the type of a
     * RewardAchievementInfoRRO.
     */
    public static final int achievementInfoColor(RewardAchievementInfoRRO $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Iterable activityTypes = (Iterable)RewardsActivityConfig.getActivityTypes();
        Iterator iterator = activityTypes.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!Intrinsics.areEqual(((RewardsActivityType)element).getApiName(), $receiver.getType())) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        RewardsActivityType activityType = (RewardsActivityType)found;
        return activityType != null ? activityType.getColorRes() : ColorResourceIds.rewards_reward_color_default;
    }

    /**
     * Builds "<earned or used text> <formatted date>", with the date text taken from
     * DateFormatter.format.
     */
    public static final String transactionDescription(TransactionRRO $receiver, Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        StringBuilder builder = new StringBuilder();
        String prefix;
        // Zero counts as earned; only a negative amount uses the "used" wording.
        if ($receiver.getAmount() >= 0) {
            prefix = context.getString(RewardsActivityStrings.rewards_points_history_earned);
        } else {
            prefix = context.getString(RewardsActivityStrings.rewards_points_history_Used);
        }

        String description = builder.append(prefix).append(" ").append(DateFormatter.format($receiver.getDate())).toString();
        return description;
    }

    /**
     * Resolves the label in this order: the correction text for type "correction", then a matching
     * spending type when the amount is negative, then a matching activity type, else "Unknown".
     * The amount is passed in as a parameter, not read from the record.
     */
    public static final String achievementLabel(RewardAchievementInfoRRO $receiver, Context context, int amount) {
        String label = "Unknown";
        Object activityElement;
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String text;
        // The "correction" check comes first, so that type never reaches either list, even if a
        // list contains it.
        if (Intrinsics.areEqual($receiver.getType(), "correction")) {
            text = context.getString(RewardsActivityStrings.rewards_activity_spending_correction);
            label = text;
            return label;
        } else {
            Iterable types;
            Iterator iterator;
            Object element;
            // A negative amount with no spending match falls through to the activity search
            // instead of returning, so an activity name can still label it; an amount of 0 goes
            // straight to the activity list.
            if (amount < 0) {
                types = (Iterable)RewardsActivityConfig.getSpendingTypes();
                iterator = types.iterator();

                // The first spending type in list order whose api name equals the type wins; later
                // duplicates are ignored.
                while(true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                    if (Intrinsics.areEqual(((RewardsSpendingType)element).getApiName(), $receiver.getType())) {
                        break;
                    }
                }

                RewardsSpendingType spendingType = (RewardsSpendingType)element;
                if (spendingType != null) {
                    text = context.getString(spendingType.getTextRes());
                    label = text;
                    return label;
                }
            }

            // Reached for non-negative amounts and for negative ones with no spending match; if
            // nothing matches here, label stays "Unknown".
            types = (Iterable)RewardsActivityConfig.getActivityTypes();
            iterator = types.iterator();

            // The labeled outer loop never repeats, because both exits break out of search, so
            // this is a single linear scan for the first match.
            search:
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        activityElement = null;
                        break search;
                    }

                    activityElement = iterator.next();
                    if (Intrinsics.areEqual(((RewardsActivityType)activityElement).getApiName(), $receiver.getType())) {
                        break search;
                    }
                }
            }

            RewardsActivityType activityType = (RewardsActivityType)activityElement;
            if (activityType != null) {
                text = context.getString(activityType.getTextRes());
                label = text;
            }

            return label;
        }
    }

    /**
     * Unlike achievementLabel, the amount comes from the transaction itself, and each branch
     * searches only one list, with no fall-through between them.
     */
    public static final String transactionLabel(TransactionRRO $receiver, Context context) {
        String label = "Unknown";
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String text;
        if (Intrinsics.areEqual($receiver.getType(), "correction")) {
            text = context.getString(RewardsActivityStrings.rewards_activity_spending_correction);
            label = text;
            return label;
        } else {
            Iterable types;
            Iterator iterator;
            Object element;
            // A positive amount searches activity types, while zero or a negative amount searches
            // spending types; for example, amount 0 with a type listed only among activity types
            // ends as "Unknown".
            if ($receiver.getAmount() > 0) {
                types = (Iterable)RewardsActivityConfig.getActivityTypes();
                iterator = types.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                    if (Intrinsics.areEqual(((RewardsActivityType)element).getApiName(), $receiver.getType())) {
                        break;
                    }
                }

                RewardsActivityType activityType = (RewardsActivityType)element;
                if (activityType != null) {
                    text = context.getString(activityType.getTextRes());
                    label = text;
                }

                return label;
            } else {
                types = (Iterable)RewardsActivityConfig.getSpendingTypes();
                iterator = types.iterator();

                search:
                while(true) {
                    while(true) {
                        if (!iterator.hasNext()) {
                            element = null;
                            break search;
                        }

                        element = iterator.next();
                        if (Intrinsics.areEqual(((RewardsSpendingType)element).getApiName(), $receiver.getType())) {
                            break search;
                        }
                    }
                }

                RewardsSpendingType spendingType = (RewardsSpendingType)element;
                if (spendingType != null) {
                    text = context.getString(spendingType.getTextRes());
                    label = text;
                }

                return label;
            }
        }
    }

    /**
     * Picks the icon from the type and the given amount: the consents icon for "correction", the
     * spending type's icon for a negative amount, and otherwise the activity type's icon or the
     * star.
     */
    public static final void setAchievementIcon(ImageView $receiver, RewardAchievementInfoRRO achievement, int amount) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(achievement, "achievement");
        Drawable drawable;
        Iterable types;
        Iterator iterator;
        Object element;
        // Correction is decided before the amount is looked at, and always uses the consents icon.
        if (Intrinsics.areEqual(achievement.getType(), "correction")) {
            drawable = ContextCompat.getDrawable($receiver.getContext(), RewardsDrawables.ic_rewards_points_consents);
        } else {
            // With a negative amount and no spending match, the method returns without calling
            // setImageDrawable, so the view keeps the drawable it already had; it does not fall
            // back to the activity list or the star.
            if (amount < 0) {
                types = (Iterable)RewardsActivityConfig.getSpendingTypes();
                iterator = types.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                    if (Intrinsics.areEqual(((RewardsSpendingType)element).getApiName(), achievement.getType())) {
                        break;
                    }
                }

                RewardsSpendingType spendingType = (RewardsSpendingType)element;
                // Boxed so that an unmatched type can be held as null and skip the update.
                Integer iconRes = spendingType != null ? Integer.valueOf(spendingType.getIconRes()) : (Integer)null;
                if (iconRes != null) {
                    $receiver.setImageDrawable(ContextCompat.getDrawable($receiver.getContext(), iconRes.intValue()));
                }

                return;
            }

            types = (Iterable)RewardsActivityConfig.getActivityTypes();
            iterator = types.iterator();

            search:
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break search;
                    }

                    element = iterator.next();
                    if (Intrinsics.areEqual(((RewardsActivityType)element).getApiName(), achievement.getType())) {
                        break search;
                    }
                }
            }

            RewardsActivityType activityType = (RewardsActivityType)element;
            // The conditional unboxes the matched icon id, or uses the star when no activity type
            // matches; the drawable is set after the if.
            drawable = ContextCompat.getDrawable($receiver.getContext(), activityType != null ? Integer.valueOf(activityType.getIconRes()) : RewardsDrawables.ic_rewards_points_star);
        }

        $receiver.setImageDrawable(drawable);
    }

    /**
     * Same icon rules as setAchievementIcon, but the branch is chosen from the transaction's own
     * amount and both lists fall back to the star, so every branch ends in setImageDrawable.
     */
    public static final void setTransactionIcon(ImageView $receiver, TransactionRRO transaction) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        Drawable drawable;
        Iterable types;
        Iterator iterator;
        Object element;
        int iconRes;
        if (Intrinsics.areEqual(transaction.getType(), "correction")) {
            drawable = ContextCompat.getDrawable($receiver.getContext(), RewardsDrawables.ic_rewards_points_consents);
        } else {
            // Positive amounts use activity types and zero or negative amounts use spending types,
            // the same split as transactionLabel, so the icon and label come from the same list.
            if (transaction.getAmount() > 0) {
                types = (Iterable)RewardsActivityConfig.getActivityTypes();
                iterator = types.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                    if (Intrinsics.areEqual(((RewardsActivityType)element).getApiName(), transaction.getType())) {
                        break;
                    }
                }

                RewardsActivityType activityType = (RewardsActivityType)element;
                iconRes = activityType != null ? activityType.getIconRes() : RewardsDrawables.ic_rewards_points_star;
            } else {
                types = (Iterable)RewardsActivityConfig.getSpendingTypes();
                iterator = types.iterator();

                search:
                while(true) {
                    while(true) {
                        if (!iterator.hasNext()) {
                            element = null;
                            break search;
                        }

                        element = iterator.next();
                        if (Intrinsics.areEqual(((RewardsSpendingType)element).getApiName(), transaction.getType())) {
                            break search;
                        }
                    }
                }

                RewardsSpendingType spendingType = (RewardsSpendingType)element;
                iconRes = spendingType != null ? spendingType.getIconRes() : RewardsDrawables.ic_rewards_points_star;
            }

            // The drawable is resolved against the ImageView's own context.
            drawable = ContextCompat.getDrawable($receiver.getContext(), iconRes);
        }

        $receiver.setImageDrawable(drawable);
    }
}
