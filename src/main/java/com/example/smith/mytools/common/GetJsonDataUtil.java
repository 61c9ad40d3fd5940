/*
 * Reads a whole assets file as UTF-8 text and returns it as one string.
 */
package com.example.smith.mytools.common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 读取 assets 下的 json 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8")) {
            // Reads up to 4096 characters at a time; for example, a 10,000-character file takes
            // reads of 4096, 4096 and 1808.
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
