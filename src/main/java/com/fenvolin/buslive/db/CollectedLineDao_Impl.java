/*
 * Stores and reads CollectedLine records in the SQLite table collected_line_table through Room,
 * mapping each object to 21 columns and back. Rows are written through an insert-or-replace
 * adapter and an update-or-replace adapter that matches on lineId and collectionStationId, and
 * they are removed or changed through four reusable statements. Reads come in four forms: blocking
 * calls that return directly, RxJava Singles that run once per subscription, an Observable that
 * reruns whenever the table changes, and Kotlin suspend calls run through CoroutinesRoom. Every
 * read filters by appKey. The two recent-list reads cap results at ten rows ordered by updateTime,
 * the same ten that deleteAboveLimit keeps.
 */
package com.fenvolin.buslive.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.buslive.model.CollectedLine;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds only the database and the compiled statement holders built in the constructor. Each call
 * binds its own values, and a statement already held by another thread is not shared, as described
 * at deleteLine, so concurrent calls do not mix their bindings.
 */
public final class CollectedLineDao_Impl implements CollectedLineDao {
    /**
     * Every method goes through this one database: transactions, statement acquisition, query
     * execution and the table-change tracking that drives the Observable read.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by insert, which binds all 21 columns again for
     * each entity in the list it receives.
     */
    private final EntityInsertionAdapter<CollectedLine> __insertionAdapterOfCollectedLine;
    /**
     * Each SharedSQLiteStatement field holds one compiled statement. A method acquires it, binds
     * values, runs it, then releases it so the next call reuses the compiled SQL instead of
     * preparing it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAboveLimit;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLine;
    /**
     * Used only by updateCollect. It binds 23 values: the 21 new column values followed by the two
     * values that choose the row to change.
     */
    private final EntityDeletionOrUpdateAdapter<CollectedLine> __updateAdapterOfCollectedLine;
    private final SharedSQLiteStatement __preparedStmtOfUpdateRemind;

    /**
     * Only stores the database and builds the adapters and statements; no SQL runs here, because
     * each createQuery string is compiled only when its statement is first acquired.
     */
    public CollectedLineDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCollectedLine = new EntityInsertionAdapter<CollectedLine>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE means that a new row clashing with an existing row on a unique or
                // primary key deletes that row and writes the new one in its place. Inserting the
                // same line twice therefore leaves one row holding the later values. The 21
                // placeholders follow the column list, and bind below must match it index for
                // index.
                return "INSERT OR REPLACE INTO `collected_line_table` (`lineId`,`remoteId`,`appKey`,`lineName`,`price`,`endBusStation`,`startBusStation`,`createTime`,`updateTime`,`loginAccountId`,`loginName`,`status`,`collectionStation`,`collectionStationId`,`longitudeInfo`,`latitudeInfo`,`remind`,`topStatus`,`busiType`,`departureInfo`,`stopsFromCurrentStation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CollectedLine collectedLine) {
                if (collectedLine.getLineId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, collectedLine.getLineId());
                }
                // remoteId has no null branch and is always written as an integer. The same holds
                // for status, remind and topStatus at indexes 12, 17 and 18.
                supportSQLiteStatement.bindLong(2, collectedLine.getRemoteId());
                if (collectedLine.getAppKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, collectedLine.getAppKey());
                }
                if (collectedLine.getLineName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, collectedLine.getLineName());
                }
                if (collectedLine.getPrice() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, collectedLine.getPrice());
                }
                if (collectedLine.getEndBusStation() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, collectedLine.getEndBusStation());
                }
                if (collectedLine.getStartBusStation() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, collectedLine.getStartBusStation());
                }
                if (collectedLine.getCreateTime() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, collectedLine.getCreateTime());
                }
                if (collectedLine.getUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, collectedLine.getUpdateTime());
                }
                if (collectedLine.getLoginAccountId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, collectedLine.getLoginAccountId());
                }
                if (collectedLine.getLoginName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, collectedLine.getLoginName());
                }
                supportSQLiteStatement.bindLong(12, collectedLine.getStatus());
                if (collectedLine.getCollectionStation() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, collectedLine.getCollectionStation());
                }
                if (collectedLine.getCollectionStationId() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, collectedLine.getCollectionStationId());
                }
                if (collectedLine.getLongitudeInfo() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, collectedLine.getLongitudeInfo());
                }
                if (collectedLine.getLatitudeInfo() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, collectedLine.getLatitudeInfo());
                }
                // remind is the column that getRemindLines, getRemindCount and the remind-filtered
                // lookups compare against 1, and it is the only column that updateRemind rewrites.
                supportSQLiteStatement.bindLong(17, collectedLine.getRemind());
                supportSQLiteStatement.bindLong(18, collectedLine.getTopStatus());
                if (collectedLine.getBusiType() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, collectedLine.getBusiType());
                }
                if (collectedLine.getDepartureInfo() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, collectedLine.getDepartureInfo());
                }
                // stopsFromCurrentStation is the only integer column with a null branch. A null is
                // stored as NULL, and the reads turn NULL back into null, so an absent value
                // survives a round trip instead of becoming 0.
                if (collectedLine.getStopsFromCurrentStation() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, collectedLine.getStopsFromCurrentStation().intValue());
                }
            }
        };
        this.__updateAdapterOfCollectedLine = new EntityDeletionOrUpdateAdapter<CollectedLine>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The SET list rewrites every column, including the two in the WHERE clause.
                // Placeholders 22 and 23 take the key values from the same object, so a row keeps
                // its lineId and collectionStationId. OR REPLACE applies only if the new values
                // break a unique constraint, in which case the clashing row is removed. A
                // CollectedLine with no matching row changes nothing, because this statement never
                // inserts.
                return "UPDATE OR REPLACE `collected_line_table` SET `lineId` = ?,`remoteId` = ?,`appKey` = ?,`lineName` = ?,`price` = ?,`endBusStation` = ?,`startBusStation` = ?,`createTime` = ?,`updateTime` = ?,`loginAccountId` = ?,`loginName` = ?,`status` = ?,`collectionStation` = ?,`collectionStationId` = ?,`longitudeInfo` = ?,`latitudeInfo` = ?,`remind` = ?,`topStatus` = ?,`busiType` = ?,`departureInfo` = ?,`stopsFromCurrentStation` = ? WHERE `lineId` = ? AND `collectionStationId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CollectedLine collectedLine) {
                // Binds indexes 1 to 21 exactly as the insert adapter does, then adds the two
                // values that select the row.
                if (collectedLine.getLineId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, collectedLine.getLineId());
                }
                supportSQLiteStatement.bindLong(2, collectedLine.getRemoteId());
                if (collectedLine.getAppKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, collectedLine.getAppKey());
                }
                if (collectedLine.getLineName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, collectedLine.getLineName());
                }
                if (collectedLine.getPrice() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, collectedLine.getPrice());
                }
                if (collectedLine.getEndBusStation() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, collectedLine.getEndBusStation());
                }
                if (collectedLine.getStartBusStation() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, collectedLine.getStartBusStation());
                }
                if (collectedLine.getCreateTime() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, collectedLine.getCreateTime());
                }
                if (collectedLine.getUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, collectedLine.getUpdateTime());
                }
                if (collectedLine.getLoginAccountId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, collectedLine.getLoginAccountId());
                }
                if (collectedLine.getLoginName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, collectedLine.getLoginName());
                }
                supportSQLiteStatement.bindLong(12, collectedLine.getStatus());
                if (collectedLine.getCollectionStation() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, collectedLine.getCollectionStation());
                }
                if (collectedLine.getCollectionStationId() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, collectedLine.getCollectionStationId());
                }
                if (collectedLine.getLongitudeInfo() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, collectedLine.getLongitudeInfo());
                }
                if (collectedLine.getLatitudeInfo() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, collectedLine.getLatitudeInfo());
                }
                supportSQLiteStatement.bindLong(17, collectedLine.getRemind());
                supportSQLiteStatement.bindLong(18, collectedLine.getTopStatus());
                if (collectedLine.getBusiType() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, collectedLine.getBusiType());
                }
                if (collectedLine.getDepartureInfo() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, collectedLine.getDepartureInfo());
                }
                if (collectedLine.getStopsFromCurrentStation() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, collectedLine.getStopsFromCurrentStation().intValue());
                }
                // Indexes 22 and 23 pick the row to change. A null lineId or collectionStationId
                // binds NULL, and because `= NULL` is never true in SQL, the update then matches
                // no row.
                if (collectedLine.getLineId() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, collectedLine.getLineId());
                }
                if (collectedLine.getCollectionStationId() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, collectedLine.getCollectionStationId());
                }
            }
        };
        this.__preparedStmtOfDeleteLine = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // All three values must match. appKey narrows this delete beyond the two columns
                // that updateCollect matches on.
                return "delete from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ? ";
            }
        };
        this.__preparedStmtOfDeleteAboveLimit = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Trims one appKey's rows to the ten with the latest updateTime. Example: appKey K
                // has 13 rows, so the count of 13 is above 10. The inner select orders K's rows by
                // updateTime descending, skips 10 and takes up to 13, which leaves the last three.
                // The outer delete then removes every row whose lineId is among those three. The
                // outer match is on lineId only. With 10 or fewer rows, or with a null appKey
                // whose count is 0, nothing is deleted.
                return "delete from collected_line_table where (select count(lineId) from collected_line_table where appKey = ?)> 10 and lineId in (select lineId from collected_line_table where appKey = ? order by updateTime desc limit (select count(lineId) from collected_line_table where appKey = ?) offset 10 )";
            }
        };
        this.__preparedStmtOfUpdateRemind = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The new remind value is the first placeholder, ahead of the three WHERE values,
                // and this fixes the binding order in updateRemind.
                return "update collected_line_table set remind = ? where lineId = ? and collectionStationId = ? and appKey = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every row for every appKey is removed.
                return "delete from collected_line_table";
            }
        };
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void insert(List<CollectedLine> list) {
        // Fails fast when the current thread is inside a suspending coroutine transaction, where
        // this blocking call must not run.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and executes the compiled insert once per list element, reusing one statement
            // for the whole list.
            this.__insertionAdapterOfCollectedLine.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; after an
            // exception it rolls back. Because it runs in finally, the transaction is not left
            // open when insert throws.
            this.__db.endTransaction();
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void updateCollect(CollectedLine collectedLine) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows it changed, and that count is discarded here. A
            // CollectedLine with no matching row therefore passes without any signal to the
            // caller.
            this.__updateAdapterOfCollectedLine.handle(collectedLine);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void deleteLine(String lineId, String collectionStationId, String appKey) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement. If another thread already holds it, a
        // fresh statement is compiled instead, so concurrent calls do not overwrite each other's
        // bindings.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteLine.acquire();
        // A null argument binds SQL NULL. Because `lineId = NULL` is never true, a null in any of
        // the three arguments deletes nothing.
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        // The bindings stay on the acquired statement. Only executeUpdateDelete, inside the
        // transaction, touches the database.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // release returns the statement to the shared slot only after the transaction has
            // ended, so the next caller can reuse it. It sits in finally so that a failing delete
            // still gives the statement back.
            this.__preparedStmtOfDeleteLine.release(acquire);
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void deleteAboveLimit(String appKey) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAboveLimit.acquire();
        // The same appKey fills all three placeholders, in the order they appear in the SQL: the
        // size check, the filter of the ordered subquery, and that subquery's LIMIT count.
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        if (appKey == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, appKey);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        this.__db.beginTransaction();
        try {
            // Runs inside a transaction, so the counting subqueries and the delete all see one
            // table state.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAboveLimit.release(acquire);
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void updateRemind(String lineId, String collectionStationId, int remind, String appKey) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateRemind.acquire();
        // remind takes index 1 because its placeholder comes first in the SQL; lineId,
        // collectionStationId and appKey then take 2 to 4.
        acquire.bindLong(1, remind);
        if (lineId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, appKey);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateRemind.release(acquire);
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Single<List<CollectedLine>> getCollectedLines(String appKey) {
        // `limit 0,10` is SQLite's offset-then-count form: skip 0 rows, then return at most 10.
        // With 13 stored rows the result holds the ten that sort first by descending updateTime.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where appKey = ? order by updateTime desc limit 0,10", 1);
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        // createSingle runs the callable on whichever thread subscribes, so callers choose the
        // scheduler. The Single delivers the list, or any exception the callable throws.
        return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
            // The bound query is released only when this callable is garbage collected, not at the
            // end of call. The Single can be subscribed many times, and each run reuses the same
            // bound query.
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                // With false and null, the query runs without first copying the cursor into memory
                // and without a cancellation signal. The cursor is closed in finally even when the
                // mapping throws.
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name on each run instead of being assumed
                    // from `select *`, so the mapping does not depend on the table's column order.
                    // A missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    // The list is sized to the cursor's row count up front; for this query that is
                    // at most ten.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes Java null.
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        // remoteId, status, remind and topStatus are read with getInt and no null
                        // check, matching their write in bind, which also has no null branch.
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        // This is the only nullable integer column: NULL maps to null, and any
                        // other value is boxed with Integer.valueOf, mirroring the null branch in
                        // bind.
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Observable<List<CollectedLine>> getCollectedLineList(String appKey) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where appKey = ? order by updateTime desc limit 0,10", 1);
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        // The table-name array is what Room watches for changes. Any write to
        // collected_line_table, including one for another appKey, triggers a rerun. The false
        // means the query is not wrapped in a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"collected_line_table"}, new Callable<List<CollectedLine>>() {
            // Released on garbage collection for the same reason as in getCollectedLines: every
            // change notification reruns call on this same bound query.
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public List<CollectedLine> getCollectedLineList(String lineId, String collectionStationId, String appKey) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ?", 3);
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        // Checked after binding and before the query runs, so this blocking read is refused inside
        // a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Runs on the caller's thread. Room rejects database access from the main thread unless
        // the database was built to allow it.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The mapping below is the same lookup by column name, with isNull guards, that every
            // list read in this class uses. A column added to the table has to be added to each of
            // these blocks and to both bind methods.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                CollectedLine collectedLine = new CollectedLine();
                collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                arrayList.add(collectedLine);
            }
            return arrayList;
        } finally {
            query.close();
            // Unlike the Rx reads, this query runs exactly once, so the bound query goes back to
            // Room's pool as soon as the cursor is closed.
            acquire.release();
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Single<List<CollectedLine>> getRemindLines(String appKey) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where remind = 1 and appKey = ?", 1);
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    // Mapped as in the other reads; because of the WHERE clause, remind reads back
                    // as 1 on every row.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Single<Integer> getRemindCount(String appKey) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(lineId) from collected_line_table where remind = 1 and appKey = ?", 1);
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    Integer num = null;
                    // An aggregate without GROUP BY always yields exactly one row, and count never
                    // yields NULL, so num is set on every run. With no matching rows it is 0.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    // Reached only if the cursor had no row or a NULL in column 0, which count
                    // does not produce. The exception message includes the SQL text.
                    if (num == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                    }
                    return num;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public int getRemindCountValue(String appKey) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(lineId) from collected_line_table where remind = 1 and appKey = ?", 1);
        if (appKey == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appKey);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column 0 is the only column, the count. Example: three reminded rows for appKey give
            // 3. No reminded rows give 0 through the count itself, not through the fallback.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            // Released in finally together with the cursor, because this query runs only once.
            acquire.release();
        }
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Single<List<CollectedLine>> getCollectedLine(String lineId, String collectionStationId, String appKey) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ?", 3);
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    // Mapping as in the other reads. At most the rows matching all three keys come
                    // back, and the update adapter matches on two of those keys.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Single<List<CollectedLine>> getRemindLine(String lineId, String collectionStationId, String appKey) {
        // There are only three placeholders, because remind = 1 is a literal in the SQL. appKey,
        // though fourth in the WHERE clause, therefore binds at index 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where lineId = ? and collectionStationId = ? and remind = 1 and appKey = ?", 3);
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    // Every row mapped here matches all three keys and has remind equal to 1, so
                    // each of these fields in the result equals the arguments or 1.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Object getRemindLineList(String lineId, String collectionStationId, String appKey, Continuation<? super List<CollectedLine>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where lineId = ? and collectionStationId = ? and remind = 1 and appKey = ?", 3);
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        // Outside a transaction, CoroutinesRoom.execute runs the callable on Room's query executor
        // rather than on the caller's thread, then resumes the continuation with the list or with
        // the exception it threw.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CollectedLine>>() {
            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Released inside call, because a suspend call runs its callable only once;
                    // unlike the Rx reads, there is no finalize hook here.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.fenvolin.buslive.db.CollectedLineDao
    public Object getCollectedInfoList(String lineId, String collectionStationId, String appKey, Continuation<? super List<CollectedLine>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from collected_line_table where lineId = ? and collectionStationId = ? and appKey = ?", 3);
        if (lineId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lineId);
        }
        if (collectionStationId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, collectionStationId);
        }
        if (appKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, appKey);
        }
        // Dispatched as in getRemindLineList: no transaction, and the result is delivered through
        // the continuation once the list is built.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CollectedLine>>() {
            @Override // java.util.concurrent.Callable
            public List<CollectedLine> call() throws Exception {
                Cursor query = DBUtil.query(CollectedLineDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "lineId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appKey");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lineName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endBusStation");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "startBusStation");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "loginAccountId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "loginName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "collectionStation");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "collectionStationId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "longitudeInfo");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "latitudeInfo");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "remind");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "topStatus");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "busiType");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "departureInfo");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "stopsFromCurrentStation");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CollectedLine collectedLine = new CollectedLine();
                        collectedLine.setLineId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        collectedLine.setRemoteId(query.getInt(columnIndexOrThrow2));
                        collectedLine.setAppKey(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        collectedLine.setLineName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        collectedLine.setPrice(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        collectedLine.setEndBusStation(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        collectedLine.setStartBusStation(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        collectedLine.setCreateTime(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        collectedLine.setUpdateTime(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        collectedLine.setLoginAccountId(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        collectedLine.setLoginName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                        collectedLine.setStatus(query.getInt(columnIndexOrThrow12));
                        collectedLine.setCollectionStation(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        collectedLine.setCollectionStationId(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        collectedLine.setLongitudeInfo(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        collectedLine.setLatitudeInfo(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        collectedLine.setRemind(query.getInt(columnIndexOrThrow17));
                        collectedLine.setTopStatus(query.getInt(columnIndexOrThrow18));
                        collectedLine.setBusiType(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                        collectedLine.setDepartureInfo(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        collectedLine.setStopsFromCurrentStation(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                        arrayList.add(collectedLine);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Released in finally after the cursor is closed, whether the mapping
                    // succeeded or threw.
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists the type converter classes this DAO needs. It is empty because every column maps
     * directly to a string or an integer through the bind and get calls above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
