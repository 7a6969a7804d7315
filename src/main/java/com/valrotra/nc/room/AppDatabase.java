/*
 * Builds one shared Room database at schema version 5 that holds the farmer and device tables, and
 * hands out their DAOs. getInstance creates it lazily under a class lock. It registers both
 * migrations, so an existing file at version 3 or 4 is upgraded step by step (3 to 4, then 4 to 5)
 * when it is first opened.
 */
package com.valrotra.nc.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.orhanobut.logger.Logger;

@Database(entities = {FarmerDbBean.class, DeviceBean.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {

    private static final String LOG_TAG = "AppDatabase";

    public abstract FarmerDao farmerDao();

    // Adds five nullable TEXT columns that match the String fields num_code1 to num_code5 of
    // FarmerDbBean. Room checks the migrated table against the entity, so a differing name or type
    // makes opening fail.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE FarmerDbBean  ADD COLUMN num_code1 TEXT");
            database.execSQL("ALTER TABLE FarmerDbBean  ADD COLUMN num_code2 TEXT");
            database.execSQL("ALTER TABLE FarmerDbBean  ADD COLUMN num_code3 TEXT");
            database.execSQL("ALTER TABLE FarmerDbBean  ADD COLUMN num_code4 TEXT");
            database.execSQL("ALTER TABLE FarmerDbBean  ADD COLUMN num_code5 TEXT");

        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Column types and NOT NULL flags must equal what Room derives from DeviceBean: each
            // int field becomes INTEGER NOT NULL and each String becomes TEXT.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `DeviceBean` (`id` INTEGER NOT NULL, `name` TEXT, " +
                            "`iottoken` TEXT, `iottoken2` TEXT, `pr_topic1` TEXT, " +
                            "`def_device` INTEGER NOT NULL, `weight_unit` INTEGER NOT NULL, " +
                            "`is_android` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // volatile makes the assignment visible to threads that pass the unlocked null check, which
    // double-checked locking relies on.
    private static volatile AppDatabase INSTANCE;

    public static AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    Logger.d(LOG_TAG + "创建新的数据库实例");
                    // The application context is kept so the singleton holds no shorter-lived
                    // context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "NC_dianshuiqingting")
                            //迁移数据库-
                            .addMigrations(MIGRATION_3_4, MIGRATION_4_5)
                            .build();
                }
            }
        }
        Logger.d(LOG_TAG + "获取数据库实例");
        return INSTANCE;
    }

    public abstract DeviceDao deviceDao();
}
