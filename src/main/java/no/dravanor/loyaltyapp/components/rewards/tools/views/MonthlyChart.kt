/*
 * Kotlin helpers for the rewards chart and achievement rows. One stops the chart from taking
 * touches, and one fills it from monthly achievements. Two others map an API type string to an
 * icon or a label through the configured activity types. The first type whose apiName matches
 * wins, and when none matches they fall back to the star drawable or the raw string.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.views

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import no.dravanor.loyaltyapp.components.rewards.ColorResourceIds
import no.dravanor.loyaltyapp.components.rewards.RewardsActivityConfig
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO

/**
 * The monthly achievements chart is a still picture: touches go to the screen behind it.
 */
fun BarChart.styleMonthlyChart(achievements: List<AchievementByMonthRRO>) {
    setTouchEnabled(false)
}

/**
 * One bar per month, in the given order, as high as the points earned that month.
 */
fun BarChart.fillMonthlyChart(achievements: List<AchievementByMonthRRO>) {
    // The list index becomes the x value. For example, three months that earned 10, 0 and 25 give
    // bars at x 0, 1 and 2 with heights 10, 0 and 25.
    val entries = achievements.mapIndexed { index, month -> BarEntry(index.toFloat(), month.total_amount_earned.toFloat()) }
    // The empty label leaves the data set unnamed.
    val dataSet = BarDataSet(entries, "")
    // The color is resolved through the chart's own context every time the chart is filled.
    dataSet.color = ContextCompat.getColor(context, ColorResourceIds.rewards_overview_progress_color)
    // Assigning data replaces any bars set earlier.
    data = BarData(dataSet)
}

/**
 * The icon of an achievement type; the star for a type the app does not know.
 */
fun iconRes(context: Context, type: String): Int =
        RewardsActivityConfig.getActivityTypes().firstOrNull { it.apiName == type }?.iconRes
                ?: RewardsDrawables.ic_rewards_points_star

/**
 * The name of an achievement type; the type itself for one the app does not know.
 */
fun label(context: Context, type: String): String =
        RewardsActivityConfig.getActivityTypes().firstOrNull { it.apiName == type }?.let { context.getString(it.textRes) }
                ?: type
