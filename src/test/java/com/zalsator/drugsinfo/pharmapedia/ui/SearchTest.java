/*
 * Checks on the JVM, under Robolectric, that MainActivity's search box filters the medicine list
 * by case-insensitive substring, and that the Generics and Brands buttons switch which names are
 * listed. Each test gets a fresh activity from setUp, changes the query through type, and reads
 * the bound rows back through shown as a sorted list of names.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Search box filters brands, or generics after the Generics button, whatever the case.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final List<String> BRANDS =
            Arrays.asList("Ceftrix", "Clavomox", "Feverol", "Ibuzen", "Omezol", "Panadol");
    private static final List<String> GENERICS = Arrays.asList("Amoxicillin", "Ceftriaxone",
            "Clavulanic Acid", "Ibuprofen", "Omeprazole", "Paracetamol");

    private MainActivity activity;
    private SearchView searchView;
    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views exist and the
        // list holds its first contents.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        searchView = activity.findViewById(R.id.search_medicines);
        list = activity.findViewById(R.id.RecyclerViewSerchResult);
    }

    /** Types the text and returns the names of the rows the list then shows, sorted. */
    private List<String> type(String text) {
        // Passing false changes the text without submitting, so the filtering comes from the text
        // change alone.
        searchView.setQuery(text, false);
        return shown();
    }

    private List<String> shown() {
        // Runs any work posted to the main thread, such as adapter updates, before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 4000-pixel height lays out every row. A row left unlaid would have no view
        // holder, and the next loop would fail on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.medicineName_TextView)).getText().toString());
        }
        // Sorting keeps the row order out of the assertions.
        Collections.sort(names);
        return names;
    }

    @Test
    public void typingFiltersBrandsWhateverTheCaseAndAnEmptyBoxListsAll() {
        assertEquals(BRANDS, shown());
        assertEquals(Arrays.asList("Panadol"), type("Panadol"));
        // "oL" becomes "ol" whatever its case, which occurs in Feverol, Omezol and Panadol but in
        // no other brand.
        assertEquals(Arrays.asList("Feverol", "Omezol", "Panadol"), type("oL"));
        // A generic name finds nothing while brands are listed.
        assertEquals(Collections.emptyList(), type("Paracetamol"));
        assertEquals(BRANDS, type(""));
    }

    @Test
    public void genericsButtonListsGenericsFilteredAlikeAndBrandsButtonGoesBack() {
        activity.findViewById(R.id.generic_btn).performClick();
        assertEquals(GENERICS, shown());
        assertEquals(Arrays.asList("Ceftriaxone"), type("CEFTRIAX"));
        // "Ra" occurs in Omeprazole and Paracetamol. Ceftriaxone has "ri", not "ra".
        assertEquals(Arrays.asList("Omeprazole", "Paracetamol"), type("Ra"));
        assertEquals(GENERICS, type(""));

        activity.findViewById(R.id.brands_btn).performClick();
        assertEquals(BRANDS, shown());
        assertEquals(Arrays.asList("Ceftrix"), type("Ceft"));
    }
}
