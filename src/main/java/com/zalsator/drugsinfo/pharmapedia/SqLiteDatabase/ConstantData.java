/*
 * Names for a SQLite database file and its tables. Each table gets a constant for its own name,
 * followed by constants for its columns, and a few constants hold whole SQL statements. As
 * interface fields they are implicitly public static final. The string values, not the constant
 * names, are what SQL sees, so they must match the database's spelling exactly.
 */
package com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase;

public interface ConstantData {


    public static final String DB_NAME = "pharma.db";
    /**
     * The path ends in a slash, so DB_PATH + DB_NAME produces a full file path ending in
     * /databases/pharma.db without an extra separator.
     */
    public static final String DB_PATH = "/data/data/com.morsoltech.drugsinfo.pharmapedia.pharma/databases/";

    /*
    -------------------------------------------------------
    Company ^_^
     */

    public static final String TABLE_COMPANY = "COMPANY";
    public static final String TABLE_COMPANY_ID = "ID";
    public static final String TABLE_COMPANY_NAME = "NAME";
    public static final String TABLE_COMPANY_ADDRESS = "ADDRESS";
    public static final String TABLE_COMPANY_PHONE = "PHONE";
    public static final String TABLE_COMPANY_FAX = "FAX";
    /**
     * This is a whole SQL statement, not a column name. IF EXISTS turns it into a no-op when
     * COMPANY is absent, so it does not fail on a database without that table.
     */
    public static final String TABLE_COMPANY_DROP = "DROP TABLE IF EXISTS COMPANY";

     /*
    -------------------------------------------------------
    Brand ^_^
     */

    public static final String TABLE_BRAND = "BRAND";
    public static final String TABLE_BRAND_BID = "BID";
    public static final String TABLE_BRAND_BNAME= "BNAME";
    /**
     * BID also names a BRAND_DRUG column below, so a query that joins both tables must qualify it
     * with the table name to avoid an ambiguous-column error.
     */
    public static final String TABLE_BRAND_CID= "CID";

        /*
    -------------------------------------------------------
    Drug ^_^
     */

    public static final String TABLE_DRUG = "DRUG";
    public static final String TABLE_DRUG_CODE = "CODE";
    public static final String TABLE_DRUG_NAME = "NAME";
    public static final String TABLE_DRUG_OVERVIEW = "OVERVIEW";
    /**
     * The value is spelled CHARACTERSTICS, unlike the constant name. The same holds for WARNINING
     * further down. Change a value only together with the column it names.
     */
    public static final String TABLE_DRUG_CHARACTERISTICS = "CHARACTERSTICS";
    public static final String TABLE_DRUG_INDICATIONS = "INDICATIONS";
    public static final String TABLE_DRUG_CONTRAINDICATIONS= "CONTRAINDICATIONS";
    public static final String TABLE_DRUG_INTERACTINOS = "INTERACTIONS";
    public static final String TABLE_DRUG_INTERFERENCE = "INTERFERENCE";
    public static final String TABLE_DRUG_EFFECTS = "EFFECTS";
    public static final String TABLE_DRUG_RISK = "RISK";
    public static final String TABLE_DRUG_WARNING = "WARNINING";
    public static final String TABLE_DRUG_STORAGE= "STORAGE";

    /*
    -------------------------------------------------------
    Adult ^_^
     */

    public static final String TABLE_ADULT = "ADULT";
    /**
     * ADULT, NEONATAL and PAEDRIATIC use identical column names, and CODE also appears in DRUG.
     * Any join among them needs table-qualified columns.
     */
    public static final String TABLE_ADULT_CODE = "CODE";
    public static final String TABLE_ADULT_SINGLE = "SINGLE";
    public static final String TABLE_ADULT_DOSE = "DOSE";
    public static final String TABLE_ADULT_ROUTE = "ROUTE";
    public static final String TABLE_ADULT_INSTRUCTION = "INSTRUCTION";
    public static final String TABLE_ADULT_FREQ = "FREQ";

      /*
    -------------------------------------------------------
    Neonatal ^_^
     */

    public static final String TABLE_NEONATAL = "NEONATAL";
    public static final String TABLE_NEONATAL_CODE = "CODE";
    public static final String TABLE_NEONATAL_SINGLE = "SINGLE";
    public static final String TABLE_NEONATAL_DOSE = "DOSE";
    public static final String TABLE_NEONATAL_ROUTE = "ROUTE";
    public static final String TABLE_NEONATAL_INSTRUCTION = "INSTRUCTION";
    public static final String TABLE_NEONATAL_FREQ = "FREQ";


     /*
    -------------------------------------------------------
    Paedriatic ^_^
     */

    public static final String TABLE_PAEDRIATIC = "PAEDRIATIC";
    public static final String TABLE_PAEDRIATIC_CODE = "CODE";
    public static final String TABLE_PAEDRIATIC_SINGLE = "SINGLE";
    public static final String TABLE_PAEDRIATIC_DOSE = "DOSE";
    public static final String TABLE_PAEDRIATIC_ROUTE = "ROUTE";
    public static final String TABLE_PAEDRIATIC_INSTRUCTION = "INSTRUCTION";
    public static final String TABLE_PAEDRIATIC_FREQ = "FREQ";

    /*
 -------------------------------------------------------
    Brand_Drug ^_^
     */

    public static final String TABLE_BRAND_DRUG = "BRAND_DRUG";
    public static final String TABLE_BRAND_DRUG_NAME = "NAME";
    /**
     * The constant name spells CATAGORY while its value is CATEGORY. Queries use the value.
     */
    public static final String TABLE_BRAND_DRUG_CATAGORY = "CATEGORY";
    public static final String TABLE_BRAND_DRUG_FORM = "FORM";
    public static final String TABLE_BRAND_DRUG_ID = "ID";
    public static final String TABLE_BRAND_DRUG_DUMB = "DUMB";
    public static final String TABLE_BRAND_DRUG_PACKING = "PACKING";
    public static final String TABLE_BRAND_DRUG_TRADEPRICE = "TRADEPRICE";
    public static final String TABLE_BRAND_DRUG_RETAILPRICE = "RETAILPRICE";
    public static final String TABLE_BRAND_DRUG_MG = "MG";
    public static final String TABLE_BRAND_DRUG_DID = "DID";
    public static final String TABLE_BRAND_DRUG_BID = "BID";


    /**
     * Four short tags, one for each pairing of favourite or recent with brands or generics. The
     * constant names spell GENRICS while the values spell generics.
     */
    public static final String TABLE_FAVOURITE_GENRICS_TYPE = "fav_generics";
    public static final String TABLE_FAVOURITE_BRANDS_TYPE = "fav_brands";
    public static final String TABLE_RECENTS_BRANDS_TYPE = "rec_brands";
    public static final String TABLE_RECENTS_GENRICS_TYPE = "rec_generics";



    public static final String TABLE_RECENTS = "RECENTS_FAVOURITE";
    /**
     * SQLite matches column names case-insensitively, so these lower-case id and name values
     * address the ID and NAME columns created below.
     */
    public static final String TABLE_RECENTS_ID = "id";
    public static final String TABLE_RECENTS_NAME = "name";
    public static final String TABLE_RECENTS_TYPE = "type";

    /**
     * Concatenation gives CREATE TABLE RECENTS_FAVOURITE (ID INTEGER PRIMARY KEY,NAME
     * VARCHAR(50));. In SQLite an INTEGER PRIMARY KEY is the rowid alias, so ID is assigned when
     * an insert omits it. VARCHAR(50) does not limit the length of stored text.
     */
    public static final String TABLE_RECENTS_QUERY="CREATE TABLE "+TABLE_RECENTS+" (" +
            "ID INTEGER PRIMARY KEY,NAME VARCHAR(50));";
}
