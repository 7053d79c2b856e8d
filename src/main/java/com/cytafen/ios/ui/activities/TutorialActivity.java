/*
 * Runs a five-page onboarding pager with five dot indicators, a Next button that becomes "Got it"
 * on the last page, and a Skip button. Page scrolling drives setPosition, which highlights one dot
 * and hides Skip on the last page. Next advances one page at a time and, on page index 4, ends the
 * tutorial. Ending, by Next or Skip, depends on fromSettings: when opened from settings the
 * activity just finishes; otherwise an analytics event records "Completed" or "Skipped" and home
 * opens as a fresh task.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.ui.adapters.TutorialPagerAdapter;

public class TutorialActivity extends SuperActivity implements View.OnClickListener {

    private Button skipBtn,nextBtn;
    private CustomRtlViewPager viewPager;
    private TutorialPagerAdapter tutorialPagerAdapter;
    private View dotOne,dotTwo,dotThree,dotFour,dotFive;
    /**
     * Read once in checkIntent; false unless the intent carries a true "settings" extra.
     */
    private boolean fromSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindViews();
        setListeners();
        checkIntent();
    }

    private void bindViews() {
        tutorialPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(tutorialPagerAdapter);
        viewPager.setCurrentItem(0);
        // With five pages, a limit of 5 keeps every page's fragment in memory, so swiping never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPagingEnabled(true);

        skipBtn = findViewById(R.id.skip_btn);
        nextBtn = findViewById(R.id.next_btn);
        dotOne = findViewById(R.id.skip_dot1);
        dotTwo = findViewById(R.id.skip_dot2);
        dotThree = findViewById(R.id.skip_dot3);
        dotFour = findViewById(R.id.skip_dot4);
        dotFive = findViewById(R.id.skip_dot5);


    }

    private void setListeners() {
        skipBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe with the index of the leftmost
                // visible page, so the dots and button text track the swipe. Index 4 is the fifth
                // and last page, where Next reads "Got it".
                setPosition(position);
                if(position == 4){
                    nextBtn.setText(getResources().getString(R.string.got_it));
                } else {
                    nextBtn.setText(getResources().getString(R.string.next));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next_btn) {
            // On the last page Next ends the tutorial; on any other page it smooth-scrolls one
            // page forward, which in turn fires the scroll listener that updates the dots.
            if (viewPager.getCurrentItem() == 4) {
                if (fromSettings) {
                    finish();
                } else {
                    // Opening home records "Completed" here and "Skipped" in the skip branch;
                    // opening from settings records nothing.
                    FirebaseAnalyticsEvents.instance.handleCompleteOnboardingScreen("Completed");
                    openHomeActivity();
                }
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }

        } else if (id == R.id.skip_btn) {
            // Skip behaves like Next on the last page, only with a different analytics label.
            if (fromSettings) {
                finish();
            } else {
                FirebaseAnalyticsEvents.instance.handleCompleteOnboardingScreen("Skipped");
                openHomeActivity();
            }

        }
    }

    private void checkIntent() {
        if(getIntent().getExtras() != null){
            fromSettings = getIntent().getExtras().getBoolean("settings");
        }
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, including this tutorial, so back from
        // home cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isAddProductManually", false);
        startActivity(intent);
    }

    private void setPosition(int position){
        // INVISIBLE rather than GONE keeps Skip's space in the layout, so other views do not shift
        // on the last page.
        if(position < 4){
            skipBtn.setVisibility(View.VISIBLE);
        }else {
            skipBtn.setVisibility(View.INVISIBLE);
        }
        // Each case makes one dot solid white and the other four white_50. A position outside 0–4
        // matches no case and leaves the dots as they were.
        switch (position) {
            case 0:
                dotOne.setBackground(getResources().getDrawable(R.color.white));

                dotTwo.setBackground(getResources().getDrawable(R.color.white_50));
                dotThree.setBackground(getResources().getDrawable(R.color.white_50));
                dotFour.setBackground(getResources().getDrawable(R.color.white_50));
                dotFive.setBackground(getResources().getDrawable(R.color.white_50));
                break;
            case 1:
                dotTwo.setBackground(getResources().getDrawable(R.color.white));
                dotOne.setBackground(getResources().getDrawable(R.color.white_50));
                dotThree.setBackground(getResources().getDrawable(R.color.white_50));
                dotFour.setBackground(getResources().getDrawable(R.color.white_50));
                dotFive.setBackground(getResources().getDrawable(R.color.white_50));
                break;
            case 2:
                dotOne.setBackground(getResources().getDrawable(R.color.white_50));
                dotTwo.setBackground(getResources().getDrawable(R.color.white_50));
                dotThree.setBackground(getResources().getDrawable(R.color.white));
                dotFour.setBackground(getResources().getDrawable(R.color.white_50));
                dotFive.setBackground(getResources().getDrawable(R.color.white_50));
                break;
            case 3:
                dotOne.setBackground(getResources().getDrawable(R.color.white_50));
                dotTwo.setBackground(getResources().getDrawable(R.color.white_50));
                dotThree.setBackground(getResources().getDrawable(R.color.white_50));
                dotFour.setBackground(getResources().getDrawable(R.color.white));
                dotFive.setBackground(getResources().getDrawable(R.color.white_50));
                break;
            case 4:
                dotOne.setBackground(getResources().getDrawable(R.color.white_50));
                dotTwo.setBackground(getResources().getDrawable(R.color.white_50));
                dotThree.setBackground(getResources().getDrawable(R.color.white_50));
                dotFour.setBackground(getResources().getDrawable(R.color.white_50));
                dotFive.setBackground(getResources().getDrawable(R.color.white));
                break;
        }
    }
}
