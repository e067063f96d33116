/*
 * Opens and checks a single-table SQLite database of collected lines through Room, at schema
 * version 3. The RoomOpenHelper delegate creates the table and identity row on first creation,
 * drops the table on destructive migration, and on each open compares the on-disk table with the
 * expected column layout. onOpen stores the live database and starts invalidation tracking before
 * it forwards the event to registered callbacks. The DAO is built lazily once and shared.
 * clearAllTables empties the table in a transaction and then reclaims file space.
 */
package com.fenvolin.buslive.db;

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

public final class CollectedLineDatabase_Impl extends CollectedLineDatabase {
    /**
     * Volatile so that the unlocked null check in collectedLineDao sees a fully built DAO that
     * another thread published.
     */
    private volatile CollectedLineDao collectedLineDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 3 is the schema version. The first string after the delegate equals the identity
        // hash written into room_master_table below, and RoomOpenHelper checks the stored value on
        // open, so the two must change together whenever the table layout changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The primary key is the pair lineId plus collectionStationId, so one line saved
                // at two stations gives two rows. remoteId, status, remind and topStatus are NOT
                // NULL and need a value on every insert.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `collected_line_table` (`lineId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `appKey` TEXT, `lineName` TEXT, `price` TEXT, `endBusStation` TEXT, `startBusStation` TEXT, `createTime` TEXT, `updateTime` TEXT, `loginAccountId` TEXT, `loginName` TEXT, `status` INTEGER NOT NULL, `collectionStation` TEXT, `collectionStationId` TEXT NOT NULL, `longitudeInfo` TEXT, `latitudeInfo` TEXT, `remind` INTEGER NOT NULL, `topStatus` INTEGER NOT NULL, `busiType` TEXT, `departureInfo` TEXT, `stopsFromCurrentStation` INTEGER, PRIMARY KEY(`lineId`, `collectionStationId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, however
                // often this runs.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45b12fba7bd8cc97eb69bf7351df0774')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `collected_line_table`");
                // Callbacks are told about the destructive migration only after the table is gone;
                // a null callback list skips notification.
                if (CollectedLineDatabase_Impl.this.mCallbacks != null) {
                    int size = CollectedLineDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CollectedLineDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (CollectedLineDatabase_Impl.this.mCallbacks != null) {
                    int size = CollectedLineDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CollectedLineDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the tracker initialised before any callback runs, so
                // a callback that queries already has working invalidation.
                CollectedLineDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CollectedLineDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (CollectedLineDatabase_Impl.this.mCallbacks != null) {
                    int size = CollectedLineDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CollectedLineDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Full-text-search sync triggers are removed before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives the name, SQL type, not-null flag and primary-key position.
                // lineId is 1, collectionStationId is 2 and every other column is 0, matching the
                // composite key in createAllTables. The capacity of 21 equals the column count.
                HashMap hashMap = new HashMap(21);
                hashMap.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, 1));
                hashMap.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, 1));
                hashMap.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
                hashMap.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, 1));
                hashMap.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                hashMap.put("endBusStation", new TableInfo.Column("endBusStation", "TEXT", false, 0, null, 1));
                hashMap.put("startBusStation", new TableInfo.Column("startBusStation", "TEXT", false, 0, null, 1));
                hashMap.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                hashMap.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                hashMap.put("loginAccountId", new TableInfo.Column("loginAccountId", "TEXT", false, 0, null, 1));
                hashMap.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("collectionStation", new TableInfo.Column("collectionStation", "TEXT", false, 0, null, 1));
                hashMap.put("collectionStationId", new TableInfo.Column("collectionStationId", "TEXT", true, 2, null, 1));
                hashMap.put("longitudeInfo", new TableInfo.Column("longitudeInfo", "TEXT", false, 0, null, 1));
                hashMap.put("latitudeInfo", new TableInfo.Column("latitudeInfo", "TEXT", false, 0, null, 1));
                hashMap.put("remind", new TableInfo.Column("remind", "INTEGER", true, 0, null, 1));
                hashMap.put("topStatus", new TableInfo.Column("topStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("busiType", new TableInfo.Column("busiType", "TEXT", false, 0, null, 1));
                hashMap.put("departureInfo", new TableInfo.Column("departureInfo", "TEXT", false, 0, null, 1));
                hashMap.put("stopsFromCurrentStation", new TableInfo.Column("stopsFromCurrentStation", "INTEGER", false, 0, null, 1));
                // No foreign keys and no indices are expected, so an index that exists only on
                // disk fails validation.
                TableInfo tableInfo = new TableInfo("collected_line_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "collected_line_table");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message prints the expected and found layouts side by side, so a mismatch
                // can be diagnosed from the failure text alone.
                return new RoomOpenHelper.ValidationResult(false, "collected_line_table(com.fenvolin.buslive.model.CollectedLine).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "45b12fba7bd8cc97eb69bf7351df0774", "a2aaf4ce700b55603512f1f9967c20a5");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The RoomOpenHelper becomes the callback of whichever helper the configured factory
        // builds, and that is how create, migrate and open events reach the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only collected_line_table is watched; the empty maps declare no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "collected_line_table");
    }

    @Override
    public void clearAllTables() {
        // The blocking delete and VACUUM must not run on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `collected_line_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint runs after the transaction ends, so the deleted pages are
            // written back before VACUUM compacts the file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Keyed by DAO class, so each DAO's needed converters can be checked against those
        // supplied.
        hashMap.put(CollectedLineDao.class, CollectedLineDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set here and the empty list below declare no automatic schema migration for
        // this database.
        return new HashSet();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public CollectedLineDao collectedLineDao() {
        CollectedLineDao collectedLineDao2;
        // Double-checked locking: once the DAO exists, this fast path returns without locking. The
        // second check inside the lock stops two threads from each creating one.
        if (this.collectedLineDao != null) {
            return this.collectedLineDao;
        }
        synchronized (this) {
            if (this.collectedLineDao == null) {
                this.collectedLineDao = new CollectedLineDao_Impl(this);
            }
            collectedLineDao2 = this.collectedLineDao;
        }
        return collectedLineDao2;
    }
}
