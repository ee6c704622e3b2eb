/*
 * Lazy singleton over the "system" SharedPreferences file. It stores the current book and a
 * most-recent-first history of up to six books, both as Gson JSON, plus a book id and the local
 * bank version. Every call reads the preferences afresh.
 */
package com.pellavia.mfexam.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.entity.BookEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The current book, the books chosen before and the local bank's version, in SharedPreferences.
 */
public class SystemHelper {
    private static final int HISTORY_SIZE = 6;
    private static SystemHelper instance;

    /**
     * Looked up on each call rather than cached, so the Application instance must already be set.
     */
    private SharedPreferences sp() {
        return AppAplication.getInstance().getSharedPreferences("system", Context.MODE_PRIVATE);
    }

    public static SystemHelper getInstance() {
        if (instance == null)
            instance = new SystemHelper();
        return instance;
    }

    /**
     * Makes the book current and puts it first in the history.
     */
    public void putBook(BookEntity book) {
        List<BookEntity> history = getHistory();
        // Walks backwards so removals don't shift unread entries, dropping any earlier entry with
        // the same id. For example, [B, A, C] with A put becomes [A, B, C].
        for (int i = history.size() - 1; i >= 0; i--)
            if (history.get(i).id.equals(book.id))
                history.remove(i);
        history.add(0, book);
        // Trims to six entries by dropping the oldest from the end.
        while (history.size() > HISTORY_SIZE)
            history.remove(history.size() - 1);
        sp().edit().putString("book", new Gson().toJson(book)).putString("history", new Gson().toJson(history)).apply();
    }

    public BookEntity getBook() {
        // Returns null before any putBook, since Gson returns null for a null string.
        return new Gson().fromJson(sp().getString("book", null), BookEntity.class);
    }

    public void putBookId(String id) {
        sp().edit().putString("book_id", id).apply();
    }

    public List<BookEntity> getHistory() {
        List<BookEntity> list = new Gson().fromJson(sp().getString("history", null), new TypeToken<List<BookEntity>>() {
        }.getType());
        // Gives an empty list instead of null when nothing is stored.
        return list == null ? new ArrayList<BookEntity>() : list;
    }

    public void putBankVersion(String version) {
        sp().edit().putString("bank_version", version).apply();
    }

    public String getBankVersion() {
        // Gives an empty string when no version was saved.
        return sp().getString("bank_version", "");
    }
}
