/*
 * Exercises the Orders tab of the main screen: searching brands, typing quantities in a brand's
 * packing dialog, the order lines this adds, deleting a line and sending the order as text. setUp
 * empties the static OrdersFragment.listModel, which holds the order lines across activities, then
 * builds MainActivity through a kept controller and selects the Orders tab. Rows are read only
 * after a forced measure and layout, so openBrand, find and order can reach any position.
 * openBrand expects the search to leave a single brand, and it returns the latest dialog shown.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.OrdersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Orders tab filters brands, adds packings from a brand's dialog, removes lines and sends the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Formula of Clavomox's only packing, as both the dialog row and the order line display it.
     */
    private static final String CLAVOMOX_FORMULA = "Amoxicillin : 500mg , Clavulanic Acid : 125mg";

    /**
     * Kept so the last test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The order list is static, so lines from an earlier test would otherwise still be listed.
        OrdersFragment.listModel.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_orders);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row shown at the position. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 4000 pixel layout is tall enough to bind the rows these tests reach, so
        // their holders can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the text in the Orders search box, taps the one brand left and returns its dialog. */
    private Dialog openBrand(String text) {
        ((SearchView) activity.findViewById(R.id.searchbar)).setQuery(text, false);
        RecyclerView brands = activity.findViewById(R.id.recyclerViewOrder);
        // The query filters the brand list; the test fails unless exactly one brand remains.
        assertEquals(1, brands.getAdapter().getItemCount());
        row(brands, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the brand shows a dialog, and the most recently shown one is returned.
        return ShadowDialog.getLatestDialog();
    }

    /** Returns the position of the first row whose text view shows the text. */
    private static int find(RecyclerView list, int id, String shown) {
        // Each row is laid out before its text is read; if no row matches, an AssertionError fails
        // the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), id).equals(shown)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Types the quantity in the dialog row of the form. */
    private static void order(Dialog dialog, String form, String quantity) {
        RecyclerView packings = dialog.findViewById(R.id.dialog_recyclerView);
        // The quantity goes into the packing row whose form text matches, for example Tablets.
        View packing = row(packings, find(packings, R.id.form_medicine, form));
        ((EditText) packing.findViewById(R.id.dialog_editText)).setText(quantity);
    }

    @Test
    public void typingFiltersBrandsAndAddPutsTheTypedPackingOnTheOrder() {
        RecyclerView brands = activity.findViewById(R.id.recyclerViewOrder);
        // Six brands are listed before any query.
        assertEquals(6, brands.getAdapter().getItemCount());
        // CLAV in capitals still finds Clavomox.
        Dialog dialog = openBrand("CLAV");
        assertEquals("Clavomox", ((TextView) dialog.findViewById(R.id.med_nameTV)).getText().toString());
        RecyclerView packings = dialog.findViewById(R.id.dialog_recyclerView);
        assertEquals(1, packings.getAdapter().getItemCount());
        assertEquals(CLAVOMOX_FORMULA, text(row(packings, 0), R.id.formula_medicine));
        assertEquals("Packing:2x6's", text(row(packings, 0), R.id.mg_medicine));

        dialog.findViewById(R.id.Add_btn).performClick();
        // Add with no quantity typed puts nothing on the order.
        assertTrue(OrdersFragment.listModel.isEmpty());

        // With three tablets typed, Add closes the dialog and adds one line.
        order(dialog, "Tablets", "3");
        dialog.findViewById(R.id.Add_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, OrdersFragment.listModel.size());
        View line = row(activity.findViewById(R.id.recyclerViewFinalOrder), 0);
        assertEquals("3", text(line, R.id.edittext));
        // The line shortens the form, Tablets to Tabs.
        assertEquals("Tabs", text(line, R.id.type_medicine));
        assertEquals("Clavomox", text(line, R.id.Name_medicine));
        assertEquals("Packing:2x6's", text(line, R.id.packing_medicine));
        assertEquals(CLAVOMOX_FORMULA, text(line, R.id.formulamedicine));
    }

    @Test
    public void dialogShowsEachPackingOnceWithItsOwnDrugs() {
        // Adds more Ibuzen rows from DetailsTest, so its packings carry different drugs.
        DetailsTest.addIbuzenRows(activity);
        RecyclerView packings = openBrand("Ibuzen").findViewById(R.id.dialog_recyclerView);

        // Three packings, each shown once, with formulas in the order of
        // DetailsTest.IBUZEN_FORMULAS.
        assertEquals(3, packings.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(DetailsTest.IBUZEN_FORMULAS[i], text(row(packings, i), R.id.formula_medicine));
        }
    }

    @Test
    public void binRemovesALineAndSendSharesTheRestWithTheStoreLink() {
        // Lower-case ibu finds Ibuzen; two quantities are typed before a single Add.
        Dialog dialog = openBrand("ibu");
        order(dialog, "Tablets", "2");
        order(dialog, "Suspension", "5");
        dialog.findViewById(R.id.Add_btn).performClick();
        dialog = openBrand("Clavomox");
        order(dialog, "Tablets", "1");
        dialog.findViewById(R.id.Add_btn).performClick();
        RecyclerView lines = activity.findViewById(R.id.recyclerViewFinalOrder);
        // Two Ibuzen packings and one Clavomox packing make three lines.
        assertEquals(3, lines.getAdapter().getItemCount());

        // The first line showing Tabs is the Ibuzen tablets, added first, so the Ibuzen suspension
        // and the Clavomox tablets are left.
        row(lines, find(lines, R.id.type_medicine, "Tabs")).findViewById(R.id.deleteItem).performClick();
        assertEquals(2, lines.getAdapter().getItemCount());

        activity.findViewById(R.id.sendBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Each line gives quantity, type, name and packing separated by two spaces, for example 5,
        // Susp, Ibuzen, 90ml. The formula follows in brackets on the next line, then a line
        // holding a space. The store link built from the package name ends the text.
        assertEquals("5  Susp  Ibuzen  90ml  \n(Ibuprofen : 100mg/5ml)\n \n"
                + "1  Tabs  Clavomox  2x6's  \n(" + CLAVOMOX_FORMULA + ")\n \n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Coming back from the share asks for the interstitial; with none loaded, nothing fails.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The order lines are still listed after the round trip.
        assertEquals(2, lines.getAdapter().getItemCount());
    }
}
