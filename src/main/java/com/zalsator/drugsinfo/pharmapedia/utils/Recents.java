/*
 * Holds the selected brand-drug, drug, brand and company models in public static fields that any
 * class can set or read. Each field stays null until assigned and keeps its value until it is
 * overwritten.
 */
package com.zalsator.drugsinfo.pharmapedia.utils;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;

public class Recents {
    public static BrandDrugModel BRAND_DRUG_MODEL_SELECTED;
    public static DrugModel DRUG_MODEL_SELECTED;
    public static BrandModel BRAND_MODEL_SELECTED;
    public static CompanyModel COMPANY_MODEL;
}
