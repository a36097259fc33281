/*
 * Launches MainActivity from a launcher intent and checks its first screen: the drawer, the
 * adaptiveLayout view, a bottom navigation of three items with Search selected, and a visible
 * list. The list's row count must equal the number of brands a new DatabaseHelper reads.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher start opens MainActivity on Search, with every bundled brand listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartShowsSearchWithEveryBrand() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.findViewById(R.id.adaptiveLayout));
        BottomNavigationView bottom = activity.findViewById(R.id.bottomNavigation);
        assertEquals(3, bottom.getMenu().size());
        // Search is the selected item at start.
        assertEquals(R.id.navigation_search, bottom.getSelectedItemId());

        RecyclerView list = activity.findViewById(R.id.RecyclerViewSerchResult);
        assertTrue(list.getVisibility() == View.VISIBLE);
        // The database file exists right after launch, so starting the activity copies it.
        assertTrue(activity.getDatabasePath("pharma.db").exists());
        // Compared with the helper's count rather than a fixed number, so this follows the shipped
        // data.
        assertEquals(new DatabaseHelper(activity).getAllBrands().size(), list.getAdapter().getItemCount());
    }
}
