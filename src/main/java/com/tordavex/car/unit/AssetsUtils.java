/*
 * Reads text files from the app's assets and looks up mipmap resource ids by name. Both methods
 * get their Context from Quareto.getApplication() rather than taking it from the caller.
 */
package com.tordavex.car.unit;

import android.content.Context;
import android.content.res.AssetManager;

import com.tordavex.car.base.Quareto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtils {

    /**
     * Joins the asset's lines with their line breaks dropped. On an IOException it prints the
     * stack trace and returns whatever was read so far, which is an empty string if opening the
     * asset failed. It does not throw.
     */
    public static String getAssetsString(String fileName) {

        Context context = Quareto.getApplication().getApplicationContext();

        StringBuilder returnString = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader br =null;

        try {
            br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = null;

            while ((line=br.readLine()) !=null){
                returnString.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // br is still null when assetManager.open throws, so only a reader that was actually
            // created gets closed.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return returnString.toString();
    }

    public static int getMipmapResourceID(String fileName){
        Context context = Quareto.getApplication().getApplicationContext();
        // getIdentifier returns 0 when no mipmap has this name, so callers get 0 instead of an
        // exception.
        return context.getResources().getIdentifier(fileName,"mipmap",context.getPackageName());
    }
}
