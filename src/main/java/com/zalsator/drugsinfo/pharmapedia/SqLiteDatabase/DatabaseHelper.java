/*
 * Serves a read-mostly SQLite drug reference that ships as an asset named pharma.db.
 * createDatabase copies that asset into the app's database path the first time, and
 * SQLiteOpenHelper then opens the copy, so onCreate and onUpgrade build nothing. Query methods
 * read the BRAND, DRUG, COMPANY, ADULT, NEONATAL, PAEDRIATIC and BRAND_DRUG tables into model
 * objects. RECENTS_FAVOURITE is the only table the class writes, inserting and deleting rows keyed
 * by id and type. Each query and write method reassigns the shared db field and, on its normal
 * path, closes its cursor but never the database. createDatabase must run before any query, or the
 * helper opens an empty database with none of these tables.
 */
package com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalsator.drugsinfo.pharmapedia.Models.AdultModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.NeonatalModel;
import com.zalsator.drugsinfo.pharmapedia.Models.PaedriaticModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared handle, reassigned at the start of each query or write. getCompany and getBrand both
     * set it, so it holds whatever handle the helper returned most recently.
     */
    SQLiteDatabase db;
    /**
     * Source of the asset manager and the database path used by checkDataBase, copyDataBase and
     * db_delete.
     */
    private Context context;
    /**
     * Stores the context only. The database is not opened here, so the first open happens in
     * whichever method first calls getReadableDatabase or getWritableDatabase.
     */
    public DatabaseHelper(Context context) {


        // This name must match both the asset opened in copyDataBase and the name passed to
        // getDatabasePath. The version stays 1, and raising it would run only the empty onUpgrade.
        super(context, "pharma.db", null, 1);
        this.context=context;
    }


    /**
     * Left empty because the tables come from the copied asset. If SQLiteOpenHelper creates a
     * fresh file, as createDatabase triggers before copying, that file has no tables until the
     * copy overwrites it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads every BRAND row in whatever order SQLite returns and maps the BID, BNAME and CID
     * columns, looked up by name, to a BrandModel. The do-while reads the first row before it
     * tests moveToNext, so it relies on moveToFirst having found a row. A list that ends up empty
     * is reported as null, so callers test for null rather than for an empty list.
     */
    public ArrayList<BrandModel> getAllBrands() {
        ArrayList<BrandModel> brand = new ArrayList<BrandModel>();
        db = this.getReadableDatabase();
        // All-null arguments to query mean every column and every row, with no WHERE, grouping or
        // ORDER BY.
        Cursor cursor = db.query("BRAND", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            String id=cursor.getString(cursor.getColumnIndex("BID"));
            String name=cursor.getString(cursor.getColumnIndex("BNAME"));
            String cid=cursor.getString(cursor.getColumnIndex("CID"));
            brand.add(new BrandModel(id,name,cid));
        } while (cursor.moveToNext());
        cursor.close();
        if (brand.size() > 0) {
            return brand;
        } else {
            return null;
        }
    }
    /**
     * Full-table pattern as in getAllBrands, applied to DRUG, building one DrugModel per row from
     * twelve columns looked up by name. The warning text comes from the column spelled WARNINING,
     * and getColumnIndex finds it only while that spelling matches the table.
     */
    public ArrayList<DrugModel> getDrugData() {
        ArrayList<DrugModel> drug = new ArrayList<DrugModel>();
        db=this.getReadableDatabase();
        Cursor cursor = db.query("DRUG",null, null, null, null,null,null);
        cursor.moveToFirst();
        do{
            String code=cursor.getString(cursor.getColumnIndex("CODE"));
            String name=cursor.getString(cursor.getColumnIndex("NAME"));
            String overview=cursor.getString(cursor.getColumnIndex("OVERVIEW"));
            String characterstics=cursor.getString(cursor.getColumnIndex("CHARACTERSTICS"));
            String indications=cursor.getString(cursor.getColumnIndex("INDICATIONS"));
            String contraindications=cursor.getString(cursor.getColumnIndex("CONTRAINDICATIONS"));
            String interactions=cursor.getString(cursor.getColumnIndex("INTERACTIONS"));
            String interference=cursor.getString(cursor.getColumnIndex("INTERFERENCE"));
            String effects=cursor.getString(cursor.getColumnIndex("EFFECTS"));
            String risk=cursor.getString(cursor.getColumnIndex("RISK"));
            String warning=cursor.getString(cursor.getColumnIndex("WARNINING"));
            String storage=cursor.getString(cursor.getColumnIndex("STORAGE"));
            drug.add(new DrugModel(code,name,overview,characterstics,indications,contraindications,interactions,interference,effects,risk,warning,storage));
        }
        while (cursor.moveToNext());
        cursor.close();
        if (drug.size()>0){
            return drug;
        }else {
            return null;
        }

    }

    /**
     * Returns the DRUG rows whose CODE equals code, sorted by NAME, or null when none match. With
     * no match, moveToFirst fails, the first getString throws, the catch prints the trace, and the
     * empty list becomes null. An exception partway through keeps the rows already added.
     * String.valueOf binds a null code as the text "null".
     */
    public ArrayList<DrugModel> getDrugs(String code) {


        ArrayList<DrugModel> drug = new ArrayList<DrugModel>();
        // The ? placeholder is filled from the selection-args array, so code is bound as a value
        // and never spliced into the SQL text.
        String query = "select * from DRUG where CODE=? order by NAME";
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(code)});
        if (cursor!=null) {
            try {
                cursor.moveToFirst();
                do {
                    String code1=cursor.getString(cursor.getColumnIndex("CODE"));
                    String name=cursor.getString(cursor.getColumnIndex("NAME"));
                    String overview=cursor.getString(cursor.getColumnIndex("OVERVIEW"));
                    String characterstics=cursor.getString(cursor.getColumnIndex("CHARACTERSTICS"));
                    String indications=cursor.getString(cursor.getColumnIndex("INDICATIONS"));
                    String contraindications=cursor.getString(cursor.getColumnIndex("CONTRAINDICATIONS"));
                    String interactions=cursor.getString(cursor.getColumnIndex("INTERACTIONS"));
                    String interference=cursor.getString(cursor.getColumnIndex("INTERFERENCE"));
                    String effects=cursor.getString(cursor.getColumnIndex("EFFECTS"));
                    String risk=cursor.getString(cursor.getColumnIndex("RISK"));
                    String warning=cursor.getString(cursor.getColumnIndex("WARNINING"));
                    String storage=cursor.getString(cursor.getColumnIndex("STORAGE"));
                    drug.add(new DrugModel(code1, name, overview, characterstics, indications,contraindications,interactions,interference,effects,risk,warning,storage));
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.close();
        }
        if (drug.size() > 0) {
            return drug;
        } else {
            return null;
        }
    }

    /**
     * Full scan of COMPANY into CompanyModel objects, with the same shape and the same
     * null-for-empty result as getAllBrands.
     */
    public ArrayList<CompanyModel> getAllCompanies() {
        ArrayList<CompanyModel> company = new ArrayList<CompanyModel>();
        db=this.getReadableDatabase();
        Cursor cursor = db.query("COMPANY",null, null, null, null,null,null);
        cursor.moveToFirst();
        do{
            String id=cursor.getString(cursor.getColumnIndex("ID"));
            String name=cursor.getString(cursor.getColumnIndex("NAME"));
            String address=cursor.getString(cursor.getColumnIndex("ADDRESS"));
            String phone=cursor.getString(cursor.getColumnIndex("PHONE"));
            String fax=cursor.getString(cursor.getColumnIndex("FAX"));
            company.add(new CompanyModel(id,name,address,phone,fax));
        }
        while (cursor.moveToNext());
        cursor.close();
        if (company.size()>0){
            return company;
        }else {
            return null;
        }

    }
    /**
     * Collects the ADULT dosing rows for one drug CODE. Unlike getDrugs, it returns an empty list
     * rather than null when nothing matches, because the exception from reading a missing row is
     * swallowed. Each model stores the code argument, not the row's CODE column.
     */
    public  ArrayList<AdultModel> getAdultDrug(String code){
        ArrayList<AdultModel> adult=new ArrayList<AdultModel>();
        String query = "select * from ADULT where CODE=?";
        db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(code)});
        if (cursor!=null){
            try {
                cursor.moveToFirst();
                do {
                    // toString on a null column throws a NullPointerException, which leaves the
                    // loop through the catch. Rows read before the null are kept and the remaining
                    // rows are dropped.
                    String dose=cursor.getString(cursor.getColumnIndex("DOSE")).toString();
                    String single=cursor.getString(cursor.getColumnIndex("SINGLE")).toString();
                    String freq=cursor.getString(cursor.getColumnIndex("FREQ")).toString();
                    String route=cursor.getString(cursor.getColumnIndex("ROUTE")).toString();
                    String ins=cursor.getString(cursor.getColumnIndex("INSTRUCTION")).toString();
                    AdultModel adultModel=new AdultModel(dose,single,freq,route,ins,code);
                    adult.add(adultModel);
                    // Logs the running count after each row is added.
                    Log.d("TAGG", "getAdultDrug: "+adult.size());
                }
                while (cursor.moveToNext());
            }catch (Exception e){

            }
        }
        cursor.close();
        return adult;
    }

    /**
     * Works like getAdultDrug on the NEONATAL table, except that no toString is applied. A null
     * column therefore reaches the model as null instead of ending the loop.
     */
    public  ArrayList<NeonatalModel> getNeonatalDrug(String code){
        ArrayList<NeonatalModel> neonatal=new ArrayList<NeonatalModel>();
        String query = "select * from NEONATAL where CODE=?";
        db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(code)});
        if (cursor!=null){
            try {
                cursor.moveToFirst();
                do {
                    String dose=cursor.getString(cursor.getColumnIndex("DOSE"));
                    String single=cursor.getString(cursor.getColumnIndex("SINGLE"));
                    String freq=cursor.getString(cursor.getColumnIndex("FREQ"));
                    String route=cursor.getString(cursor.getColumnIndex("ROUTE"));
                    String ins=cursor.getString(cursor.getColumnIndex("INSTRUCTION"));
                    NeonatalModel neonatalModel=new NeonatalModel(dose,single,freq,route,ins,code);
                    neonatal.add(neonatalModel);
                }
                while (cursor.moveToNext());
            }catch (Exception e){

            }
        }
        cursor.close();
        return neonatal;
    }

    /**
     * Works like getAdultDrug on the PAEDRIATIC table, including the toString calls that stop the
     * loop at the first row with a null column.
     */
    public  ArrayList<PaedriaticModel> getPaedriaticDrug(String code){
        ArrayList<PaedriaticModel> paedriatic=new ArrayList<PaedriaticModel>();
        String query = "select * from PAEDRIATIC where CODE=?";
        db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(code)});
        if (cursor!=null){
            try {
                cursor.moveToFirst();
                do {
                    String dose=cursor.getString(cursor.getColumnIndex("DOSE")).toString();
                    String single=cursor.getString(cursor.getColumnIndex("SINGLE")).toString();
                    String freq=cursor.getString(cursor.getColumnIndex("FREQ")).toString();
                    String route=cursor.getString(cursor.getColumnIndex("ROUTE")).toString();
                    String ins=cursor.getString(cursor.getColumnIndex("INSTRUCTION")).toString();
                    PaedriaticModel paedriaticModel=new PaedriaticModel(dose,single,freq,route,ins,code);
                    paedriatic.add(paedriaticModel);
                }
                while (cursor.moveToNext());
            }catch (Exception e){

            }
        }
        cursor.close();
        return paedriatic;
    }

    // Copies the bundled database from the assets when it is not present yet
    public void createDatabase() throws IOException{
        // This first check only logs. The decision to copy is made by the second check below.
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.v("DB Exists", "db exists");
        }

        boolean dbExist1 = checkDataBase();
        if (!dbExist1)
        {
            // Opening the helper once makes SQLiteOpenHelper create the database file, and with it
            // its folder, at the path copyDataBase writes to. The helper is closed again before
            // the copy so that no open connection sits on the file being replaced.
            this.getReadableDatabase();

            try
            {
                this.close();
                copyDataBase();
            }
            catch (IOException e) {
                // An IOException from the copy is turned into an unchecked Error, which callers
                // catching IOException will not catch.
                throw new Error("Error copying database" + e);
            }
        }
    }

    /**
     * Tests only that a file exists at the database path. An empty or partly copied file counts as
     * present and stops createDatabase from copying again.
     */
    private boolean checkDataBase() {
        boolean exists = false;

        try {
            // The existence check, copyDataBase and db_delete all ask the context for the path of
            // the "pharma.db" named in the constructor, which is where SQLiteOpenHelper keeps it.
            String myPath = context.getDatabasePath("pharma.db").getPath();
            exists = new File(myPath).exists();
        } catch (SQLiteException e) {
        }
        return exists;
    }

    /**
     * Streams the asset over the database file, replacing anything already there. Each pass writes
     * exactly the length bytes that read returned, and the loop stops when read signals the end of
     * the asset.
     */
    private void copyDataBase() throws IOException {
        InputStream myInput = context.getAssets().open("pharma.db");
        String outFileName = context.getDatabasePath("pharma.db").getPath();
        // FileOutputStream truncates an existing file, so the empty database created in
        // createDatabase is fully replaced.
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[2024];
        int length;
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Removes the database file if one exists, so the next createDatabase call copies the asset
     * afresh. Rows written to RECENTS_FAVOURITE are lost with the file.
     */
    public void db_delete() {
        File file = context.getDatabasePath("pharma.db");

        if(file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }


    /**
     * Lists the BRAND_DRUG rows for one brand id, sorted by NAME, and returns an empty list when
     * none match. Columns are read by position, so the eleven fields depend on the table's column
     * order: position 0 is taken as the name and positions 9 and 10 as the drug and brand ids.
     */
    public ArrayList<BrandDrugModel> getBrandDrugModels(String bid) {


        ArrayList<BrandDrugModel> drug = new ArrayList<BrandDrugModel>();
        String query = "select * from BRAND_DRUG where BID=? order by NAME";
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bid)});
        try
        {

            cursor.moveToFirst();
            do {
                // select * returns columns in table-definition order, and that order is what makes
                // these fixed indexes line up with the model's fields.
                String name=cursor.getString(0);
                String category=cursor.getString(1);
                String form=cursor.getString(2);
                String id=cursor.getString(3);
                String dumb=cursor.getString(4);
                String packing=cursor.getString(5);
                String tradePrice=cursor.getString(6);
                String retailPrice=cursor.getString(7);
                String mg=cursor.getString(8);
                String dId=cursor.getString(9);
                String bId=cursor.getString(10);
                drug.add(new BrandDrugModel(name, category, form, id, dumb, packing, tradePrice, retailPrice, mg, dId, bId));
            }
            while (cursor.moveToNext());
        }

        catch (Exception e)
        {

        }
        cursor.close();

        return drug;
    }
    /**
     * Uses the same positional mapping as getBrandDrugModels but filters on DID instead of BID, so
     * it lists every brand row of one drug, sorted by NAME.
     */
    public ArrayList<BrandDrugModel> getBrandDrugModelByDrugId(String drugId) {


        ArrayList<BrandDrugModel> drug = new ArrayList<BrandDrugModel>();
        String query = "select * from BRAND_DRUG where DID=? order by NAME";
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(drugId)});
        try
        {

            cursor.moveToFirst();
            do {
                String name=cursor.getString(0);
                String category=cursor.getString(1);
                String form=cursor.getString(2);
                String id=cursor.getString(3);
                String dumb=cursor.getString(4);
                String packing=cursor.getString(5);
                String tradePrice=cursor.getString(6);
                String retailPrice=cursor.getString(7);
                String mg=cursor.getString(8);
                String dId=cursor.getString(9);
                String bId=cursor.getString(10);
                drug.add(new BrandDrugModel(name, category, form, id, dumb, packing, tradePrice, retailPrice, mg, dId, bId));
            }
            while (cursor.moveToNext());
        }

        catch (Exception e)
        {

        }
        cursor.close();

        return drug;
    }

    /**
     * The company is found through the brand's CID. When several rows match, the last one read is
     * returned.
     */
    public CompanyModel getCompany(String bid) {
        db = this.getReadableDatabase();



        // getBrand runs its own query and closes its cursor before this one opens. An unknown
        // brand yields null with no COMPANY query at all.
        BrandModel brandModel = getBrand(bid);
        CompanyModel company = null;
        if (brandModel != null){
            String query = "select * from COMPANY where ID=? order by NAME";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(brandModel.getcId())});

            // moveToFirst guards the do-while here, so an unknown CID leaves company null instead
            // of throwing.
            if (cursor.moveToFirst()) do {
                String id=cursor.getString(cursor.getColumnIndex("ID"));
                String name=cursor.getString(cursor.getColumnIndex("NAME"));
                String address=cursor.getString(cursor.getColumnIndex("ADDRESS"));
                String phone=cursor.getString(cursor.getColumnIndex("PHONE"));
                String fax=cursor.getString(cursor.getColumnIndex("FAX"));
                company = new CompanyModel(id, name, address, phone, fax);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return company;
    }

    /**
     * When several rows match, the last one read wins.
     */
    public BrandModel getBrand(String bid) {
        BrandModel brandModel = null;

        db = this.getReadableDatabase();
        String query = "select * from BRAND where BID=? order by BNAME";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bid)});

        // With no matching row, brandModel stays null.
        if (cursor.moveToFirst()) do {
            String id=cursor.getString(cursor.getColumnIndex("BID"));
            String name=cursor.getString(cursor.getColumnIndex("BNAME"));
            String cid=cursor.getString(cursor.getColumnIndex("CID"));
            brandModel = new BrandModel(id, name, cid);

        } while (cursor.moveToNext());
        cursor.close();
        return brandModel;
    }

    /**
     * Returns only the first BRAND_DRUG row of the brand in NAME order, using the same column
     * positions as getBrandDrugModels. With no row, the first getString throws and the method
     * returns null.
     */
    public BrandDrugModel getBrandDrugModel(String bid) {
        String query = "select * from BRAND_DRUG where BID=? order by NAME";
        db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bid)});
        BrandDrugModel brandDrug=null;
        try
        {
            cursor.moveToFirst();

            String name=cursor.getString(0);
            String category=cursor.getString(1);
            String form=cursor.getString(2);
            String id=cursor.getString(3);
            String dumb=cursor.getString(4);
            String packing=cursor.getString(5);
            String tradePrice=cursor.getString(6);
            String retailPrice=cursor.getString(7);
            String mg=cursor.getString(8);
            String dId=cursor.getString(9);
            String bId=cursor.getString(10);
            brandDrug = new BrandDrugModel(name, category, form, id, dumb, packing, tradePrice, retailPrice, mg, dId, bId);

        }

        catch (Exception e)
        {

        }
        cursor.close();
        return brandDrug;
    }

    /**
     * Rows come ordered by NAME. The ids list is used to skip an id already added. So when an id
     * appears more than once, the copy first by name is kept. An exception on a row, such as a
     * null column hitting toString, skips only that row.
     */
    public ArrayList<BrandRecentModel> getRecentModels(String type) {
        // Example: rows (7, A), (3, B), (7, C), read in that name order, give two models, id 7
        // named A and then id 3 named B, and C is dropped. contains is a linear scan, so each
        // check grows with the number of ids already kept.
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<BrandRecentModel> brandRecent = new ArrayList<BrandRecentModel>();
        String query = "select * from RECENTS_FAVOURITE where TYPE=? order by NAME";
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type)});
        if (cursor != null) {

            // When no row matches, moveToFirst fails, the first getString throws inside the
            // per-row catch, moveToNext then returns false, and an empty list comes back.
            cursor.moveToFirst();
            do {
                try {
                    String id = cursor.getString(0).toString();
                    String name = cursor.getString(1).toString();
                    String type1 = cursor.getString(2).toString();

                    BrandRecentModel brandModel = new BrandRecentModel(id, name, type1);
                    // skip ids that were already added
                    if (!ids.contains(brandModel.getId())) {
                        brandRecent.add(brandModel);
                        ids.add(brandModel.getId());
                    }

                } catch (Exception e) {

                }

            } while (cursor.moveToNext());
            cursor.close();
        }
        return brandRecent;
    }

    /**
     * Inserts one row holding the model's id, name and type. The row id that insert returns is
     * ignored, so the caller gets no signal about whether the row was stored.
     */
    public void setRecentBrand(BrandRecentModel brandRecentModel) {

        ContentValues values = new ContentValues();
        // These lowercase keys match the uppercase column names used in the queries because SQLite
        // compares column names without regard to case.
        values.put("id", brandRecentModel.getId());
        values.put("name", brandRecentModel.getName());
        values.put("type", brandRecentModel.getType());

        db = this.getWritableDatabase();
        try {
            db.insert("RECENTS_FAVOURITE", null, values);
        } catch (SQLiteConstraintException s) {

        }

    }

    /**
     * Reports whether at least one RECENTS_FAVOURITE row has this id and type. A missing row makes
     * the first getString throw, the catch leaves brandRecent null, and the method returns false.
     * The model exists only to serve as that flag and to feed the log line.
     */
    public boolean  getFavouriteBrandModel(String id, String type)
    {

        String query="Select * from RECENTS_FAVOURITE where id=? AND type=?";
        db=this.getReadableDatabase();


        BrandRecentModel brandRecent=null;
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id), String.valueOf(type)});

        if (cursor!=null){

            try {
                cursor.moveToFirst();
                String id1 = cursor.getString(0);
                String name = cursor.getString(1);
                String type1 = cursor.getString(2);
                brandRecent=new BrandRecentModel(id1, name, type1);
                Log.d("TAGG", "getFavouriteBrandModel: "+id1+" "+name+" "+type1);

            } catch (Exception e) {

            }
            cursor.close();
        }

        return brandRecent != null;
    }

    /**
     * Performs the same id-and-type existence check as getFavouriteBrandModel, without the log
     * line.
     */
    public boolean getBrandRecentModel(String id, String type)
    {

        String query="Select * from RECENTS_FAVOURITE where id=? AND type=?";
        db=this.getReadableDatabase();


        BrandRecentModel brandRecent=null;
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id), String.valueOf(type)});

        if (cursor!=null){

            try {
                cursor.moveToFirst();
                String id1 = cursor.getString(0);
                String name = cursor.getString(1);
                String type1 = cursor.getString(2);
                brandRecent=new BrandRecentModel(id1, name, type1);

            } catch (Exception e) {

            }
            cursor.close();
        }

        return brandRecent != null;
    }


    /**
     * Returns the first DRUG row whose CODE equals drug_id. When none match, the failed read is
     * caught before drug is assigned, so the result is null.
     */
    public DrugModel getDrugByID(String drug_id){
        DrugModel drug=null;
        String query="select * from DRUG where CODE=?";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(drug_id)});
        if (cursor!=null){
            try {
                cursor.moveToFirst();
                String code=cursor.getString(cursor.getColumnIndex("CODE"));
                String name=cursor.getString(cursor.getColumnIndex("NAME"));
                String overview=cursor.getString(cursor.getColumnIndex("OVERVIEW"));
                String characterstics=cursor.getString(cursor.getColumnIndex("CHARACTERSTICS"));
                String indications=cursor.getString(cursor.getColumnIndex("INDICATIONS"));
                String contraindications=cursor.getString(cursor.getColumnIndex("CONTRAINDICATIONS"));
                String interactions=cursor.getString(cursor.getColumnIndex("INTERACTIONS"));
                String interference=cursor.getString(cursor.getColumnIndex("INTERFERENCE"));
                String effects=cursor.getString(cursor.getColumnIndex("EFFECTS"));
                String risk=cursor.getString(cursor.getColumnIndex("RISK"));
                String warning=cursor.getString(cursor.getColumnIndex("WARNINING"));
                String storage=cursor.getString(cursor.getColumnIndex("STORAGE"));
                drug = new DrugModel(code, name, overview, characterstics
                        , indications,contraindications,interactions,interference,effects,risk,warning,storage);


            } catch (Exception e) {

            }
            cursor.close();
        }



        return drug;


    }


    /**
     * Deletes every row with this id whatever its type, so an id stored under two types loses both
     * rows.
     */
    public void deleteFavourite(BrandRecentModel drugModel) {
        String query="delete from RECENTS_FAVOURITE where id=?";
        db=this.getWritableDatabase();
        try {
            // execSQL with bind args keeps the id a bound value. An SQLException is caught, so a
            // failed delete is skipped without reaching the caller.
            db.execSQL(query, new Object[]{String.valueOf(drugModel.getId())});
        }catch (SQLException s){

        }

    }


    /**
     * Clears every row whose type equals the given key and leaves rows of other types untouched.
     */
    public void deleteAllRecentBrands(String brand_recent_key) {

        String query="delete from RECENTS_FAVOURITE where type=?";
        db=this.getWritableDatabase();
        try {
            db.execSQL(query, new Object[]{String.valueOf(brand_recent_key)});
        }catch (SQLException s){

        }
    }

}
