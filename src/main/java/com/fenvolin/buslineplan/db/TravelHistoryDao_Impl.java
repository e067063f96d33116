/*
 * Stores and reads saved trips in travel_history_table, where each row holds a start point, an end
 * point and a lastQueryTimes value that orders the rows. Writes go through CoroutinesRoom.execute
 * and run inside an explicit transaction. Two of those writes share prepared statements that are
 * acquired for each call and released once the transaction ends. getAllTravelHistory reads the ten
 * rows with the highest lastQueryTimes, and deleteAboveLimit removes every other row, so both use
 * the same ordering and limit. queryTravel returns LiveData that re-runs its single-row query
 * whenever the table changes.
 */
package com.fenvolin.buslineplan.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.buslineplan.model.TravelHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TravelHistoryDao_Impl implements TravelHistoryDao {
    /**
     * Database that every query, transaction and invalidation tracker call in this class goes
     * through.
     */
    private final RoomDatabase __db;

    /**
     * Builds the insert-or-replace statement and binds one TravelHistory to its ten placeholders;
     * insert uses it.
     */
    private final EntityInsertionAdapter<TravelHistory> __insertionAdapterOfTravelHistory;

    /**
     * Statement shared across calls to deleteAllTravelHistory; each call acquires it and must
     * release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTravelHistory;

    /**
     * Statement shared across calls to deleteAboveLimit, following the same acquire-and-release
     * rule.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAboveLimit;

    public TravelHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTravelHistory = new EntityInsertionAdapter<TravelHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key; for
                // example, an unsaved trip with id 0 gets a new row, while id 7 overwrites any
                // existing row 7, because OR REPLACE deletes the conflicting row first.
                return "INSERT OR REPLACE INTO `travel_history_table` (`id`,`startPosition`,`startLat`,`startLng`,`startType`,`endPosition`,`endLat`,`endLng`,`endType`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TravelHistory value) {
                // Placeholders are numbered from 1 in the same order as the column list; an id of
                // 0 here becomes NULL through nullif.
                stmt.bindLong(1, value.getId());
                // A null start name is stored as SQL NULL, and both read methods turn that back
                // into null.
                if (value.getStartPosition() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartPosition());
                }
                stmt.bindDouble(3, value.getStartLat());
                stmt.bindDouble(4, value.getStartLng());
                stmt.bindLong(5, value.getStartType());
                if (value.getEndPosition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEndPosition());
                }
                stmt.bindDouble(7, value.getEndLat());
                stmt.bindDouble(8, value.getEndLng());
                stmt.bindLong(9, value.getEndType());
                // lastQueryTimes is the sort key for the ten-row limit used by deleteAboveLimit
                // and getAllTravelHistory.
                stmt.bindLong(10, value.getLastQueryTimes());
            }
        };
        this.__preparedStmtOfDeleteAllTravelHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from travel_history_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAboveLimit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // "limit 0,10" means offset 0 and count 10, so with 12 rows the two with the
                // smallest lastQueryTimes are deleted, and with 10 or fewer rows nothing is
                // deleted.
                final String _query = "delete from travel_history_table where id not in (select id from  travel_history_table order by lastQueryTimes desc limit 0,10)";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final TravelHistory travelHistory, Continuation<? super Unit> continuation) {
        // Suspends the caller until the callable finishes; true tells CoroutinesRoom that the work
        // runs as a write transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls
                // back and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTravelHistory.insert(travelHistory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllTravelHistory(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the transaction opens and released in the finally
                // block after endTransaction, so later calls can reuse it even when the delete
                // fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTravelHistory.acquire();
                __db.beginTransaction();
                try {
                    // Deletes every row, and the affected count is discarded; an empty table is
                    // not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllTravelHistory.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAboveLimit(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAboveLimit.acquire();
                __db.beginTransaction();
                try {
                    // Runs the keep-newest-ten delete inside its own transaction, so the subquery
                    // and the delete see the same rows.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAboveLimit.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTravelHistory(Continuation<? super List<TravelHistory>> continuation) {
        // Returns at most ten trips, newest lastQueryTimes first, and returns an empty list when
        // the table has no rows.
        final String _sql = "select * from  travel_history_table order by lastQueryTimes desc limit 0,10";
        // Borrows a pooled query with zero bind arguments; the finally block returns it to the
        // pool after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets CoroutinesRoom cancel the read when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read that runs without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TravelHistory>>() {
            @Override
            public List<TravelHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name and reused for every row; a
                    // missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "startPosition");
                    final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
                    final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLng");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "startType");
                    final int _cursorIndexOfEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "endPosition");
                    final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endLat");
                    final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "endLng");
                    final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
                    final int _cursorIndexOfLastQueryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQueryTimes");
                    // The list is sized to the cursor's row count, which is at most ten because of
                    // the limit.
                    final List<TravelHistory> _result = new ArrayList<TravelHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TravelHistory _item;
                        _item = new TravelHistory();
                        final int _tmpId;
                        // The id is read as an int even though it was bound as a long, so values
                        // beyond int range would be truncated.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpStartPosition;
                        // Checks for NULL before reading, so a NULL name becomes null rather than
                        // whatever getString would return for it.
                        if (_cursor.isNull(_cursorIndexOfStartPosition)) {
                            _tmpStartPosition = null;
                        } else {
                            _tmpStartPosition = _cursor.getString(_cursorIndexOfStartPosition);
                        }
                        _item.setStartPosition(_tmpStartPosition);
                        final double _tmpStartLat;
                        _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                        _item.setStartLat(_tmpStartLat);
                        final double _tmpStartLng;
                        _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
                        _item.setStartLng(_tmpStartLng);
                        final int _tmpStartType;
                        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
                        _item.setStartType(_tmpStartType);
                        final String _tmpEndPosition;
                        if (_cursor.isNull(_cursorIndexOfEndPosition)) {
                            _tmpEndPosition = null;
                        } else {
                            _tmpEndPosition = _cursor.getString(_cursorIndexOfEndPosition);
                        }
                        _item.setEndPosition(_tmpEndPosition);
                        final double _tmpEndLat;
                        _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
                        _item.setEndLat(_tmpEndLat);
                        final double _tmpEndLng;
                        _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
                        _item.setEndLng(_tmpEndLng);
                        final int _tmpEndType;
                        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
                        _item.setEndType(_tmpEndType);
                        final long _tmpLastQueryTimes;
                        // Read as a long so that large ordering values such as millisecond
                        // timestamps fit.
                        _tmpLastQueryTimes = _cursor.getLong(_cursorIndexOfLastQueryTimes);
                        _item.setLastQueryTimes(_tmpLastQueryTimes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<TravelHistory> queryTravel(String id) {
        final String _sql = "select * from travel_history_table where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and "id = NULL" never matches, so the LiveData then always
        // emits null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query re-runs whenever travel_history_table is invalidated, including by this
        // class's own insert and delete methods; false means it runs without a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"travel_history_table"}, false, new Callable<TravelHistory>() {
            @Override
            public TravelHistory call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "startPosition");
                    final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
                    final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLng");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "startType");
                    final int _cursorIndexOfEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "endPosition");
                    final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "endLat");
                    final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "endLng");
                    final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
                    final int _cursorIndexOfLastQueryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQueryTimes");
                    final TravelHistory _result;
                    // Only the first row is used; when nothing matches, the result is null rather
                    // than an exception.
                    if(_cursor.moveToFirst()) {
                        _result = new TravelHistory();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpStartPosition;
                        if (_cursor.isNull(_cursorIndexOfStartPosition)) {
                            _tmpStartPosition = null;
                        } else {
                            _tmpStartPosition = _cursor.getString(_cursorIndexOfStartPosition);
                        }
                        _result.setStartPosition(_tmpStartPosition);
                        final double _tmpStartLat;
                        _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                        _result.setStartLat(_tmpStartLat);
                        final double _tmpStartLng;
                        _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
                        _result.setStartLng(_tmpStartLng);
                        final int _tmpStartType;
                        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
                        _result.setStartType(_tmpStartType);
                        final String _tmpEndPosition;
                        if (_cursor.isNull(_cursorIndexOfEndPosition)) {
                            _tmpEndPosition = null;
                        } else {
                            _tmpEndPosition = _cursor.getString(_cursorIndexOfEndPosition);
                        }
                        _result.setEndPosition(_tmpEndPosition);
                        final double _tmpEndLat;
                        _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
                        _result.setEndLat(_tmpEndLat);
                        final double _tmpEndLng;
                        _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
                        _result.setEndLng(_tmpEndLng);
                        final int _tmpEndType;
                        _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
                        _result.setEndType(_tmpEndType);
                        final long _tmpLastQueryTimes;
                        _tmpLastQueryTimes = _cursor.getLong(_cursorIndexOfLastQueryTimes);
                        _result.setLastQueryTimes(_tmpLastQueryTimes);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run, because the statement must remain
                    // usable for the next re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to the pool only when this callable is
                // garbage-collected, not after any single run.
                _statement.release();
            }
        });
    }

    /**
     * This class needs no type converters, so it reports an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
