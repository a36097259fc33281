/*
 * Supplies the three tab pages and their titles for the details screen, choosing brand or drug
 * tabs by a type string. For "brand" the tabs are Available, Included drugs and Alternative, built
 * from the BrandModel and the company read from Recents.COMPANY_MODEL; any other type gets
 * Details, Brands and Dosage, built from the DrugModel. getItem, getPageTitle and getCount all
 * branch on the same mType, so the two title arrays fix the page count.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.AlternativeFragment;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.AvailableFragment;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.BrandFragmnet;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.DetailsFragment;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.DosageFragment;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.IncludeDrugsFragment;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each array has three titles, which getCount returns and getItem covers with positions 0 to
     * 2.
     */
    private static final String[] BRAND_TAB_TITLES = new String[]{"Available", "Included drugs", "Alternative"};
    private static final String[] DRUG_TAB_TITLES = new String[]{"Details", "Brands", "Dosage"};
    private final Context mContext;
    private String mType;
    private DatabaseHelper db;
    private BrandModel brandModel;
    private DrugModel drugModel;
    private CompanyModel companyModel;

    /**
     * Brand constructor; it reads Recents.COMPANY_MODEL at this point, so that field must be set
     * before the adapter is made, as SavedDataAdapter does before opening details.
     */
    public SectionsPagerAdapter(Context context, FragmentManager fm, String type, BrandModel model) {
        super(fm);
        mContext = context;
        mType = type;
        db = new DatabaseHelper(mContext);
        brandModel = model;
        companyModel = Recents.COMPANY_MODEL;
    }

    /**
     * Drug constructor; brandModel and companyModel stay null, and the drug tabs do not use them.
     */
    public SectionsPagerAdapter(Context context, FragmentManager fm, String type, DrugModel model) {
        super(fm);
        mContext = context;
        mType = type;
        db = new DatabaseHelper(mContext);
        drugModel = model;
    }

    @Override
    public Fragment getItem(int position) {
        // Any exception while building a page, such as from a null model or a failed lookup, is
        // printed and falls through to the default fragment below.
        try {

            if (mType.equals("brand")) {
                if (position == 0) {
                    AvailableFragment availableFragment = new AvailableFragment();
                    availableFragment.setBrandCode(mContext, brandModel.getbId(), companyModel.getName());
                    return availableFragment;
                } else if (position == 1) {
                    IncludeDrugsFragment includeDrugsFragment = new IncludeDrugsFragment();
                    includeDrugsFragment.setBrandId(mContext, brandModel.getbId());
                    return includeDrugsFragment;
                } else if (position == 2) {
                    AlternativeFragment alternativeFragment = new AlternativeFragment();
                    // The alternative tab is keyed by the drug id of the brand's brand-drug row
                    // from the database, not by the brand id.
                    BrandDrugModel brandDrugModel = db.getBrandDrugModel(brandModel.getbId());
                    alternativeFragment.setBrandDrugID(mContext, brandDrugModel.getdId());
                    return alternativeFragment;
                }
            } else {

                if (position == 0) {
                    DetailsFragment detailsFragment = new DetailsFragment();
                    detailsFragment.setDrugModel(drugModel);
                    return detailsFragment;
                } else if (position == 1) {
                    BrandFragmnet brandFragmnet = new BrandFragmnet();
                    // Both remaining drug tabs are keyed by the drug code.
                    brandFragmnet.setBrandDrugID(mContext, drugModel.getCode());
                    return brandFragmnet;
                } else if (position == 2) {
                    DosageFragment dosageFragment = new DosageFragment();
                    dosageFragment.setCode(drugModel.getCode(), mContext);
                    return dosageFragment;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception, or for a position outside 0 to 2, for either type.
        return new AvailableFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes the array directly, so a position past 2 throws
        // ArrayIndexOutOfBoundsException.
        if (mType.equals("brand"))
            return BRAND_TAB_TITLES[position];
        else
            return DRUG_TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        if (mType.equals("brand"))
            return BRAND_TAB_TITLES.length;
        else
            return DRUG_TAB_TITLES.length;
    }
}
