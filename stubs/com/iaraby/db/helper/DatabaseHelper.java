package com.iaraby.db.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement (stubs/) for the iaraby db helper library, which no reachable registry serves: an
 * SQLiteOpenHelper over a database that ships as an asset of the same name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Config config;

    public DatabaseHelper(Config config) {
        super(config.context, config.name, null, config.version);
        this.config = config;
    }

    /**
     * Copies the asset to the app's database path, only when no database is there yet, so that
     * what the app wrote into it survives the next open.
     */
    public void createDatabase() throws IOException {
        File file = config.context.getDatabasePath(config.name);
        if (file.exists())
            return;
        file.getParentFile().mkdirs();
        InputStream in = config.context.getAssets().open(config.name);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
        } finally {
            in.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema comes with the copied asset.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
