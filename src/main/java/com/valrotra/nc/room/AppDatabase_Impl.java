/*
 * Opens the app's SQLite file through Room: createOpenHelper wires a delegate that creates, drops
 * and checks the two tables and passes lifecycle events to the registered callbacks. The other
 * overrides give Room the tables to track, the converters each DAO needs, empty auto-migration
 * lists and one lazily created instance of each DAO. Room calls the delegate while the file is
 * created, migrated or opened. App code reaches the tables only through farmerDao(), deviceDao()
 * and clearAllTables().
 */
package com.valrotra.nc.room;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-backed implementation of AppDatabase (version 5: FarmerDbBean and DeviceBean), which
 * Room.databaseBuilder loads by name. The tables it creates and validates must match the entities
 * and the SQL of MIGRATION_3_4 and MIGRATION_4_5.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in room_master_table when the file is created; a file written with another schema
   * fails the check on open.
   */
  private static final String IDENTITY_HASH = "6c0f4f1f8a7e2b9d3e5a1c0b4d7e9f21";

  /**
   * Created on the first farmerDao() call; volatile, so a thread that takes the unlocked path sees
   * a fully built instance.
   */
  private volatile FarmerDao _farmerDao;

  private volatile DeviceDao _deviceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 5 is the schema version that the file must reach through migrations before it opens; the two
    // hashes passed after the delegate are the current identity and a second one also accepted
    // when the stored identity is compared.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Names, types and NOT NULL flags here must stay in step with onValidateSchema, which
        // checks each table against exactly these columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FarmerDbBean` (`id` INTEGER NOT NULL, `name` TEXT, `fid` INTEGER NOT NULL, `num_code` TEXT, `phone` TEXT, `source` INTEGER NOT NULL, `v_source` TEXT, `name_pinyin` TEXT, `update_date` TEXT, `num_code1` TEXT, `num_code2` TEXT, `num_code3` TEXT, `num_code4` TEXT, `num_code5` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBean` (`id` INTEGER NOT NULL, `name` TEXT, `iottoken` TEXT, `iottoken2` TEXT, `pr_topic1` TEXT, `def_device` INTEGER NOT NULL, `weight_unit` INTEGER NOT NULL, `is_android` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id 42, so running this again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room discards the data instead of migrating it; the callbacks hear of it only
        // after both tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `FarmerDbBean`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceBean`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and change tracking is set up first, so the callbacks below
        // receive a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Called before any migration step runs; the library's own cleanup of full-text-search
        // sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares each table as it stands (after migrations) with the schema that the entities
       * give; a difference makes Room refuse to open the file.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 14 matches the 14 columns; the Column arguments are name, type, notNull,
        // primary-key position (0 = not in the key) and default value, so id with true and 1 is
        // NOT NULL and the first key column.
        final Map<String, TableInfo.Column> _columnsFarmerDbBean = new HashMap<String, TableInfo.Column>(14);
        _columnsFarmerDbBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code", new TableInfo.Column("num_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("v_source", new TableInfo.Column("v_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("name_pinyin", new TableInfo.Column("name_pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code1", new TableInfo.Column("num_code1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code2", new TableInfo.Column("num_code2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code3", new TableInfo.Column("num_code3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code4", new TableInfo.Column("num_code4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerDbBean.put("num_code5", new TableInfo.Column("num_code5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFarmerDbBean = new TableInfo("FarmerDbBean", _columnsFarmerDbBean,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it now stands in the file; equals compares columns, foreign keys and
        // indices, so an extra, missing or retyped column makes the tables differ.
        final TableInfo _existingFarmerDbBean = TableInfo.read(db, "FarmerDbBean");
        // Returns at the first mismatch, so DeviceBean is not checked when FarmerDbBean already
        // differs; the message shows the expected and found table side by side.
        if (!_infoFarmerDbBean.equals(_existingFarmerDbBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FarmerDbBean(com.valrotra.nc.room.FarmerDbBean).\n"
                  + " Expected:\n" + _infoFarmerDbBean + "\n"
                  + " Found:\n" + _existingFarmerDbBean);
        }
        // 8 entries for the 8 DeviceBean columns; def_device, weight_unit and is_android are
        // INTEGER and notNull, as declared NOT NULL in createAllTables.
        final Map<String, TableInfo.Column> _columnsDeviceBean = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("iottoken", new TableInfo.Column("iottoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("iottoken2", new TableInfo.Column("iottoken2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("pr_topic1", new TableInfo.Column("pr_topic1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("def_device", new TableInfo.Column("def_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("weight_unit", new TableInfo.Column("weight_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBean.put("is_android", new TableInfo.Column("is_android", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDeviceBean = new TableInfo("DeviceBean", _columnsDeviceBean,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDeviceBean = TableInfo.read(db, "DeviceBean");
        if (!_infoDeviceBean.equals(_existingDeviceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceBean(com.valrotra.nc.room.DeviceBean).\n"
                  + " Expected:\n" + _infoDeviceBean + "\n"
                  + " Found:\n" + _existingDeviceBean);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "1f3c0e2a9b8d7c6e5f4a3b2c1d0e9f8a");
    // config.name names the file; the factory's helper then drives create, upgrade and open
    // through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Table names are given in lower case, as the DAOs' observed queries name them.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text-search shadow tables and no views to resolve.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; Room rejects an observer that names any other table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FarmerDbBean", "DeviceBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allows main-thread queries, since the deletes
    // and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so a failure in the second rolls back the first.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FarmerDbBean`");
      _db.execSQL("DELETE FROM `DeviceBean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws; the full checkpoint then writes the
      // write-ahead log into the main file before it is compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs, so Room can check that they
    // were given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FarmerDao.class, FarmerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so this set and the list below are both empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>(Arrays.asList());
  }

  @Override
  public FarmerDao farmerDao() {
    // Fast path without a lock once the DAO exists.
    if (_farmerDao != null) {
      return _farmerDao;
    } else {
      synchronized (this) {
        // Checked again inside the lock, so two threads racing on the first call still create only
        // one FarmerDao_Impl.
        if (_farmerDao == null) {
          _farmerDao = new FarmerDao_Impl(this);
        }
        return _farmerDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // Same double-checked creation as farmerDao(), on the _deviceDao field.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized (this) {
        if (_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }
}
