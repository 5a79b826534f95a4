package com.pelvivel.mibao;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.pelvivel.mibao.fragments.CategoryFragment;
import com.pelvivel.mibao.fragments.DiscoverFragment;
import com.pelvivel.mibao.fragments.HomeFragment;
import com.pelvivel.mibao.fragments.MineFragment;

/**
 * The main screen's four footer tabs (0 home, 1 category, 2 discover, 3 mine). A tab's fragment is
 * created in R.id.id_main_content the first time the tab opens (so the mine tab, which needs a
 * signed-in user, asks for login only when opened); the other tabs' fragments are hidden.
 */
public class MainTabController {
    /**
     * Array order is the tab index, matching tag() and newTab().
     */
    private static final int[] FOOTER_IDS = {R.id.footer_main_tab1, R.id.footer_main_tab2,
            R.id.footer_main_tab3, R.id.footer_main_tab4};
    private FragmentActivity activity;

    public void setCurrFragmentActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Checks the footer button of index; clicking a footer button opens its tab. */
    public void initFooter(int index, final FragmentActivity activity) {
        for (int i = 0; i < FOOTER_IDS.length; i++) {
            final int tab = i;
            activity.findViewById(FOOTER_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both are needed: switchContent only checks the buttons, instanceTabs shows
                    // the fragment.
                    switchContent(tab, activity);
                    instanceTabs(activity, tab);
                }
            });
        }
        // Only checks the button; the initial tab's fragment appears through a separate
        // instanceTabs call.
        switchContent(index, activity);
    }

    /** Checks the footer button of index and unchecks the others. */
    public void switchContent(int index, FragmentActivity activity) {
        // Each id must be a RadioButton in the activity's layout, or the cast fails.
        for (int i = 0; i < FOOTER_IDS.length; i++) {
            ((RadioButton) activity.findViewById(FOOTER_IDS[i])).setChecked(i == index);
        }
    }

    /** Shows the fragment of tab index, creating it on first use, and hides the others. */
    public void instanceTabs(FragmentActivity activity, int index) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < FOOTER_IDS.length; i++) {
            // Found by tag, so fragments restored by the FragmentManager after recreation are
            // reused, not added twice.
            Fragment fragment = fm.findFragmentByTag(tag(i));
            // Tabs never opened have no fragment and are skipped.
            if (i == index && fragment == null) {
                ft.add(R.id.id_main_content, newTab(i), tag(i));
            } else if (i == index) {
                ft.show(fragment);
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // A tap after onSaveInstanceState still switches tabs, but that change may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }

    private static String tag(int index) {
        // Tags must stay stable, or restored fragments are no longer found and duplicates get
        // added.
        return "main_tab_" + index;
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new CategoryFragment();
            case 2:
                return new DiscoverFragment();
            case 3:
                return new MineFragment();
            // Index 0 and any index outside 1..3 get the home tab.
            default:
                return new HomeFragment();
        }
    }
}
