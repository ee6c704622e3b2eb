/*
 * SQLite store for the question bank. importBank replaces the question table from a JSON array,
 * while a separate record table keyed by question id keeps answers, error counts and notes, so
 * these survive a re-import. Every question read goes through one LEFT JOIN, so questions without
 * a record still come back. query turns rows into QuestionEntity objects and number gives each its
 * position and the list size. Writes first make sure a record row exists, then update it.
 */
package com.pellavia.mfexam.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The local question bank ("exam.db"): the imported questions and the user's answers and notes.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * query reads these ten columns by index 0 to 9, so changing their order means changing query
     * too.
     */
    private static final String QUERY = "SELECT q.id, q.type, q.title, q.lables, q.options, q.daan, q.jiexi, "
            + "r.mydaan, r.error_num, r.bj FROM question q LEFT JOIN record r ON r.qid = q.id ";

    public DBHelper(Context context) {
        // Schema version 1 with an empty onUpgrade, so bumping the version alone changes no
        // tables.
        super(context, "exam.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE question(id INTEGER PRIMARY KEY, bookid TEXT, chapterid INTEGER, chapter TEXT, "
                + "type INTEGER, title TEXT, lables TEXT, options TEXT, daan TEXT, jiexi TEXT)");
        // qid is the primary key, so each question has at most one record row.
        db.execSQL("CREATE TABLE record(qid INTEGER PRIMARY KEY, mydaan TEXT, error_num INTEGER, bj TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the questions with the bank's JSON array; answers and notes stay.
     */
    public void importBank(String json) {
        // Gson returns null for empty json. The loop then throws inside the try, the transaction
        // is not marked successful, and the delete is rolled back.
        List<BankQuestion> list = new Gson().fromJson(json, new TypeToken<List<BankQuestion>>() {
        }.getType());
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the delete and all inserts take effect together or not at all.
        db.beginTransaction();
        try {
            // Only question rows go. Record rows keep their qid, so answers reattach to questions
            // that come back with the same id.
            db.delete("question", null, null);
            for (BankQuestion q : list) {
                ContentValues v = new ContentValues();
                v.put("id", q.id);
                v.put("bookid", q.bookid);
                v.put("chapterid", q.chapterid);
                v.put("chapter", q.chapter);
                v.put("type", q.type);
                v.put("title", q.title);
                v.put("lables", q.lables);
                // options is stored as a JSON array string, which query decodes back to String[].
                v.put("options", new Gson().toJson(q.options));
                v.put("daan", q.daan);
                v.put("jiexi", q.jiexi);
                // SQLiteDatabase.insert returns -1 on a duplicate id instead of throwing, so a
                // repeated id keeps its first row.
                db.insert("question", null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A book's questions, of one chapter (0 = the whole book), only those answered wrong when
     * errorOnly.
     */
    public List<QuestionEntity> getQuestions(String bookId, int chapterId, boolean errorOnly) {
        // chapterId is bound twice. CAST(? AS INTEGER) = 0 makes 0 match every chapter; otherwise
        // the second copy filters, so 3 binds "3","3" and returns chapter 3 only. With errorOnly,
        // questions without a record drop out, because their joined error_num is NULL.
        String sql = QUERY + "WHERE q.bookid = ? AND (CAST(? AS INTEGER) = 0 OR q.chapterid = ?)"
                + (errorOnly ? " AND r.error_num > 0" : "") + " ORDER BY q.chapterid, q.id";
        return query(sql, new String[]{bookId, chapterId + "", chapterId + ""});
    }

    /**
     * The questions of a comma separated id list, in the list's order.
     */
    public List<QuestionEntity> getQuestionsByIds(String ids) {
        List<QuestionEntity> list = new ArrayList<>();
        // Each id is queried on its own so results keep the list's order. Ids with no question,
        // and an empty piece from a trailing comma, add nothing.
        for (String id : ids.split(","))
            list.addAll(query(QUERY + "WHERE q.id = ?", new String[]{id.trim()}));
        // The combined list is renumbered here, because each single-row query numbered its row as
        // 0 of 1.
        return number(list);
    }

    public List<QuestionEntity> search(String word) {
        // word is bound as a parameter, but % and _ inside it still act as LIKE wildcards.
        return query(QUERY + "WHERE q.title LIKE ? ORDER BY q.id", new String[]{"%" + word + "%"});
    }

    /**
     * One row per chapter of the book, in error mode only those with a wrong answer:
     * alreadycount is answered (wrong in error mode), num the total.
     */
    public List<MineErrorChildEntity> getChapters(String bookId, boolean errorMode) {
        List<MineErrorChildEntity> list = new ArrayList<>();
        // COUNT(*) counts every question in the chapter, and the CASE counts those answered, or
        // wrong in error mode. A missing record gives NULL, which the CASE turns into 0. HAVING
        // keeps only chapters with at least one wrong answer. For example, 10 questions with 4
        // answered give num "10" and alreadycount "4".
        Cursor c = getReadableDatabase().rawQuery("SELECT q.chapterid, q.chapter, COUNT(*), SUM(CASE WHEN "
                + (errorMode ? "r.error_num > 0" : "r.mydaan <> ''") + " THEN 1 ELSE 0 END) AS n FROM question q "
                + "LEFT JOIN record r ON r.qid = q.id WHERE q.bookid = ? GROUP BY q.chapterid "
                + (errorMode ? "HAVING n > 0 " : "") + "ORDER BY q.chapterid", new String[]{bookId});
        while (c.moveToNext()) {
            MineErrorChildEntity e = new MineErrorChildEntity();
            e.id = c.getInt(0);
            e.catname = c.getString(1);
            e.num = c.getInt(2) + "";
            e.alreadycount = c.getInt(3) + "";
            // index is the row's position in this list.
            e.index = list.size();
            list.add(e);
        }
        c.close();
        // count needs the final size, so it is filled after the cursor loop.
        for (MineErrorChildEntity e : list)
            e.count = list.size();
        return list;
    }

    /**
     * Stores my answer; addError is added to the question's error count.
     */
    public void saveAnswer(int qid, String mydaan, int addError) {
        // The record row is ensured first, because the UPDATE alone would change nothing for a
        // question never answered.
        SQLiteDatabase db = ensureRecord(qid);
        // error_num 2 with addError 1 becomes 3; addError 0 stores the answer without counting an
        // error.
        db.execSQL("UPDATE record SET mydaan = ?, error_num = error_num + ? WHERE qid = ?", new Object[]{mydaan, addError, qid});
    }

    /**
     * Empties my answers to the book's questions (errors and notes stay).
     */
    public void clearAnswers(String bookId) {
        // Questions without a record row are left as they are, which reads the same because query
        // maps a NULL mydaan to empty.
        getWritableDatabase().execSQL("UPDATE record SET mydaan = '' WHERE qid IN (SELECT id FROM question WHERE bookid = ?)", new Object[]{bookId});
    }

    /**
     * Saves the note; null deletes it.
     */
    public void saveNote(int qid, String bj) {
        // A null bj sets the column to NULL while the answer and error count stay.
        ensureRecord(qid).execSQL("UPDATE record SET bj = ? WHERE qid = ?", new Object[]{bj, qid});
    }

    private SQLiteDatabase ensureRecord(int qid) {
        SQLiteDatabase db = getWritableDatabase();
        // OR IGNORE keeps an existing row and its values. A new row starts with an empty answer,
        // zero errors and a NULL note.
        db.execSQL("INSERT OR IGNORE INTO record(qid, mydaan, error_num) VALUES(?, '', 0)", new Object[]{qid});
        return db;
    }

    private List<QuestionEntity> query(String sql, String[] args) {
        List<QuestionEntity> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            QuestionEntity q = new QuestionEntity();
            q.id = c.getInt(0);
            q.type = c.getInt(1);
            q.title = c.getString(2);
            q.lables = c.getString(3);
            q.subjects = new ArrayList<>();
            // The column holds the JSON array written by importBank. Each entry becomes an option
            // with selected 0.
            for (String s : new Gson().fromJson(c.getString(4), String[].class)) {
                SubjectEntity sub = new SubjectEntity();
                sub.content = s;
                q.subjects.add(sub);
            }
            q.daan = c.getString(5);
            // curdaan starts as a copy of the right answer.
            q.curdaan = q.daan;
            q.jiexi = c.getString(6);
            // No record row gives NULL here, mapped to empty so callers read it as not answered.
            q.mydaan = c.isNull(7) ? "" : c.getString(7);
            // A NULL error_num reads as 0, so questions without a record show no errors.
            q.error_num = c.getInt(8);
            // bj stays null when there is no record or the note was deleted.
            q.bj = c.getString(9);
            list.add(q);
        }
        c.close();
        // Positions follow the SQL ORDER BY.
        return number(list);
    }

    /**
     * Sets numbertotal to the 0-based index and total to the size, so three rows get 0, 1, 2, each
     * with total 3.
     */
    private static List<QuestionEntity> number(List<QuestionEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).numbertotal = i;
            list.get(i).total = list.size();
        }
        return list;
    }

    /**
     * One question of the bank file bank.json.
     */
    private static class BankQuestion {
        /**
         * Gson fills these by matching JSON keys to field names; missing keys leave 0 or null.
         */
        int id, chapterid, type;
        String bookid, chapter, title, lables, daan, jiexi;
        List<String> options;
    }
}
