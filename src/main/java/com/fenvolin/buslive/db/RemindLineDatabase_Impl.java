/*
 * Room database holding the single table remind_line_table at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates that table and passes
 * lifecycle events to any registered callbacks, then lets the configured helper factory build the
 * SQLite helper. The invalidation tracker watches the same table, clearAllTables empties it off
 * the main thread, and RemindLineDao hands out one DAO instance, made on first use.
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
public final class RemindLineDatabase_Impl extends RemindLineDatabase {
  // Volatile so that the lock-free read in RemindLineDao() sees a DAO fully built by another
  // thread.
  private volatile RemindLineDao _remindLineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the two strings after the delegate are the identity hashes
    // RoomOpenHelper compares with the one stored in room_master_table to tell whether the file's
    // schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the pair (lineId, remindStationId), so one line can have several
        // rows, one per reminder station; both key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remind_line_table` (`lineId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `appKey` TEXT, `lineName` TEXT, `price` TEXT, `endBusStation` TEXT, `startBusStation` TEXT, `createTime` TEXT, `updateTime` TEXT, `loginAccountId` TEXT, `loginName` TEXT, `status` INTEGER NOT NULL, `remindStation` TEXT, `remindStationId` TEXT NOT NULL, `longitudeInfo` TEXT, `latitudeInfo` TEXT, `remind` INTEGER NOT NULL, PRIMARY KEY(`lineId`, `remindStationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps room_master_table at a single row, overwritten
        // on every create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba2f290e30ad229572c193615fa97ee0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `remind_line_table`");
        // Callbacks learn of a destructive migration only after the table has been dropped.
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
        // mDatabase is set and the tracker initialised before the callbacks run, so a callback can
        // already query through this database.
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
        // Full-text sync triggers are removed before migrating; onPostMigrate has nothing to add
        // back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table, 17 columns; the fourth argument is the column's position in
        // the primary key, 1 for lineId and 2 for remindStationId, 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsRemindLineTable = new HashMap<String, TableInfo.Column>(17);
        _columnsRemindLineTable.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("endBusStation", new TableInfo.Column("endBusStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("startBusStation", new TableInfo.Column("startBusStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("loginAccountId", new TableInfo.Column("loginAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("remindStation", new TableInfo.Column("remindStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("remindStationId", new TableInfo.Column("remindStationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("longitudeInfo", new TableInfo.Column("longitudeInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("latitudeInfo", new TableInfo.Column("latitudeInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindLineTable.put("remind", new TableInfo.Column("remind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindLineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindLineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindLineTable = new TableInfo("remind_line_table", _columnsRemindLineTable, _foreignKeysRemindLineTable, _indicesRemindLineTable);
        final TableInfo _existingRemindLineTable = TableInfo.read(_db, "remind_line_table");
        // Any difference from what TableInfo.read finds, in a column's type, nullability or key
        // position, or in an extra or missing column, makes the schema invalid, and the message
        // shows both shapes side by side.
        if (! _infoRemindLineTable.equals(_existingRemindLineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "remind_line_table(com.fenvolin.buslive.model.RemindLine).\n"
                  + " Expected:\n" + _infoRemindLineTable + "\n"
                  + " Found:\n" + _existingRemindLineTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba2f290e30ad229572c193615fa97ee0", "2eb30bc33eaec557bd404dc0e66c5696");
    // The helper opens the file named in the configuration; a null name gives an in-memory
    // database.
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
    // Only remind_line_table is observed; there are no shadow tables or views, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remind_line_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `remind_line_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file,
      // and VACUUM, which cannot run inside a transaction, is run only when no outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters the DAO needs, keyed by the DAO class so that Room can check they were supplied.
    _typeConvertersMap.put(RemindLineDao.class, RemindLineDao_Impl.getRequiredConverters());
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
    // No auto-migrations, so upgrades depend on migrations given in the configuration.
    return Arrays.asList();
  }

  @Override
  public RemindLineDao RemindLineDao() {
    // Double-checked: the fast path skips the lock, and the second check inside it makes
    // concurrent first calls share one RemindLineDao_Impl.
    if (_remindLineDao != null) {
      return _remindLineDao;
    } else {
      synchronized(this) {
        if(_remindLineDao == null) {
          _remindLineDao = new RemindLineDao_Impl(this);
        }
        return _remindLineDao;
      }
    }
  }
}
