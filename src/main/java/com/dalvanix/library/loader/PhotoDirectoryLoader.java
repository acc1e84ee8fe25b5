package com.dalvanix.library.loader;

import android.content.Context;
import android.support.v4.content.CursorLoader;

public class PhotoDirectoryLoader extends CursorLoader {

    /**
     * Protected, so only subclasses or package code create it, with the Context the loader needs.
     */
    protected PhotoDirectoryLoader(Context context) {
        super(context);
    }
}
