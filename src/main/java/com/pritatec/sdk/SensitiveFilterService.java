/*
 * Reads the word list into a set once and keeps the length of the longest word.
 * replaceSensitiveWord then walks the text from left to right. At each position it tests every
 * substring up to that length against the set, masks a match, and jumps past it. The single
 * instance is built on the first getInstance from the application context and kept for the
 * process, so the asset is read only once. If the asset is missing or unreadable, the error is
 * logged and the set stays empty, so text comes back unchanged.
 */
package com.pritatec.sdk;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Masks the words listed in assets/sensitive_words.txt (UTF-8, one word a line).
 */
public final class SensitiveFilterService {

    static final String WORDS_ASSET = "sensitive_words.txt";

    private static SensitiveFilterService instance;

    private final Set<String> words = new HashSet<>();
    /**
     * Measured in UTF-16 chars. It stays 0 when no word loaded, and then the inner loop never
     * runs.
     */
    private int maxLength;

    private SensitiveFilterService(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(WORDS_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                if (!word.isEmpty()) {
                    words.add(word);
                    maxLength = Math.max(maxLength, word.length());
                }
            }
        } catch (IOException e) {
            Log.e("SensitiveFilter", "cant read " + WORDS_ASSET, e);
        }
    }

    /**
     * Synchronized so two threads calling it first cannot build two instances or read the asset
     * twice.
     */
    public static synchronized SensitiveFilterService getInstance(Context context) {
        if (instance == null) {
            instance = new SensitiveFilterService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces every character of each listed word in the text with replaceChar. matchType 1
     * masks the shortest listed word that starts at a position, any other value the longest.
     */
    public String replaceSensitiveWord(String text, int matchType, String replaceChar) {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int length = 0;
            // Ends grow from i+1, so the first hit is the shortest. With words "ab" and "abc" and
            // text "abcd", matchType 1 gives "**cd" and other values give "***d".
            for (int end = i + 1; end <= Math.min(text.length(), i + maxLength); end++) {
                if (words.contains(text.substring(i, end))) {
                    length = end - i;
                    if (matchType == 1) {
                        break;
                    }
                }
            }
            if (length == 0) {
                out.append(text.charAt(i++));
            } else {
                // replaceChar is appended once per masked char, so a replaceChar longer than one
                // char lengthens the output.
                for (int k = 0; k < length; k++) {
                    out.append(replaceChar);
                }
                i += length;
            }
        }
        return out.toString();
    }
}
