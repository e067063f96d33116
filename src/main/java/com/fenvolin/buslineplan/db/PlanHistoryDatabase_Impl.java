/*
 * Creates and opens a SQLite database with two history tables: one holds searched places, kept
 * unique by addressName, and the other holds start/end trips, kept unique by the
 * startPosition/endPosition pair. createOpenHelper hands RoomOpenHelper a delegate that creates
 * the tables on first open and checks the schema on disk against the expected columns and indexes.
 * The delegate also passes create, open and destructive-migration events on to registered
 * callbacks. The invalidation tracker watches both tables, and clearAllTables empties both in one
 * transaction. Each DAO accessor builds one shared instance on first use, using double-checked
 * locking over a volatile field.
 */
package com.fenvolin.buslineplan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

public final class PlanHistoryDatabase_Impl extends PlanHistoryDatabase {
    /**
     * Cached DAO instance. It is volatile so a thread taking the unlocked fast path in
     * searchPoiHistoryDao sees a fully built object.
     */
    private volatile SearchPoiHistoryDao _searchPoiHistoryDao;
    private volatile TravelHistoryDao _travelHistoryDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The helper takes the factory, context and database name from the configuration, and the
        // delegate is declared at version 1. The two hash strings passed after the delegate are
        // what RoomOpenHelper compares with the stored identity hash to decide whether the file
        // matches this schema.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // addressName is NOT NULL and address is the only nullable column. lastQueryTimes
                // is the value the DAO queries sort on to find the most recent entries.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_poi_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
                // The unique index makes addressName a second key. Combined with the DAO's INSERT
                // OR REPLACE, saving a name that already exists replaces the old row instead of
                // adding a duplicate.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_poi_history_table_addressName` ON `search_poi_history_table` (`addressName`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `travel_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startPosition` TEXT NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `startType` INTEGER NOT NULL, `endPosition` TEXT NOT NULL, `endLat` REAL NOT NULL, `endLng` REAL NOT NULL, `endType` INTEGER NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
                // Uniqueness covers the pair, so the same start with a different end is stored as
                // a separate trip, while repeating an exact pair replaces the existing row.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_travel_history_table_startPosition_endPosition` ON `travel_history_table` (`startPosition`, `endPosition`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in row 42. It matches the hash given to
                // RoomOpenHelper below, which lets later opens detect a schema change.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e80dd0404ed65141898bd9a61173e4c9')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_poi_history_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `travel_history_table`");
                // Callbacks run only after both tables have been dropped, and the null check skips
                // notification when no callback list is present.
                if (PlanHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PlanHistoryDatabase_Impl.this.mCallbacks.size();
                    int i = 0;
                    while (i < size) {
                        ((RoomDatabase.Callback) PlanHistoryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                        i++;
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PlanHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PlanHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PlanHistoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open connection is stored and the invalidation tracker is set up on it
                // before any onOpen callback runs. Callbacks therefore already work against a
                // tracked database.
                PlanHistoryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                PlanHistoryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (PlanHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PlanHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PlanHistoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears FTS synchronization triggers before migrations run. None of the tables
                // declared here is an FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected columns of the search table. In each Column the boolean is the NOT NULL
                // flag and the next int is the primary-key position, which is 1 only for id. That
                // leaves address as the one nullable column.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 0, null, 1));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                hashMap.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                hashMap.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected, and exactly one unique ascending index on
                // addressName.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_search_poi_history_table_addressName", true, Arrays.asList("addressName"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("search_poi_history_table", hashMap, hashSet, hashSet2);
                // TableInfo.read describes the table as it actually exists. Any difference in
                // columns, nullability, key or indexes fails validation with an expected/found
                // message, and the travel table is not checked at all.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "search_poi_history_table");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_poi_history_table(com.fenvolin.buslineplan.model.SearchPoiHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("startPosition", new TableInfo.Column("startPosition", "TEXT", true, 0, null, 1));
                hashMap2.put("startLat", new TableInfo.Column("startLat", "REAL", true, 0, null, 1));
                hashMap2.put("startLng", new TableInfo.Column("startLng", "REAL", true, 0, null, 1));
                hashMap2.put("startType", new TableInfo.Column("startType", "INTEGER", true, 0, null, 1));
                hashMap2.put("endPosition", new TableInfo.Column("endPosition", "TEXT", true, 0, null, 1));
                hashMap2.put("endLat", new TableInfo.Column("endLat", "REAL", true, 0, null, 1));
                hashMap2.put("endLng", new TableInfo.Column("endLng", "REAL", true, 0, null, 1));
                hashMap2.put("endType", new TableInfo.Column("endType", "INTEGER", true, 0, null, 1));
                hashMap2.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_travel_history_table_startPosition_endPosition", true, Arrays.asList("startPosition", "endPosition"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo2 = new TableInfo("travel_history_table", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "travel_history_table");
                // Reaching this point means the search table already passed, so success requires
                // both tables to match.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "travel_history_table(com.fenvolin.buslineplan.model.TravelHistory).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "e80dd0404ed65141898bd9a61173e4c9", "ef71f8dcd79dccbf97e676cb71795b1e")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are observed with no shadow tables or views. A change to either one
        // invalidates queries that observe it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "search_poi_history_table", "travel_history_table");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `search_poi_history_table`");
            writableDatabase.execSQL("DELETE FROM `travel_history_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws, which rolls the deletes back. The
            // full WAL checkpoint runs either way. VACUUM is skipped while a transaction is still
            // open, for example when this is called inside an outer transaction, because SQLite
            // cannot vacuum inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. The search
        // DAO's list is empty.
        HashMap hashMap = new HashMap();
        hashMap.put(SearchPoiHistoryDao.class, SearchPoiHistoryDao_Impl.getRequiredConverters());
        hashMap.put(TravelHistoryDao.class, TravelHistoryDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs, and the method below likewise returns no
        // auto-migrations.
        return new HashSet();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.fenvolin.buslineplan.db.PlanHistoryDatabase
    public SearchPoiHistoryDao searchPoiHistoryDao() {
        SearchPoiHistoryDao searchPoiHistoryDao;
        // Fast path without locking. The null check is repeated under the lock on this, so two
        // threads calling at the same time still create only one instance.
        if (this._searchPoiHistoryDao != null) {
            return this._searchPoiHistoryDao;
        }
        synchronized (this) {
            if (this._searchPoiHistoryDao == null) {
                this._searchPoiHistoryDao = new SearchPoiHistoryDao_Impl(this);
            }
            searchPoiHistoryDao = this._searchPoiHistoryDao;
        }
        return searchPoiHistoryDao;
    }

    @Override // com.fenvolin.buslineplan.db.PlanHistoryDatabase
    public TravelHistoryDao travelHistoryDao() {
        TravelHistoryDao travelHistoryDao;
        // Same double-checked pattern as the search DAO, using its own volatile field.
        if (this._travelHistoryDao != null) {
            return this._travelHistoryDao;
        }
        synchronized (this) {
            if (this._travelHistoryDao == null) {
                this._travelHistoryDao = new TravelHistoryDao_Impl(this);
            }
            travelHistoryDao = this._travelHistoryDao;
        }
        return travelHistoryDao;
    }
}
