/*
 * Reads and writes the searched-place history table. Every operation is a suspend-style method
 * that completes through a Continuation by way of CoroutinesRoom.execute. Each write runs in its
 * own transaction. insert binds a SearchPoiHistory into an INSERT OR REPLACE, and two reusable
 * statements delete either all rows or all but the ten with the highest lastQueryTimes.
 * getAllSearchPoiHistory reads up to thirty rows, newest first, and turns each cursor row back
 * into a SearchPoiHistory. All statements are built in the constructor against the single database
 * passed in.
 */
package com.fenvolin.buslineplan.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.buslineplan.model.SearchPoiHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchPoiHistoryDao_Impl implements SearchPoiHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchPoiHistory> __insertionAdapterOfSearchPoiHistory;
    /**
     * Compiled once and reused. Every acquire must be matched by a release, which the methods do
     * in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAboveLimit;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchPoiHistory;

    @Override
    public Object deleteAboveLimit(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released after it
                // ends, so it is returned even when execution throws.
                SupportSQLiteStatement _stmt = SearchPoiHistoryDao_Impl.this.__preparedStmtOfDeleteAboveLimit.acquire();
                SearchPoiHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SearchPoiHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchPoiHistoryDao_Impl.this.__db.endTransaction();
                    SearchPoiHistoryDao_Impl.this.__preparedStmtOfDeleteAboveLimit.release(_stmt);
                }
            }
        }, $completion);
    }

    public SearchPoiHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchPoiHistory = new EntityInsertionAdapter<SearchPoiHistory>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, SearchPoiHistory value) {
                // An id of 0 turns into NULL through nullif in the query, so AUTOINCREMENT assigns
                // a fresh id. A nonzero id such as 5 targets row 5.
                statement.bindLong(1, value.getId());
                // The column is NOT NULL and has no default, so a null name makes the insert fail
                // rather than store a row.
                if (value.getAddressName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAddressName());
                }
                if (value.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAddress());
                }
                statement.bindDouble(4, value.getLat());
                statement.bindDouble(5, value.getLng());
                statement.bindLong(6, value.getLastQueryTimes());
            }

            @Override
            public String createQuery() {
                // Because addressName has a unique index, OR REPLACE deletes the row holding the
                // same name before inserting. For example, if row 3 holds "X", inserting "X" with
                // id 0 removes row 3 and adds "X" under a new id with the new lastQueryTimes.
                return "INSERT OR REPLACE INTO `search_poi_history_table` (`id`,`addressName`,`address`,`lat`,`lng`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAllSearchPoiHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from search_poi_history_table";
            }
        };
        this.__preparedStmtOfDeleteAboveLimit = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // limit 0,10 means offset 0, count 10, so the ten rows with the highest
                // lastQueryTimes survive. With 12 rows, the 2 oldest are removed. When rows tie at
                // the cutoff, the query does not fix which of them stay.
                return "delete from search_poi_history_table where id not in (select id from search_poi_history_table order by lastQueryTimes desc limit 0,10)";
            }
        };
    }

    @Override
    public Object insert(final SearchPoiHistory searchPoiHistory, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The true flag passed to execute marks this as a write inside a transaction. A
                // REPLACE that deletes and then inserts therefore commits as one unit.
                SearchPoiHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    SearchPoiHistoryDao_Impl.this.__insertionAdapterOfSearchPoiHistory.insert(searchPoiHistory);
                    SearchPoiHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchPoiHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllSearchPoiHistory(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = SearchPoiHistoryDao_Impl.this.__preparedStmtOfDeleteAllSearchPoiHistory.acquire();
                SearchPoiHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SearchPoiHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchPoiHistoryDao_Impl.this.__db.endTransaction();
                    SearchPoiHistoryDao_Impl.this.__preparedStmtOfDeleteAllSearchPoiHistory.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllSearchPoiHistory(final Continuation<? super List<SearchPoiHistory>> $completion) {
        // The query has zero bind arguments. It is acquired here and released in the callable's
        // finally block, and it returns at most 30 rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from search_poi_history_table order by lastQueryTimes desc limit 0,30", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs without a transaction. The cancellation signal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<SearchPoiHistory>>() {
            @Override // java.util.concurrent.Callable
            public List<SearchPoiHistory> call() throws Exception {
                Cursor _cursor = DBUtil.query(SearchPoiHistoryDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, throwing if one is missing, so
                    // the column order of select * does not matter.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    int _cursorIndexOfLastQueryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQueryTimes");
                    // Capacity is taken from the row count. An empty table yields an empty list,
                    // never null.
                    List<SearchPoiHistory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SearchPoiHistory _item = new SearchPoiHistory();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setAddressName(_cursor.isNull(_cursorIndexOfAddressName) ? null : _cursor.getString(_cursorIndexOfAddressName));
                        _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
                        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
                        _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
                        _item.setLastQueryTimes(_cursor.getLong(_cursorIndexOfLastQueryTimes));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Closing the cursor and releasing the query happen even if mapping a row
                    // throws.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The search DAO needs no type converters: every mapped field is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
