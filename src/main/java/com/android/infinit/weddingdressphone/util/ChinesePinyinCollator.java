/*
 * Builds CompareChinese comparators whose ordering comes from a rules string stored in the raw
 * resource guize. Each getInstance call reads the resource again and replaces the shared static
 * comparator.
 */
package com.android.infinit.weddingdressphone.util;

import android.content.res.Resources;
import android.util.Log;

import com.android.infinit.weddingdressphone.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class ChinesePinyinCollator {
    private static CompareChinese collator;
    private static final String tag = "ChinesePinyinCollator";

    /**
     * 获取排序对象
     * 
     * @param res
     *            Resources
     * @param type
     *            排序类型 0拼音排序， 其他直接按规则排序
     */
    public static CompareChinese getInstance(Resources res, byte type) {
        // If reading fails, rules is null. The comparator then falls back to plain string
        // comparison, because its offset lookup throws.
        String rules = getRules(res);
        collator = new CompareChinese(rules, type);
        return collator;
    }

    /**
     * 获取拼音字符串
     * 
     * @param res
     */
    private static String getRules(Resources res) {
        // Reads the whole resource as text in blocks of 4096 characters, decoded with the
        // platform's default charset.
        StringBuilder rules = new StringBuilder();
        InputStream in = null;
        try {
            in = res.openRawResource(R.raw.guize);
            InputStreamReader reader = new InputStreamReader(in);
            StringWriter output = new StringWriter();
            int buffer_size = 1024 * 4;
            char[] buffer = new char[buffer_size];
            long count = 0;
            int n = 0;
            while ((n = reader.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                count += n;
            }
            rules.append(output.toString());
            String rulesText = rules.toString();
            return rulesText;
        } catch (Exception e) {
            Log.e(tag, "Read chinese_pinyin ERROR:" + e.getMessage());
            return null;
        } finally {
            // The stream is closed on every path, and an error while closing is swallowed.
            try {
                if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
                in = null;
            }
        }
    }
}
