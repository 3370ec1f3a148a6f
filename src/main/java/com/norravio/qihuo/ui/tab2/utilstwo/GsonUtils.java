/*
 * Holds one lazily created GsonBuilder for the whole process. getGson builds a new Gson from it on
 * each call, so adapters added through registerTypeAdapter apply only to Gson instances created
 * afterwards.
 */
package com.norravio.qihuo.ui.tab2.utilstwo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {
    private static GsonBuilder gsonBuilder;

    public static Gson getGson(){
        return getGsonBuilder().create();
    }

    public static void registerTypeAdapter(Type type, Object typeAdapter){
        getGsonBuilder().registerTypeAdapter(type, typeAdapter);
    }

    private static GsonBuilder getGsonBuilder(){
        if(gsonBuilder == null){
            gsonBuilder = new GsonBuilder();

        }
        return gsonBuilder;
    }
}
