package com.iaraby.db.helper;

import android.content.Context;

/**
 * Replacement (stubs/) for the iaraby db helper library, which no reachable registry serves: names
 * a database shipped in the app's assets, its version and the context that opens it.
 */
public class Config {
    final String name;
    final int version;
    final Context context;

    public Config(String name, int version, Context context) {
        this.name = name;
        this.version = version;
        this.context = context;
    }
}
