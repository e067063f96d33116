/*
 * Stores a per-appKey history of viewed lines in history_line_table and reads back the newest ten.
 * Each write and delete runs in its own transaction. The two delete statements are shared prepared
 * objects: each is acquired, bound, executed and released in finally so it can be reused.
 * deleteAboveLimit trims entries older than the ten newest for a key, matching the limit of ten
 * that getHistoryLines reads. Reads are wrapped in an RxJava Single that runs the query when
 * subscribed.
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

import com.fenvolin.buslive.model.HistoryLine;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryLineDao_Impl implements HistoryLineDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<HistoryLine> insertionAdapterOfHistoryLine;
    /**
     * Prepared once per DAO and reused: acquire hands out the cached statement and release returns
     * it.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAboveLimit;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public HistoryLineDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // INSERT OR REPLACE means a row that collides with an existing one on a unique key
        // replaces the old row instead of failing.
        this.insertionAdapterOfHistoryLine = new EntityInsertionAdapter<HistoryLine>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_line_table` (`lineId`,`lineName`,`startTime`,`endTime`,`price`,`startStation`,`endStation`,`viewTime`,`appKey`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryLine historyLine) {
                // Placeholders 1 to 9 follow the column order in createQuery. Each nullable string
                // binds SQL NULL when absent, while viewTime is a primitive long and always binds.
                if (historyLine.getLineId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, historyLine.getLineId());
                }
                if (historyLine.getLineName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, historyLine.getLineName());
                }
                if (historyLine.getStartTime() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, historyLine.getStartTime());
                }
                if (historyLine.getEndTime() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, historyLine.getEndTime());
                }
                if (historyLine.getPrice() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, historyLine.getPrice());
                }
                if (historyLine.getStartStation() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, historyLine.getStartStation());
                }
                if (historyLine.getEndStation() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, historyLine.getEndStation());
                }
                supportSQLiteStatement.bindLong(8, historyLine.getViewTime());
                if (historyLine.getAppKey() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, historyLine.getAppKey());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from history_line_table where appKey = ?";
            }
        };
        this.preparedStmtOfDeleteAboveLimit = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The outer count guard makes this delete do nothing when a key has ten or fewer
                // rows. Example: with 13 rows for a key, the guard sees 13 > 10. The inner select
                // orders the rows newest first and, with limit 13 offset 10, yields the lineIds of
                // the three oldest. Rows with those lineIds are deleted.
                return "delete from history_line_table where (select count(lineId) from history_line_table where appKey = ?)> 10 and lineId in (select lineId from history_line_table where appKey = ? order by viewTime desc limit (select count(lineId) from history_line_table where appKey = ?) offset 10 )";
            }
        };
    }

    @Override
    public void insert(HistoryLine historyLine) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfHistoryLine.insert(historyLine);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll(String str) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfDeleteAll.acquire();
        // A null key binds NULL, and appKey = NULL is never true in SQL, so nothing is deleted.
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
            // The statement is released even when the delete throws, so the shared statement stays
            // reusable.
            this.preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public void deleteAboveLimit(String str) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfDeleteAboveLimit.acquire();
        // The same key fills all three placeholders: the two count subqueries and the ordered
        // lineId subquery.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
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
    public Single<List<HistoryLine>> getHistoryLines(String str) {
        // limit 0,10 means offset 0 and at most 10 rows, newest viewTime first. A null key matches
        // nothing and gives an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from history_line_table where appKey = ? order by viewTime desc limit 0,10", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return RxRoom.createSingle(new Callable<List<HistoryLine>>() {
            @Override
            public List<HistoryLine> call() throws Exception {
                // The cursor is closed in finally, whether mapping succeeds or throws.
                Cursor query = DBUtil.query(HistoryLineDao_Impl.this.db, acquire, false, null);
                try {
                    // Column indexes are looked up once by name before the loop; a missing column
                    // throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "endStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "viewTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    // Presized to the row count, which the query limits to ten.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        HistoryLine historyLine = new HistoryLine();
                        historyLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        historyLine.setLineName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        historyLine.setStartTime(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        historyLine.setEndTime(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        historyLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        historyLine.setStartStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        historyLine.setEndStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        // viewTime is read without a null check, matching the primitive long it is
                        // bound from on insert.
                        historyLine.setViewTime(query.getLong(columnIndexOrThrow8));
                        historyLine.setAppKey(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        arrayList.add(historyLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query goes back to the pool only when this Callable is garbage
                // collected, so every subscription to the same Single can re-run it with the same
                // argument.
                acquire.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every field is read and written as a plain string
        // or long.
        return Collections.emptyList();
    }
}
