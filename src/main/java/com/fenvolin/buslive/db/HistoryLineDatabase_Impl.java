/*
 * Defines a Room database at schema version 1 with one table, history_line_table. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens that table, and hands
 * the result to the configured SQLite helper factory. The invalidation tracker watches only that
 * table, so observers are notified only for changes there. historyLineDao lazily builds one
 * HistoryLineDao_Impl per database instance and returns it on every later call. clearAllTables
 * empties the table and then compacts the file.
 */
package com.fenvolin.buslive.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryLineDatabase_Impl extends HistoryLineDatabase {
  // Volatile so that the unlocked first read in historyLineDao sees a fully constructed DAO once
  // another thread has published it inside the synchronized block.
  private volatile HistoryLineDao _historyLineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; the two hash strings after the delegate are
    // compared with the hash stored in room_master_table when the database opens, to decide
    // whether the stored schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only lineId and viewTime are NOT NULL, and lineId alone is the primary key; this column
        // list must stay identical to the expected TableInfo built in onValidateSchema, or
        // validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_line_table` (`lineId` TEXT NOT NULL, `lineName` TEXT, `startTime` TEXT, `endTime` TEXT, `price` TEXT, `startStation` TEXT, `endStation` TEXT, `viewTime` INTEGER NOT NULL, `appKey` TEXT, PRIMARY KEY(`lineId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row; the hash written
        // here must equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e94323f6a2dea3b31c21aacf74d04ba5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; the registered callbacks are told only after the table is
        // gone, so they see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `history_line_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is initialised before user onOpen
        // callbacks run, so those callbacks already see a tracked, usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before any migration step runs; this schema declares no FTS
        // tables, so onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, type, notNull and primary-key position; lineId is position
        // 1, the only key column, and every other column uses 0.
        final HashMap<String, TableInfo.Column> _columnsHistoryLineTable = new HashMap<String, TableInfo.Column>(9);
        _columnsHistoryLineTable.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("startStation", new TableInfo.Column("startStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("endStation", new TableInfo.Column("endStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLineTable.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryLineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryLineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryLineTable = new TableInfo("history_line_table", _columnsHistoryLineTable, _foreignKeysHistoryLineTable, _indicesHistoryLineTable);
        final TableInfo _existingHistoryLineTable = TableInfo.read(_db, "history_line_table");
        // TableInfo.equals compares columns, foreign keys and indices; on a mismatch the failed
        // result carries both descriptions, which RoomOpenHelper reports as an error while
        // opening.
        if (! _infoHistoryLineTable.equals(_existingHistoryLineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_line_table(com.fenvolin.buslive.model.HistoryLine).\n"
                  + " Expected:\n" + _infoHistoryLineTable + "\n"
                  + " Found:\n" + _existingHistoryLineTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e94323f6a2dea3b31c21aacf74d04ba5", "15ef05bc0057708e98daaa9cc5cee9a3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only direct
    // writes to history_line_table invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_line_table");
  }

  @Override
  public void clearAllTables() {
    // Blocks callers on the main thread, since the delete, checkpoint and VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_line_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Running in finally means the checkpoint and vacuum happen even if the delete throws.
      // VACUUM is skipped while a transaction is still open, because SQLite refuses VACUUM inside
      // one; for example, when this is called within an outer transaction, endTransaction leaves
      // the outer one active and only the delete and checkpoint take effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO class to the converter classes it needs; HistoryLineDao_Impl supplies its own
    // list.
    _typeConvertersMap.put(HistoryLineDao.class, HistoryLineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared for version 1, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public HistoryLineDao historyLineDao() {
    // Unlocked fast path; the second null check inside the lock stops two threads that both saw
    // null from creating separate DAO instances.
    if (_historyLineDao != null) {
      return _historyLineDao;
    } else {
      synchronized(this) {
        if(_historyLineDao == null) {
          _historyLineDao = new HistoryLineDao_Impl(this);
        }
        return _historyLineDao;
      }
    }
  }
}
