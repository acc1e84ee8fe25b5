/*
 * Reads a whole file under the app's assets into one string, line by line.
 */
package com.lorvalin.energy.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * AssetReader是用来读取assets下的相应文件
 */
public class AssetReader {
    public AssetReader() {
    }


    /**
     * 读取assets下的文件
     * @param context 上下文
     * @param fileName 文件名
     */
    public String readAsset(Context context, String fileName) {
        StringBuilder buf=new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream json = assetManager.open(fileName);
            BufferedReader in=new BufferedReader(new InputStreamReader(json));
            String str;
            while ((str=in.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with no separator: a file
                // holding the lines a and b comes back as ab.
                buf.append(str);
            }
            in.close();
        } catch(IOException e){
            // On an IOException the text read so far is returned, or an empty string if the file
            // could not be opened.
            e.printStackTrace();
        }
        return  buf.toString();
    }
}
