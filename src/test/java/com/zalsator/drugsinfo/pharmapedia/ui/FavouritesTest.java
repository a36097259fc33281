/*
 * Checks that the star on the details screen stores brands and generics in the database, and that
 * the drawer's Favourites screen lists, opens and deletes them. setUp clears the static selections
 * in Recents, builds the main screen and opens a DatabaseHelper on its context, so rows written
 * here are the rows the screens read. The helpers chain together. list idles and picks the
 * recycler for the activity type. row and open turn a click into a DetailsActivity built from the
 * intent the click started. favourites seeds rows, then opens SavedData through the drawer.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.SavedData;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The details star and the drawer's Favourites screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Drawable the star shows for a favourite; star() compares the icon's source resource id
     * against it.
     */
    private static final int SELECTED = R.drawable.favoourite_selected;
    private MainActivity main;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // These statics outlive an activity, so a choice left by an earlier test would otherwise
        // carry into this one.
        Recents.BRAND_MODEL_SELECTED = null;
        Recents.DRUG_MODEL_SELECTED = null;
        Recents.COMPANY_MODEL = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new DatabaseHelper(main);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        idle();
        // SavedData and MainActivity keep their lists under different ids.
        return activity.findViewById(activity instanceof SavedData ? R.id.ResultRecyclerView : R.id.RecyclerViewSerchResult);
    }

    private static int count(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        // Only holders for bound positions are found, so the position must already be laid out.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static DetailsActivity open(Activity from, View clicked) {
        clicked.performClick();
        // Robolectric only records the started intent, so the details screen is built from it by
        // hand.
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private DetailsActivity brand(int position) {
        return open(main, row(main, position));
    }

    private DetailsActivity generic(String code) {
        // A generic is opened without a list tap: its model goes into the static selection and the
        // intent carries Type drug.
        Recents.DRUG_MODEL_SELECTED = db.getDrugByID(code);
        Intent intent = new Intent(main, DetailsActivity.class).putExtra("Type", "drug");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static int star(DetailsActivity details) {
        idle();
        // Reads which drawable resource the toolbar item's icon was created from; idling first
        // lets the menu be built and updated.
        return shadowOf(((ActionMenuItemView) details.findViewById(R.id.action_favourite)).getItemData().getIcon())
                .getCreatedFromResId();
    }

    private SavedData favourites(String... idNameType) {
        // Arguments come in triples of id, name and table, so i steps by three; a count not
        // divisible by three would index past the end.
        for (int i = 0; i < idNameType.length; i += 3) {
            // The third value names the table, fav_brands or fav_generics, so generics are stored
            // through this call too.
            db.setRecentBrand(new BrandRecentModel(idNameType[i], idNameType[i + 1], idNameType[i + 2]));
        }
        NavigationView drawer = main.findViewById(R.id.navigationview);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_favourites));
        // The drawer item starts SavedData, which is then built from that intent.
        return Robolectric.buildActivity(SavedData.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void starMarksOnlyTheShownItemAndShowsSoNextTime() {
        shadowOf(generic("D01")).clickMenuItem(R.id.action_favourite);
        assertEquals("D01", db.getRecentModels("fav_generics").get(0).getId());

        DetailsActivity panadol = brand(0);
        // A brand opened for the first time shows no star; the click then stores it as B01.
        assertNotEquals(SELECTED, star(panadol));
        shadowOf(panadol).clickMenuItem(R.id.action_favourite);
        assertEquals("B01", db.getRecentModels("fav_brands").get(0).getId());

        // Each new details screen checks the database, so B01 and D01 show the star while the
        // other brand and D04 do not.
        assertEquals(SELECTED, star(brand(0)));
        assertNotEquals(SELECTED, star(brand(1)));
        assertNotEquals(SELECTED, star(generic("D04")));
        assertEquals(SELECTED, star(generic("D01")));
    }

    @Test
    public void favouritesListsBothTabsOpensDetailsAndBinRemovesOne() {
        brand(2); // leaves another brand's company in Recents
        SavedData saved = favourites("B01", "Panadol", "fav_brands", "B02", "Feverol", "fav_brands",
                "D02", "Amoxicillin", "fav_generics");

        // Only the two brands show, as the brands tab is the one shown first.
        assertEquals(2, count(saved));
        // Panadol, stored first, sits at row 1; the company check would fail if the company left
        // by brand(2) were shown.
        DetailsActivity panadol = open(saved, row(saved, 1));
        assertEquals("Panadol", panadol.getSupportActionBar().getTitle().toString());
        assertEquals("Alpha Pharma Ltd", ((TextView) panadol.findViewById(R.id.companyName_tv)).getText().toString());

        // Deleting row 0, Feverol, leaves B01 as the only stored brand.
        row(saved, 0).findViewById(R.id.delete_imageview).performClick();
        assertEquals(1, count(saved));
        assertEquals("B01", db.getRecentModels("fav_brands").get(0).getId());

        saved.findViewById(R.id.button_generics).performClick();
        assertEquals(1, count(saved));
        DetailsActivity drug = open(saved, row(saved, 0));
        assertEquals("Amoxicillin", drug.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void deleteAllAsksThenEmptiesThatTabAndEmptyTabShowsNoRecord() {
        SavedData saved = favourites("B01", "Panadol", "fav_brands", "D01", "Paracetamol", "fav_generics");

        // Delete All first asks in a dialog, and the count shows nothing is removed until OK.
        shadowOf(saved).clickMenuItem(R.id.action_Delete_All);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, count(saved));
        // OK clears only the tab being shown, here brands; the generic remains.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, count(saved));
        assertTrue(db.getRecentModels("fav_brands").isEmpty());
        assertEquals(1, db.getRecentModels("fav_generics").size());

        saved.findViewById(R.id.button_generics).performClick();
        // The no-record view follows the tab: hidden for generics, which still have one row, and
        // shown for the now empty brands.
        assertEquals(View.GONE, saved.findViewById(R.id.norecord).getVisibility());
        saved.findViewById(R.id.button_brands).performClick();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.norecord).getVisibility());
    }
}
