/*
 * Shows the welcome pages in a swipeable pager with page indicators and a button that closes it.
 * Its page list and tracker come from the Application, which must implement WelcomeConfigProvider
 * or the cast throws. While the user swipes, visited page indexes are collected. On the button
 * press the seen flag is stored, the highest visited index is reported, and the activity finishes
 * with RESULT_OK.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.tracker.events.WelcomeTracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    ViewPager viewPager;
    PageIndicatorGroup pageIndicators;
    View nextButton;
    WelcomeTracker analytics;
    /**
     * Starts holding 0, the page shown first, so the set is never empty and Collections.max in
     * onClick cannot throw.
     */
    Set<Integer> seenPages = new HashSet<>(Collections.singletonList(0));

    private void bindViews() {
        viewPager = findViewById(ViewIds.pager);
        pageIndicators = findViewById(ViewIds.indicators);
        nextButton = findViewById(ViewIds.button);
        nextButton.setOnClickListener(this);
    }

    private void setupPager() {
        WelcomeConfig config = ((WelcomeConfigProvider) getApplication()).getWelcomeConfig();

        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getFragmentManager(), config.pages());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int newPagePosition, float positionOffset, int positionOffsetPixels) {
                // Fires many times during one scroll; the set drops the duplicates.
                seenPages.add(newPagePosition);
            }
        });
        viewPager.setAdapter(adapter);
    }

    /**
     * Must run after setupPager, because getAdapter() returns null until an adapter has been set.
     */
    private void syncIndicators() {
        viewPager.addOnPageChangeListener(pageIndicators);
        pageIndicators.setCount(viewPager.getAdapter().getCount());
        pageIndicators.setCurrentItem(viewPager.getCurrentItem());
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override public void onClick(View v) {
        GettingStartedPrefs.markGettingStartedSeen(this);
        setResult(RESULT_OK);

        // For example, after visiting pages 0, 1 and 2 and swiping back to 0, the reported value
        // is still 2.
        analytics.onWelcomePagesClosed(Collections.max(seenPages));
        analytics.flush();

        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        WelcomeConfig config = ((WelcomeConfigProvider) getApplication()).getWelcomeConfig();
        analytics = config.analytics();

        setContentView(Layouts.activity_welcome);
        bindViews();
        setupPager();
        syncIndicators();

        analytics.onWelcomePagesOpen();
    }

    public static boolean shouldShowWelcome(Context context) {
        return GettingStartedPrefs.shouldShowGettingStarted(context);
    }
}
