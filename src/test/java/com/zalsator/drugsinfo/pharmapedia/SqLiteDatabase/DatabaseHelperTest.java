/*
 * Checks DatabaseHelper's queries against the bundled database: brand and company lookups, drug
 * lookups by code, the packing rows of a brand and the brand rows of a drug, the three dosage
 * lists, and writes and reads of recents and favourites. Each test gets a new helper whose
 * database is copied in setUp before any query, and tearDown closes it. The expected counts, names
 * and ids come from the shipped data, so changing that asset means changing these numbers.
 */
package com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.NeonatalModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the shipped assets/pharma.db through DatabaseHelper after createDatabase has copied it to
 * the helper's own database path.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        // Built on the Robolectric application, so the database path is that application's own.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The copy must run before the first query of each test, or the queries below would not
        // see the shipped tables.
        db.createDatabase();
    }

    @After
    public void tearDown() {
        // Closes the helper's connection after every test.
        db.close();
    }

    @Test
    public void brandsAndTheirCompany() {
        ArrayList<BrandModel> brands = db.getAllBrands();
        // The shipped data has six brands and three companies.
        assertEquals(6, brands.size());
        Set<String> names = new HashSet<>();
        for (BrandModel brand : brands) {
            names.add(brand.getbName());
        }
        assertTrue(names.contains("Panadol"));
        assertEquals(3, db.getAllCompanies().size());

        // getCompany takes a brand id, not a company id: B01 leads to C01, and B03 leads to C02,
        // the same id that brand's own cId holds. An unknown brand gives null.
        CompanyModel company = db.getCompany("B01");
        assertEquals("C01", company.getId());
        assertEquals("Alpha Pharma Ltd", company.getName());
        assertEquals("C02", db.getCompany("B03").getId());
        assertEquals("C02", db.getBrand("B03").getcId());
        assertNull(db.getCompany("B99"));
    }

    @Test
    public void drugsByCode() {
        // All six drugs must carry text in each of the ten sections; the drug code is the failure
        // message, so a failure names the drug with the empty field.
        ArrayList<DrugModel> drugs = db.getDrugData();
        assertEquals(6, drugs.size());
        for (DrugModel drug : drugs) {
            for (String text : Arrays.asList(drug.getOverview(), drug.getCharacteristics(),
                    drug.getIndicatinos(), drug.getContraiIndications(), drug.getInteractions(),
                    drug.getInterference(), drug.getEffects(), drug.getRisk(), drug.getWarning(),
                    drug.getStorage())) {
                assertFalse(drug.getCode(), text == null || text.isEmpty());
            }
        }
        assertEquals("Paracetamol", db.getDrugs("D01").get(0).getName());
        assertEquals("Omeprazole", db.getDrugByID("D05").getName());
        // Both drug lookups give null for an unknown code, where getBrandDrugModels gives an empty
        // list for an unknown brand.
        assertNull(db.getDrugs("D99"));
        assertNull(db.getDrugByID("D99"));
    }

    @Test
    public void brandProductsAreReadByPosition() {
        BrandDrugModel tabs = null;
        // BD01 is looked up by id, so this check does not rely on the order of B01's rows.
        for (BrandDrugModel row : db.getBrandDrugModels("B01")) {
            if (row.getId().equals("BD01")) {
                tabs = row;
            }
        }
        assertNotNull(tabs);
        // The eleven getters are compared in one list, so a column read into the wrong field shows
        // up as a mismatch at that place.
        assertEquals(Arrays.asList("Panadol", "Analgesic", "Tabs", "BD01", "P01", "20x10's",
                        "170.00", "200.00", "500mg", "D01", "B01"),
                Arrays.asList(tabs.getName(), tabs.getCategory(), tabs.getForm(), tabs.getId(),
                        tabs.getDumb(), tabs.getPacking(), tabs.getTradePrice(),
                        tabs.getRetailPrice(), tabs.getMg(), tabs.getdId(), tabs.getbId()));
        assertEquals(2, db.getBrandDrugModels("B01").size());

        // The combination product: two rows, one DUMB, one drug each.
        ArrayList<BrandDrugModel> combination = db.getBrandDrugModels("B03");
        // Brand B03 has two rows sharing packing P05, one per drug; the drugs are compared as a
        // set because their order is not fixed here.
        assertEquals(2, combination.size());
        assertEquals("P05", combination.get(0).getDumb());
        assertEquals("P05", combination.get(1).getDumb());
        assertEquals(new HashSet<>(Arrays.asList("D02", "D03")),
                new HashSet<>(Arrays.asList(combination.get(0).getdId(), combination.get(1).getdId())));

        // getBrandDrugModel returns one row of the brand, or null when the brand has none.
        assertEquals("B03", db.getBrandDrugModel("B03").getbId());
        assertTrue(db.getBrandDrugModels("B99").isEmpty());
        assertNull(db.getBrandDrugModel("B99"));
    }

    @Test
    public void alternativesByDrugIdListEveryBrand() {
        // D01 has four brand rows, Feverol first and Panadol last, so the query's order is fixed;
        // D06 has one.
        ArrayList<BrandDrugModel> rows = db.getBrandDrugModelByDrugId("D01");
        assertEquals(4, rows.size());
        assertEquals("Feverol", rows.get(0).getName());
        assertEquals("Panadol", rows.get(3).getName());
        assertEquals(1, db.getBrandDrugModelByDrugId("D06").size());
    }

    @Test
    public void dosageLists() {
        // D01 has two adult rows and one neonatal row; D04 has no neonatal row but one paediatric
        // row; an unknown code gives an empty list, not null.
        assertEquals(2, db.getAdultDrug("D01").size());
        assertEquals("D01", db.getAdultDrug("D01").get(0).getCode());

        List<NeonatalModel> neonatal = db.getNeonatalDrug("D01");
        assertEquals(1, neonatal.size());
        assertEquals("10-15mg/kg", neonatal.get(0).getSingle());
        assertEquals("Oral", neonatal.get(0).getRoute());

        assertTrue(db.getNeonatalDrug("D04").isEmpty());
        assertEquals(1, db.getPaedriaticDrug("D04").size());
        assertTrue(db.getAdultDrug("D99").isEmpty());
    }

    @Test
    public void recentsAndFavouritesAreWrittenFoundListedOnceAndDeleted() {
        // The copied database starts with no recent brands.
        assertTrue(db.getRecentModels("rec_brands").isEmpty());

        BrandRecentModel favourite = new BrandRecentModel("B01", "Panadol", "fav_brands");
        db.setRecentBrand(new BrandRecentModel("B01", "Panadol", "rec_brands"));
        // Writing B01 twice still yields three rec_brands rows below, so an id and type already
        // stored is kept once.
        db.setRecentBrand(new BrandRecentModel("B01", "Panadol", "rec_brands"));
        db.setRecentBrand(new BrandRecentModel("B02", "Feverol", "rec_brands"));
        // B011 begins with B01 yet stays a row of its own.
        db.setRecentBrand(new BrandRecentModel("B011", "Aspirin", "rec_brands"));
        db.setRecentBrand(favourite);
        db.setRecentBrand(new BrandRecentModel("D01", "Paracetamol", "rec_generics"));

        // Newest first: B011, written last, is at index 0, Feverol at 1 and B01 at 2.
        ArrayList<BrandRecentModel> recents = db.getRecentModels("rec_brands");
        assertEquals(3, recents.size());
        assertEquals("Feverol", recents.get(1).getName());
        assertEquals("B01", recents.get(2).getId());
        assertEquals("rec_brands", recents.get(2).getType());
        assertTrue(db.getBrandRecentModel("B01", "rec_brands"));
        // A row matches only when both its id and its type match.
        assertFalse(db.getBrandRecentModel("B01", "rec_generics"));

        assertTrue(db.getFavouriteBrandModel("B01", "fav_brands"));
        assertFalse(db.getFavouriteBrandModel("B02", "fav_brands"));
        // D01 was written only as rec_generics, so it is no fav_generics favourite.
        assertFalse(db.getFavouriteBrandModel("D01", "fav_generics"));

        // Deletion goes by type, so the fav_brands row survives clearing rec_brands.
        db.deleteAllRecentBrands("rec_brands");
        assertTrue(db.getRecentModels("rec_brands").isEmpty());
        assertTrue(db.getFavouriteBrandModel("B01", "fav_brands"));

        db.deleteFavourite(favourite);
        assertFalse(db.getFavouriteBrandModel("B01", "fav_brands"));
        // deleteFavourite removed only the favourite; the single rec_generics row is still there.
        assertEquals(1, db.getRecentModels("rec_generics").size());
    }
}
