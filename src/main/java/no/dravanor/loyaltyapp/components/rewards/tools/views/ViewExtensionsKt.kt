/*
 * Collects extension functions the rewards screens use to animate, load and color views. The two
 * animators run a ValueAnimator for 3000 ms with fast-out-slow-in easing. The two image loaders
 * use Picasso and signal the activity's postponed enter transition when loading ends. The
 * remaining helpers set color filters, sign-based colors, backgrounds, faded text and visibility,
 * and the sign-based ones treat zero as positive.
 */
@file:JvmName("ViewExtensionsKt")
package no.dravanor.loyaltyapp.components.rewards.tools.views

import android.animation.ValueAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import no.dravanor.loyaltyapp.components.rewards.ColorResourceIds
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.ProgressView

fun TextView.animateCount(endValue: Int, startValue: Int = 0) {
    // Interpolates whole numbers. For example, 0 to 250 climbs quickly at first and slows as it
    // nears 250.
    val valueAnimator = ValueAnimator.ofInt(startValue, endValue)

    valueAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int

        this.text = animatedValue.toString()
        // The text width can grow as digits are added, such as going from 99 to 100, so a layout
        // pass is requested on each frame.
        this.requestLayout()
    }

    valueAnimator.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    valueAnimator.duration = 3000L

    valueAnimator.start()
}

fun ProgressView.animateProgress(endValue: Int, startValue: Int = 0) {
    this.setLevel(0)

    val valueAnimator = ValueAnimator.ofInt(startValue, endValue)

    valueAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int

        // Each animated integer is passed on as a percentage, so 40 becomes 40f, and invalidate
        // then redraws the view.
        this.setProgressPercentage(animatedValue.toFloat())
        this.invalidate()
    }

    valueAnimator.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    valueAnimator.duration = 3000L

    valueAnimator.start()
}

/**
 * activity.supportStartPostponedEnterTransition() runs on both success and error, so the activity is signalled once the load
 * finishes either way.
 */
fun ImageView.loadImageResource(resId: Int, activity: AppCompatActivity) {
    Picasso.get().load(resId).noFade().into(this, object: com.squareup.picasso.Callback {
        override fun onSuccess() {
            activity.supportStartPostponedEnterTransition()
        }

        override fun onError(e: Exception) {
            activity.supportStartPostponedEnterTransition()
        }
    })
}

/**
 * A null url makes no request and reaches neither callback, so activity.supportStartPostponedEnterTransition() is called directly in that case.
 */
fun ImageView.loadImageUrl(url: String?, activity: AppCompatActivity) {
    Picasso.get()
            .load(url)
            .noFade()
            .into(this, object: com.squareup.picasso.Callback {
                override fun onSuccess() {
                    activity.supportStartPostponedEnterTransition()
                }

                override fun onError(e: Exception) {
                    activity.supportStartPostponedEnterTransition()
                }
            })

    if (url == null) activity.supportStartPostponedEnterTransition()
}

fun ImageView.showColor() {
    val matrix = ColorMatrix()
    // Saturation 1 leaves colors unchanged, so this undoes showGrayscale while keeping a filter
    // set.
    matrix.setSaturation(1f)
    this.colorFilter = ColorMatrixColorFilter(matrix)
}

fun ImageView.showGrayscale() {
    val matrix = ColorMatrix()
    // Saturation 0 removes all color and leaves only luminance.
    matrix.setSaturation(0f)
    this.colorFilter = ColorMatrixColorFilter(matrix)
}

fun View.setCircleBackground(change: Int) {
    // Zero counts as a gain, so a change of 0 gets the green circle.
    if (change >= 0) {
        this.background = androidx.core.content.ContextCompat.getDrawable(context, RewardsDrawables.rewards_circle_green)
    } else {
        this.background = androidx.core.content.ContextCompat.getDrawable(context, RewardsDrawables.rewards_circle_red)
    }
}

fun ImageView.tintImage(colorRes: Int) {
    // SRC_ATOP paints the color only where the image is opaque, which keeps the image's shape.
    this.colorFilter = PorterDuffColorFilter(
            colorRes,
            PorterDuff.Mode.SRC_ATOP
    )
}

fun LinearLayout.setRoundedBackground(colorRes: Int) {
    val shape = GradientDrawable()

    shape.setColor(androidx.core.content.ContextCompat.getColor(context, colorRes))
    // The corners are 12 dp, converted to pixels by DimensionUtils.
    shape.cornerRadius = DimensionUtils.dpToPx(12)

    this.background = shape
}

fun TextView.setPointsTextColor(change: Int) {
    // As in setCircleBackground, a change of 0 is shown in the positive color.
    if (change >= 0) {
        this.setTextColor(androidx.core.content.ContextCompat.getColor(
                context,
                ColorResourceIds.rewards_positive_points
        ))
    } else {
        this.setTextColor(androidx.core.content.ContextCompat.getColor(
                context,
                ColorResourceIds.rewards_negative_points
        ))
    }
}

fun TextView.setTextWithFade(text: CharSequence?) {
    // Returns early when the text is already shown, so repeated calls with the same value do not
    // flash.
    if (text == this.text) return

    // Fades out over 200 ms, then the single reversed repeat fades back in over another 200 ms.
    val animation = AlphaAnimation(1.0f, 0.0f)
    animation.duration = 200
    animation.repeatCount = 1
    animation.repeatMode = Animation.REVERSE

    animation.setAnimationListener(object: Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationRepeat(animation: Animation?) {
            // The text is swapped at the repeat point, when the view is fully transparent, so the
            // change itself is not seen.
            this@setTextWithFade.text = text
        }

        override fun onAnimationEnd(animation: Animation?) = Unit
    })

    startAnimation(animation)
}

fun TextView.setTextOrHide(text: String?) {
    if (text == null) {
        // GONE also frees the view's layout space, and a non-null value restores visibility before
        // the text is set.
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE

        setText(text)
    }
}
