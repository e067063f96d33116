/*
 * Implements SearchHistoryDao for the search_history_table rows of one RoomDatabase. The
 * constructor prepares an insert adapter and two reusable delete statements. Each write method
 * binds its arguments and runs inside a transaction on db, and the delete methods give their
 * shared statement back in finally. The read wraps a bound query in an RxJava Single that runs the
 * SQL on each subscription and maps each row to a SearchHistory. An appKey of null matches nothing
 * in any WHERE clause here, because appKey = NULL is never true in SQL.
 */
package com.fenvolin.buslive.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.buslive.model.SearchHistory;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for search_history_table. Every query and delete is scoped to one appKey.
 */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    /**
     * Every transaction begins and ends on this database, and the adapter and statements are
     * compiled against it.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<SearchHistory> insertionAdapterOfSearchHistory;
    /**
     * acquire hands out the cached compiled statement and release returns it, so each acquire must
     * be paired with a release.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAboveLimit;
    private final SharedSQLiteStatement preparedStmtOfDeleteAllByAppKey;

    public SearchHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(roomDatabase) {
            @Override
            public String createQuery() {
                // The primary key is (id, type), so OR REPLACE deletes an existing row with the
                // same pair and inserts the new one, which updates searchTime and gives the row a
                // new rowid. Placeholders 1 to 9 must stay in the order used by bind.
                return "INSERT OR REPLACE INTO `search_history_table` (`id`,`type`,`appKey`,`title`,`desc`,`keyWord`,`latitude`,`longitude`,`searchTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SearchHistory searchHistory) {
                // The id column is NOT NULL with no default, so binding NULL here makes the insert
                // abort with a constraint error, even under OR REPLACE.
                if (searchHistory.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, searchHistory.getId());
                }
                supportSQLiteStatement.bindLong(2, searchHistory.getType());
                if (searchHistory.getAppKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, searchHistory.getAppKey());
                }
                if (searchHistory.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, searchHistory.getTitle());
                }
                if (searchHistory.getDesc() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, searchHistory.getDesc());
                }
                if (searchHistory.getKeyWord() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, searchHistory.getKeyWord());
                }
                // Latitude, longitude and searchTime are primitives, so they are bound without
                // null checks.
                supportSQLiteStatement.bindDouble(7, searchHistory.getLatitude());
                supportSQLiteStatement.bindDouble(8, searchHistory.getLongitude());
                supportSQLiteStatement.bindLong(9, searchHistory.getSearchTime());
            }
        };
        this.preparedStmtOfDeleteAllByAppKey = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from search_history_table where appKey = ?";
            }
        };
        this.preparedStmtOfDeleteAboveLimit = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Both placeholders take the same appKey. For example, with 13 rows for a key, the
                // subquery keeps the 10 rowids with the largest searchTime and the other 3 are
                // deleted; with 10 rows or fewer, nothing is deleted. Which of several rows with
                // the same searchTime survive at the cut is not defined.
                return "delete from search_history_table where appKey = ? and rowid not in (select rowid from search_history_table where appKey = ? order by searchTime desc limit 10)";
            }
        };
    }

    @Override
    public void insert(SearchHistory searchHistory) {
        this.db.assertNotSuspendingTransaction();
        // If the insert throws, endTransaction runs without setTransactionSuccessful and the write
        // is rolled back.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfSearchHistory.insert(searchHistory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAllByAppKey(String str) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfDeleteAllByAppKey.acquire();
        // A null key binds NULL, which matches no row, so nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The release sits in finally so the shared statement is returned even when the delete
            // throws.
            this.preparedStmtOfDeleteAllByAppKey.release(acquire);
        }
    }

    @Override
    public void deleteAboveLimit(String str) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfDeleteAboveLimit.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The subquery's placeholder needs the same value; if it differed, rows of the outer key
        // would be trimmed against another key's newest ten.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAboveLimit.release(acquire);
        }
    }

    @Override
    public Single<List<SearchHistory>> getSearchHistoryByAppKey(String str) {
        // The argument is bound once here, so every subscription to the returned Single reruns the
        // query with this same key.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from search_history_table where appKey = ? order by searchTime desc", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // RxRoom runs the callable on whichever thread subscribes. The list is never null, so the
        // Single emits it, and it may be empty.
        return RxRoom.createSingle(new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                // With false and a null signal, the cursor is neither copied into memory nor
                // cancellable.
                Cursor query = DBUtil.query(SearchHistoryDao_Impl.this.db, acquire, false, null);
                try {
                    // Columns are looked up by name once per run, so the column order of select *
                    // does not matter; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "desc");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "keyWord");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "searchTime");
                    ArrayList<SearchHistory> arrayList = new ArrayList<SearchHistory>(query.getCount());
                    while (query.moveToNext()) {
                        SearchHistory searchHistory = new SearchHistory();
                        // id is NOT NULL in the schema, so it is read without a null check.
                        searchHistory.setId(query.getString(columnIndexOrThrow));
                        searchHistory.setType(query.getInt(columnIndexOrThrow2));
                        // Nullable text columns are checked first, so a NULL becomes a Java null.
                        searchHistory.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        searchHistory.setTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        searchHistory.setDesc(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        searchHistory.setKeyWord(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        searchHistory.setLatitude(query.getDouble(columnIndexOrThrow7));
                        searchHistory.setLongitude(query.getDouble(columnIndexOrThrow8));
                        searchHistory.setSearchTime(query.getLong(columnIndexOrThrow9));
                        arrayList.add(searchHistory);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the garbage collector reclaims the
                // callable, because every subscription reuses it.
                acquire.release();
            }
        });
    }

    /**
     * This DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Returns an immutable empty list, which SearchHistoryDatabase_Impl registers under
        // SearchHistoryDao.class.
        return Collections.emptyList();
    }
}
