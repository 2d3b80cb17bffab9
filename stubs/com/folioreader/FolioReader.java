package com.folioreader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in (stubs/) for the FolioReader EPUB reader, which no reachable registry serves and which
 * is not rebuilt here: it hands a book on to whatever app views EPUB files.
 */
public class FolioReader {
    private static FolioReader instance;

    public static FolioReader get() {
        if (instance == null)
            instance = new FolioReader();
        return instance;
    }

    public void openBook(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "application/epub+zip");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext().startActivity(intent);
    }

    // Like the library, it finds the application context by itself: the app never hands it one.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
