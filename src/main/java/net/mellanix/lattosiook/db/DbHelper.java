/*
 * An SQLiteOpenHelper that installs a prebuilt database shipped under assets/data/ into the app's
 * databases directory. onCreate and onUpgrade are empty because the schema comes with the copied
 * file. createDatabase copies the file only when it cannot already be opened.
 */
package net.mellanix.lattosiook.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.mellanix.lattosiook.utils.Util;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Version 1 with an empty onUpgrade, so raising this number would not change an installed
     * file.
     */
    private static final int DATABASE_VERSION = 1;
    private Context context;
    private File dirDestinazioneDb;
    private String db_name;
    private String dbPath;

    public DbHelper(Context _context, String name) {
        super(_context, name, null, DATABASE_VERSION);
        this.context = _context;
        this.db_name = name;
        // The path is built from the files directory: "<app dir>/files" loses its last segment and
        // becomes "<app dir>/databases", then the file name is added.
        String destPath = this.context.getFilesDir().getPath();
        destPath = destPath.substring(0, destPath.lastIndexOf("/")) + "/databases";
        this.dirDestinazioneDb = new File(destPath);
        this.dbPath = this.dirDestinazioneDb + "/" + db_name;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies the asset only when checkDataBase fails, and closes the helper's connection in both
     * branches.
     */
    public void createDatabase() throws IOException {
        if (!checkDataBase()) {
            // Opening through the helper first creates the databases directory and an empty file,
            // so the FileOutputStream below can open dbPath; it is closed before the copy replaces it.
            getReadableDatabase();
            close();
            copyDataBase();
            return;
        }
        close();
    }

    /**
     * A file counts as present if it can be opened read-only. Failure to open is treated as
     * absence, whatever the cause.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(this.dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            Util.i("[checkDataBase] - Database does not exist... YET!");
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private void copyDataBase() throws IOException {
        boolean bCopyOk = false;
        // Copies in 1024-byte blocks until read returns -1. try-with-resources closes both streams
        // again on exit, so the explicit close calls below are no harm.
        try (InputStream myInput = this.context.getAssets().open("data/" + this.db_name);
             OutputStream myOutput = new FileOutputStream(this.dbPath)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            bCopyOk = true;
        } catch (Exception e) {
            // A missing or partial file would open later as a database without its tables.
            new File(this.dbPath).delete();
            // Rethrowing the caught Exception compiles under the IOException clause because only
            // an IOException can reach this point.
            throw e;
        } finally {
            if (bCopyOk) {
                Util.i("[copyDataBase] - Database copied OK!");
            }
        }
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
}
