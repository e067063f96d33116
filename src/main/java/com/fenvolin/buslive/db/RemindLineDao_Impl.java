/*
 * Implements RemindLineDao for remind_line_table through Room: a batch insert-or-replace, a delete
 * keyed on lineId, remindStationId and appKey, and two queries returned as RxJava Single lists.
 * Both writes run inside a database transaction on the shared RoomDatabase, so a batch is applied
 * completely or not at all. The queries bind their arguments at call time but touch the database
 * only when the Single is subscribed, then copy every column of each row into a new RemindLine
 * through its setters. The column order in the insert SQL, the bind indices in bind and the column
 * names read back in the queries must all stay aligned.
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

import com.fenvolin.buslive.model.RemindLine;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemindLineDao_Impl implements RemindLineDao {
  // The database this DAO runs against; it supplies transactions and query execution, and the DAO
  // never opens or closes it.
  private final RoomDatabase __db;

  // Holds the insert SQL and bind logic; the adapter reuses its compiled statement across inserts.
  private final EntityInsertionAdapter<RemindLine> __insertionAdapterOfRemindLine;

  // One statement shared by all deleteLine calls; each call must acquire it and release it again
  // so a concurrent call does not bind over it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLine;

  public RemindLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemindLine = new EntityInsertionAdapter<RemindLine>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique constraint of the table
        // replaces the stored row instead of failing the batch. The 17 placeholders follow the
        // column list in order, and bind below fills indices 1 to 17 in that same order.
        return "INSERT OR REPLACE INTO `remind_line_table` (`lineId`,`remoteId`,`appKey`,`lineName`,`price`,`endBusStation`,`startBusStation`,`createTime`,`updateTime`,`loginAccountId`,`loginName`,`status`,`remindStation`,`remindStationId`,`longitudeInfo`,`latitudeInfo`,`remind`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindLine value) {
        // Nullable string fields bind SQL NULL explicitly because bindString does not accept null;
        // the same pattern repeats for every text column.
        if (value.getLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLineId());
        }
        // remoteId is bound as a number with no null branch; the queries read it back with getInt.
        stmt.bindLong(2, value.getRemoteId());
        if (value.getAppKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppKey());
        }
        if (value.getLineName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLineName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getEndBusStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndBusStation());
        }
        if (value.getStartBusStation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartBusStation());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        if (value.getLoginAccountId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginAccountId());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginName());
        }
        // status, like remoteId and remind, is numeric and bound with bindLong at index 12.
        stmt.bindLong(12, value.getStatus());
        if (value.getRemindStation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemindStation());
        }
        if (value.getRemindStationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemindStationId());
        }
        if (value.getLongitudeInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLongitudeInfo());
        }
        if (value.getLatitudeInfo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitudeInfo());
        }
        // remind fills the last placeholder, 17; adding a column means extending the SQL, this
        // method and both query mappings together.
        stmt.bindLong(17, value.getRemind());
      }
    };
    this.__preparedStmtOfDeleteLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL equality never matches NULL, so passing null for any argument deletes nothing; for
        // example deleteLine("7", null, "k") binds NULL at index 2 and removes zero rows.
        final String _query = "delete from remind_line_table where lineId = ? and remindStationId = ? and appKey = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<RemindLine> remindLines) {
    // The whole list goes into one transaction: if any row fails, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back. An empty list commits an
    // empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemindLine.insert(remindLines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLine(final String lineId, final String remindStationId, final String appKey) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is already in use; the matching
    // release sits in finally so it happens even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLine.acquire();
    int _argIndex = 1;
    if (lineId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lineId);
    }
    // Argument indices follow the placeholder order in the delete SQL: lineId, then
    // remindStationId, then appKey.
    _argIndex = 2;
    if (remindStationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remindStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLine.release(_stmt);
    }
  }

  @Override
  public Single<List<RemindLine>> getRemindLines(final String appKey) {
    final String _sql = "select * from remind_line_table where appKey = ?";
    // Takes a pooled query with one argument slot and binds appKey immediately, so the value is
    // fixed when this method returns, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // createSingle defers call until subscription, so the query runs on whatever thread subscribes
    // and runs again for each new subscriber with the same bound appKey. A table with no matching
    // rows yields an empty list.
    return RxRoom.createSingle(new Callable<List<RemindLine>>() {
      @Override
      public List<RemindLine> call() throws Exception {
        // Runs the prepared query on the shared database; the cursor is closed in finally below
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not per row; a missing column
          // throws here before any row is read.
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemindStation = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStation");
          final int _cursorIndexOfRemindStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          // The row count sizes the list up front so adding rows does not trigger resizing.
          final List<RemindLine> _result = new ArrayList<RemindLine>(_cursor.getCount());
          // Each row becomes a new RemindLine; every text column is checked with isNull first so
          // SQL NULL becomes Java null, not an empty string.
          while (_cursor.moveToNext()) {
            final RemindLine _item;
            _item = new RemindLine();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            // remoteId, status and remind are read with getInt and have no null branch, matching
            // how bind writes them.
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpRemindStation;
            if (_cursor.isNull(_cursorIndexOfRemindStation)) {
              _tmpRemindStation = null;
            } else {
              _tmpRemindStation = _cursor.getString(_cursorIndexOfRemindStation);
            }
            _item.setRemindStation(_tmpRemindStation);
            final String _tmpRemindStationId;
            if (_cursor.isNull(_cursorIndexOfRemindStationId)) {
              _tmpRemindStationId = null;
            } else {
              _tmpRemindStationId = _cursor.getString(_cursorIndexOfRemindStationId);
            }
            _item.setRemindStationId(_tmpRemindStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            // Rows are added in cursor order; the SQL has no ORDER BY, so callers should not rely
            // on a particular order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or setter throws, and
          // the error then reaches the subscriber.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized, not after each run,
        // which is what lets repeated subscriptions to the same Single reuse the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RemindLine>> getRemindLine(final String lineId, final String remindStationId,
      final String appKey) {
    // All three conditions must match; a null argument binds NULL, which equality never matches,
    // so the Single then emits an empty list. The result is a list because nothing here limits it
    // to one row.
    final String _sql = "select * from remind_line_table where lineId = ? and remindStationId = ? and appKey = ?";
    // A pooled query with three argument slots, filled in the same order as the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (remindStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remindStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Deferred the same way as getRemindLines: nothing is read until subscription, and the row
    // mapping below is the same column-by-column copy.
    return RxRoom.createSingle(new Callable<List<RemindLine>>() {
      @Override
      public List<RemindLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemindStation = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStation");
          final int _cursorIndexOfRemindStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final List<RemindLine> _result = new ArrayList<RemindLine>(_cursor.getCount());
          // Same per-row mapping as getRemindLines; a change to the RemindLine columns must be
          // made in both loops.
          while (_cursor.moveToNext()) {
            final RemindLine _item;
            _item = new RemindLine();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpRemindStation;
            if (_cursor.isNull(_cursorIndexOfRemindStation)) {
              _tmpRemindStation = null;
            } else {
              _tmpRemindStation = _cursor.getString(_cursorIndexOfRemindStation);
            }
            _item.setRemindStation(_tmpRemindStation);
            final String _tmpRemindStationId;
            if (_cursor.isNull(_cursorIndexOfRemindStationId)) {
              _tmpRemindStationId = null;
            } else {
              _tmpRemindStationId = _cursor.getString(_cursorIndexOfRemindStationId);
            }
            _item.setRemindStationId(_tmpRemindStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            // Each completed RemindLine is appended in cursor order before the next row is read.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every RemindLine column maps directly to a String or int, so this DAO needs no type converters
  // and returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
