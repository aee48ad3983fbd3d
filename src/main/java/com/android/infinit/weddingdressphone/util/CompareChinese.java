/*
 * Orders strings by where each of their characters first appears in a rules string. With type 0,
 * both strings are first converted with HanziToPinyin.
 */
package com.android.infinit.weddingdressphone.util;

import java.util.Comparator;

public class CompareChinese implements Comparator<String> {
    private String rule;
    private byte type = 0;

    public CompareChinese(String rule, byte type) {
        super();
        this.rule = rule;
        this.type = type;
    }

    /**
     * Compares one UTF-16 unit at a time. With the rule "abc", comparing "ba" with "bc" ties at
     * index 0 and gives 0 − 2 = −2 at index 1. A character missing from the rule gets −1 and so
     * sorts before all present ones.
     */
    public int myCompare(String s1, String s2) {
        try {
            int len1 = s1.length();
            int len2 = s2.length();
            int n = Math.min(len1, len2);
            for (int i = 0; i < n; i++) {
                String s1_sub = s1.substring(i, i + 1);
                String s2_sub = s2.substring(i, i + 1);
                int offset1 = getOffset(rule, s1_sub);
                int offset2 = getOffset(rule, s2_sub);
                if (offset1 != offset2) {
                    return offset1 - offset2;
                }

            }
            // When one string is a prefix of the other, the shorter one sorts first.
            if (len1 < len2) {
                return -1;
            } else {
                return len1 == len2 ? 0 : 1;
            }
        } catch (Exception e) {
            return s1.compareTo(s2);
        }
    }

    public static int getOffset(String rule, String str) {
        // Only the first character of str is looked up, and an empty str throws.
        String word = str.substring(0, 1);
        return rule.indexOf(word);
    }

    @Override
    public int compare(String object1, String object2) {
        int value = 0;
        switch (type) {
        // Type 0 compares the pinyin forms; every other type compares the raw strings against the
        // rule.
        case 0:
            value = myCompare(HanziToPinyin.hanziToPinyin(object1), HanziToPinyin.hanziToPinyin(object2));
            break;
        case 1:
            value = myCompare(object1, object2);
            break;
        default:
            value = myCompare(object1, object2);
            break;
        }
        return value;
    }

}
