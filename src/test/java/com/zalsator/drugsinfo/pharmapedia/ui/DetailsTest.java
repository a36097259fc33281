/*
 * Drives DetailsActivity the way a user reaches it: a row in MainActivity's search list or in
 * another details screen is tapped, and the activity that tap started is built from its intent.
 * The helpers idle the main looper before reading a list, scroll a row into view so its holder
 * exists, and switch ViewPager pages. For a brand, page 1 lists included drugs and page 2
 * alternatives; for a generic, page 1 lists brands and page 2 dosages. setUp resets the static
 * selections in Recents and MainActivity.inter before each test builds its own MainActivity.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Brand and generic details opened from the app's lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // Each test starts with no selected brand, drug or company in Recents.
        Recents.BRAND_MODEL_SELECTED = null;
        Recents.DRUG_MODEL_SELECTED = null;
        Recents.COMPANY_MODEL = null;
        // The back test checks that leaving details sets this to false, so it starts true.
        MainActivity.inter = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        // Idles first so pending adapter work is done before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private static View row(Activity activity, int listId, int position) {
        // Scrolling binds a holder for the position; findViewHolderForAdapterPosition has none for
        // a row that was never laid out, so without it rows past the screen would fail.
        list(activity, listId).scrollToPosition(position);
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String company(Activity details) {
        return ((TextView) details.findViewById(R.id.companyName_tv)).getText().toString();
    }

    private static DetailsActivity tap(Activity from, View row) {
        row.performClick();
        // Fails unless the click started an activity, since the started intent is what the next
        // activity is built from.
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static DetailsActivity tab(DetailsActivity details, int position) {
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Idles so the new page's lists are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    private static String title(DetailsActivity details) {
        return details.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void brandFromSearchShowsPackingsAlternativesAndIsKeptAsRecent() {
        // Row 0 of the brand search list is Panadol.
        DetailsActivity panadol = tap(main, row(main, R.id.RecyclerViewSerchResult, 0));

        assertEquals("Panadol", title(panadol));
        assertEquals(View.VISIBLE, panadol.findViewById(R.id.card1).getVisibility());
        assertEquals("Alpha Pharma Ltd", company(panadol));
        assertEquals(2, list(panadol, R.id.available_recyclerView).getAdapter().getItemCount());
        View tabs = row(panadol, R.id.available_recyclerView, 0);
        // The stored form Tabs is shown as Tablets, and the formula reads drug name, " : ", then
        // strength.
        assertEquals("Tablets", text(tabs, R.id.formTextView));
        assertEquals("Paracetamol : 500mg", text(tabs, R.id.formulaTextView));
        assertEquals("20x10's", text(tabs, R.id.packingTextView));
        // Prices are shown with "Rs " before the stored value, here 170.00 and 200.00.
        assertEquals("Rs 170.00", text(tabs, R.id.tradePriceTextView));
        assertEquals("Rs 200.00", text(tabs, R.id.retailPriceTextView));
        View susp = row(panadol, R.id.available_recyclerView, 1);
        assertEquals("Suspension", text(susp, R.id.formTextView));
        assertEquals("Paracetamol : 120mg/5ml", text(susp, R.id.formulaTextView));
        assertEquals("60ml", text(susp, R.id.packingTextView));

        tab(panadol, 2);
        View feverol = row(panadol, R.id.alternativeRecyclerView, 0);
        assertEquals("Feverol", text(feverol, R.id.name_textView));
        // An alternative row joins that brand's forms with commas, here Tabs and Inj.
        assertEquals("Tabs,Inj", text(feverol, R.id.type_textView));
        assertEquals("Beta Laboratories", text(feverol, R.id.company_textView));

        // Opening the brand stored it as the newest recent brand.
        assertEquals("B01", new DatabaseHelper(main).getRecentModels("rec_brands").get(0).getId());
    }

    @Test
    public void combinationBrandJoinsItsDrugsAndIncludedDrugsOpenEachGeneric() {
        // Row 2 of the search list is Clavomox.
        DetailsActivity clavomox = tap(main, row(main, R.id.RecyclerViewSerchResult, 2));

        assertEquals("Clavomox", title(clavomox));
        assertEquals(1, list(clavomox, R.id.available_recyclerView).getAdapter().getItemCount());
        // Its one packing holds two drug rows, so the formula joins both with " , ".
        assertEquals("Amoxicillin : 500mg , Clavulanic Acid : 125mg",
                text(row(clavomox, R.id.available_recyclerView, 0), R.id.formulaTextView));

        tab(clavomox, 1);
        // Page 1 lists each drug of the brand, here two.
        assertEquals(2, list(clavomox, R.id.include_drug_RecyclerView).getAdapter().getItemCount());
        assertEquals("Amoxicillin", text(row(clavomox, R.id.include_drug_RecyclerView, 0), R.id.NametextView));
        View clavulanic = row(clavomox, R.id.include_drug_RecyclerView, 1);
        assertEquals("Clavulanic Acid", text(clavulanic, R.id.NametextView));

        DetailsActivity generic = tap(clavomox, clavulanic);
        // Tapping an included drug opens details with Type "drug".
        assertEquals("drug", generic.getIntent().getStringExtra("Type"));
        assertEquals("Clavulanic Acid", title(generic));
    }

    /**
     * Gives Ibuzen (Tabs P06, Susp P07) two more P06 rows after P07, a P0 packing whose key is
     * part of P06, a drug whose code D0 is part of D04, and a second drug under D04.
     */
    static void addIbuzenRows(Activity activity) {
        // Writes through this helper go into the same database file the activity reads.
        DatabaseHelper db = new DatabaseHelper(activity);
        // Adding a second D04 row must not rename Ibuprofen, since the expected formulas still
        // read Ibuprofen.
        db.getWritableDatabase().execSQL("insert into DRUG (CODE, NAME) values ('D0', 'Zinc'), ('D04', 'Ibuprofen Lysine')");
        db.getWritableDatabase().execSQL("insert into BRAND_DRUG (NAME, FORM, DUMB, PACKING, MG, DID, BID) values"
                + " ('Ibuzen', 'Tabs', 'P06', '10x10''s', '10mg', 'D0', 'B04'),"
                + " ('Ibuzen', 'Tabs', 'P06', '10x10''s', '250mg', 'D02', 'B04'),"
                + " ('Ibuzen', 'Caps', 'P0', '1x10''s', '20mg', 'D05', 'B04')");
    }

    /**
     * One expected formula per packing in first-appearance order: P06 gathers its own 400mg
     * Ibuprofen plus Zinc 10mg and Amoxicillin 250mg though those rows come after P07; P07 keeps
     * its single drug; P0 shows only Omeprazole, without P06's drugs.
     */
    static final String[] IBUZEN_FORMULAS = {"Ibuprofen : 400mg , Zinc : 10mg , Amoxicillin : 250mg",
            "Ibuprofen : 100mg/5ml", "Omeprazole : 20mg"};

    @Test
    public void repeatedAndInterleavedPackingRowsJoinTheirOwnDrugsOnce() {
        addIbuzenRows(main);
        DetailsActivity ibuzen = tap(main, row(main, R.id.RecyclerViewSerchResult, 3));

        // Three packings: P06, P07 and P0.
        assertEquals(3, list(ibuzen, R.id.available_recyclerView).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(IBUZEN_FORMULAS[i], text(row(ibuzen, R.id.available_recyclerView, i), R.id.formulaTextView));
        }

        tab(ibuzen, 1);
        // Four drugs, each listed once: Ibuprofen, Zinc, Amoxicillin and Omeprazole, with Zinc
        // second.
        assertEquals(4, list(ibuzen, R.id.include_drug_RecyclerView).getAdapter().getItemCount());
        assertEquals("Zinc", text(row(ibuzen, R.id.include_drug_RecyclerView, 1), R.id.NametextView));
    }

    @Test
    public void brandOpenedFromAlternativeOrGenericBrandsTabShowsItsOwnCompany() {
        // Starts from Panadol so that each later brand screen follows a different brand.
        DetailsActivity panadol = tap(main, row(main, R.id.RecyclerViewSerchResult, 0));

        DetailsActivity feverol = tap(panadol, row(tab(panadol, 2), R.id.alternativeRecyclerView, 0));
        assertEquals("Feverol", title(feverol));
        // Feverol shows its own company, not the Panadol company shown one screen before.
        assertEquals("Beta Laboratories", company(feverol));

        // Feverol includes one drug, Paracetamol.
        assertEquals(1, list(tab(feverol, 1), R.id.include_drug_RecyclerView).getAdapter().getItemCount());
        DetailsActivity paracetamol = tap(feverol, row(feverol, R.id.include_drug_RecyclerView, 0));
        assertEquals("Paracetamol", title(paracetamol));
        tab(paracetamol, 1);
        // The four D01 brand rows fold into two brands, with Panadol second and its forms joined
        // as Tabs,Susp.
        assertEquals(2, list(paracetamol, R.id.generic_brand_recyclerView).getAdapter().getItemCount());
        View brand = row(paracetamol, R.id.generic_brand_recyclerView, 1);
        assertEquals("Panadol", text(brand, R.id.name_textView));
        assertEquals("Tabs,Susp", text(brand, R.id.type_textView));
        assertEquals("Alpha Pharma Ltd", text(brand, R.id.company_textView));

        DetailsActivity reopened = tap(paracetamol, brand);
        assertEquals("Panadol", title(reopened));
        // Reopened from the generic's list, Panadol again shows its own company.
        assertEquals("Alpha Pharma Ltd", company(reopened));
    }

    @Test
    public void genericShowsFoldingSectionsAndHidesEmptyDosageGroups() {
        // Switches the search list to generics, so row 0 is Paracetamol.
        main.findViewById(R.id.generic_btn).performClick();
        DetailsActivity paracetamol = tap(main, row(main, R.id.RecyclerViewSerchResult, 0));

        assertEquals("Paracetamol", title(paracetamol));
        TextView overview = paracetamol.findViewById(R.id.OverView);
        assertEquals("Analgesic and antipyretic.", overview.getText().toString());
        for (int id : new int[]{R.id.Indications, R.id.Contraindications, R.id.SideEffects, R.id.Warnings, R.id.HighRisk}) {
            assertTrue(((TextView) paracetamol.findViewById(id)).getText().length() > 0);
        }
        // The up arrow folds the overview and shows the down arrow; tapping the section layout
        // unfolds it again.
        paracetamol.findViewById(R.id.ImageView_up_1).performClick();
        assertEquals(View.GONE, overview.getVisibility());
        assertEquals(View.VISIBLE, paracetamol.findViewById(R.id.ImageView_down_1).getVisibility());
        paracetamol.findViewById(R.id.OverView_layout).performClick();
        assertEquals(View.VISIBLE, overview.getVisibility());

        tab(paracetamol, 2);
        // Page 2 holds the dosages; the adult text includes the daily maximum.
        assertTrue(text(paracetamol.findViewById(R.id.adultc), R.id.adultTextView).contains("Max 4g daily"));
        assertEquals(View.VISIBLE, paracetamol.findViewById(R.id.nenoatalc).getVisibility());
        assertEquals(View.VISIBLE, paracetamol.findViewById(R.id.paedriticc).getVisibility());

        // The drug is set in Recents directly and the intent carries only Type, since the activity
        // takes the drug from Recents.
        Recents.DRUG_MODEL_SELECTED = new DatabaseHelper(main).getDrugByID("D04");
        Intent ibuprofen = new Intent(main, DetailsActivity.class).putExtra("Type", "drug");
        DetailsActivity details = tab(Robolectric.buildActivity(DetailsActivity.class, ibuprofen).setup().get(), 2);
        assertEquals("Ibuprofen", title(details));
        // D04 has no neonatal rows, so that card is gone while the paediatric card shows.
        assertEquals(View.GONE, details.findViewById(R.id.nenoatalc).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.paedriticc).getVisibility());
    }

    @Test
    public void pageChangesAndBackWithoutALoadedAdDoNotFail() {
        DetailsActivity panadol = tap(main, row(main, R.id.RecyclerViewSerchResult, 0));

        // Moves across all three pages and back with no ad loaded.
        for (int position : new int[]{1, 2, 1, 0}) {
            tab(panadol, position);
        }

        // Back with no loaded interstitial still finishes the activity and sets MainActivity.inter
        // to false, which setUp had set true.
        panadol.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.inter);
        assertTrue(panadol.isFinishing());
    }
}
