package com.dalvanix.library.loader;

import android.support.v4.content.CursorLoader;

public class PhotoDirectoryLoader extends CursorLoader {

    /**
     * Protected and passes no Context, so only subclasses or package code create it.
     */
    protected PhotoDirectoryLoader() {
        super(null);
    }
}
