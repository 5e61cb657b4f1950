/*
 * Manages a single-table SQLite database. Each row holds title, author and pages text columns plus
 * an auto-incrementing _id. SQLiteOpenHelper opens the file on the first getWritableDatabase or
 * getReadableDatabase call, runs onCreate for a new file and runs onUpgrade when DATABASE_VERSION
 * rises. addBook, updateData and deleteOneRow report their outcome with dialogs or toasts built on
 * the stored context, so that context must be able to show UI. Lookups by title support both
 * deletion and the existence check.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

class MyDatabaseHelper extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "BookLibrary.db";
    /**
     * Raising this number makes the next open run onUpgrade, which drops the table together with
     * its rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final  String TABLE_NAME = "my_library";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TITLE = "book_title";
    private static final String COLUMN_AUTHOR ="book_author" ;
    private static final String COLUMN_PAGES = "book_pages";

    private Context context;

    MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // AUTOINCREMENT keeps _id values from being reused after rows are deleted.
        String query = "CREATE TABLE " + TABLE_NAME +
                " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_TITLE + " TEXT, " +
                COLUMN_AUTHOR + " TEXT, " +
                COLUMN_PAGES + " TEXT);";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

       // An upgrade discards every stored row and rebuilds an empty table with the current schema.
       db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
       onCreate(db);

    }

    void addBook(String title, String author, String pages){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_TITLE, title);
        cv.put(COLUMN_AUTHOR, author);
        cv.put(COLUMN_PAGES, pages);

        // insert returns the new row id, or -1 on failure, and that value picks the dialog shown.
        long result = db.insert(TABLE_NAME,null, cv);

        if( result == -1 ){
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Something went wrong!")
                    .show();


        }else {

            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Good job!")
                    .setContentText("Added Successfully!!")
                    .show();

        }

    }

    /**
     * Returns a cursor over every row; the caller iterates it and closes it. It stays null only if
     * getReadableDatabase returned null.
     */
    Cursor readAllData(){

        String query = "SELECT * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        if(db != null){

            cursor = db.rawQuery(query, null);

        }

        return cursor;

    }

    void  updateData(String row_id, String title, String author, String pages){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COLUMN_TITLE, title);
        cv.put(COLUMN_AUTHOR, author);
        cv.put(COLUMN_PAGES, pages);

        // update returns the number of rows changed, so 0 means no row had that _id.
        long result = db.update(TABLE_NAME, cv, "_id=?", new String[]{row_id});

        if(result <= 0){

            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();

        }else{

            Toast.makeText(context, "Updated Successfully!", Toast.LENGTH_SHORT).show();

        }

    }

    void deleteOneRow(String row_id){

        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched on book_title, so the argument is compared with titles, and every row
        // with an equal title is deleted; the result counts them.
        long result = db.delete(TABLE_NAME, "book_title=?", new String[]{row_id});
        if(result <= 0 ){

            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Failed to Delete.!")
                    .show();

        }else{

            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Deleted!")
                    .setContentText("This Number has been removed!")
                    .show();

        }


    }

    void deleteAllData(){

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, and the AUTOINCREMENT counter keeps its value.
        db.execSQL("DELETE FROM " + TABLE_NAME);

    }



    /**
     * The argument is bound as the book_title value to match. If two rows share a title, count is
     * 2 and the result is still true; 0 gives false.
     */
    boolean isValueExist(String columnName) {
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT * FROM " + TABLE_NAME + " WHERE book_title = ?";
        String selectionArgs[] = {columnName};
        Cursor cursor = db.rawQuery(sqlQuery, selectionArgs);
        int count = cursor.getCount();
        cursor.close();
        // it will return row exist or not
        isExist = count >= 1;
        return isExist;
    }

}
