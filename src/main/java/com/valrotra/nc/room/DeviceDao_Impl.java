/*
 * Implements DeviceDao against a RoomDatabase. Each method wraps its SQL in a Callable, so the
 * work runs on whatever thread subscribes. Each write runs in its own transaction, which commits
 * only if setTransactionSuccessful is reached before endTransaction. Fixed statements are built
 * once in the constructor and shared: the insert adapter binds a DeviceBean's fields by column
 * position, and the two update statements are acquired and released around each use. The read and
 * the delete build their statements per call, and queryAllData maps cursor columns back onto
 * DeviceBean by name.
 */
package com.valrotra.nc.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
    private final RoomDatabase __db;

    // Binds one DeviceBean per execution of INSERT OR REPLACE. REPLACE removes any existing row
    // with the same id before inserting.
    private final EntityInsertionAdapter<DeviceBean> __insertionAdapterOfDeviceBean;

    // Shared statements are compiled lazily and reused, so each acquire must be paired with a
    // release for the next caller to get the cached statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdateNotDefDevice;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDefDevice;

    public DeviceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceBean = new EntityInsertionAdapter<DeviceBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DeviceBean` (`id`,`name`,`iottoken`,`iottoken2`,`pr_topic1`,`def_device`,`weight_unit`,`is_android`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
                stmt.bindLong(1, value.id);
                // Null Strings are bound as SQL NULL because bindString rejects null.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.iottoken == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.iottoken);
                }
                if (value.iottoken2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.iottoken2);
                }
                if (value.pr_topic1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.pr_topic1);
                }
                // The int fields cannot be null, so they are bound directly as longs.
                stmt.bindLong(6, value.def_device);
                stmt.bindLong(7, value.weight_unit);
                stmt.bindLong(8, value.is_android);
            }
        };
        this.__preparedStmtOfUpdateNotDefDevice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "update devicebean set def_device = 0";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDefDevice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "update devicebean set def_device = 1 where id = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insertDevices(final List<DeviceBean> deviceList) {
        // Completable.fromCallable defers the work until subscription. The whole list is inserted
        // in one transaction, so a failure on any bean rolls back all of them.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDeviceBean.insert(deviceList);
                    // Marking success before endTransaction makes it commit; an exception skips
                    // this line and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateNotDefDevice() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotDefDevice.acquire();
                __db.beginTransaction();
                try {
                    // Returns the number of rows changed, which is the table's row count because
                    // the update has no WHERE clause.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, so the shared statement is free for the
                    // next call even when the update throws.
                    __preparedStmtOfUpdateNotDefDevice.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> updateDefDevice(final int id) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefDevice.acquire();
                int _argIndex = 1;
                // The id fills the single placeholder; an id with no matching row yields 0.
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateDefDevice.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<DeviceBean>> queryAllData() {
        final String _sql = "select * from devicebean";
        // The statement is taken from Room's pool when this method is called, not when subscribed,
        // and it goes back only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<DeviceBean>>() {
            @Override
            public List<DeviceBean> call() throws Exception {
                // Runs on the subscribing thread. Column indices are looked up by name once,
                // before the loop, so the table's column order does not matter.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIottoken = CursorUtil.getColumnIndexOrThrow(_cursor, "iottoken");
                    final int _cursorIndexOfIottoken2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iottoken2");
                    final int _cursorIndexOfPrTopic1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pr_topic1");
                    final int _cursorIndexOfDefDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "def_device");
                    final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
                    final int _cursorIndexOfIsAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_android");
                    // Sized from the cursor's row count; an empty table gives an empty list, not
                    // null.
                    final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceBean _item;
                        _item = new DeviceBean();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        // String columns keep NULL as null. The int columns are read with getInt
                        // and no null check, since they are NOT NULL.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfIottoken)) {
                            _item.iottoken = null;
                        } else {
                            _item.iottoken = _cursor.getString(_cursorIndexOfIottoken);
                        }
                        if (_cursor.isNull(_cursorIndexOfIottoken2)) {
                            _item.iottoken2 = null;
                        } else {
                            _item.iottoken2 = _cursor.getString(_cursorIndexOfIottoken2);
                        }
                        if (_cursor.isNull(_cursorIndexOfPrTopic1)) {
                            _item.pr_topic1 = null;
                        } else {
                            _item.pr_topic1 = _cursor.getString(_cursorIndexOfPrTopic1);
                        }
                        final int _tmpDef_device;
                        _tmpDef_device = _cursor.getInt(_cursorIndexOfDefDevice);
                        _item.def_device = _tmpDef_device;
                        final int _tmpWeight_unit;
                        _tmpWeight_unit = _cursor.getInt(_cursorIndexOfWeightUnit);
                        _item.weight_unit = _tmpWeight_unit;
                        final int _tmpIs_android;
                        _tmpIs_android = _cursor.getInt(_cursorIndexOfIsAndroid);
                        _item.is_android = _tmpIs_android;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so an exception during mapping still frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> deleteAll(final List<Integer> ids) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The SQL is rebuilt on each call because the number of placeholders equals the
                // list size. For ids [3, 7] it reads "delete from devicebean where id not in
                // (?,?)", binds 3 at index 1 and 7 at index 2, and deletes every row whose id is
                // neither.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from devicebean where id not in (");
                final int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : ids) {
                    // A null element is bound as NULL. Under SQL's NOT IN rules, a NULL in the
                    // list leaves the condition unknown for every unlisted id, so those rows are
                    // not deleted.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Arguments are bound before the transaction begins, and the number of deleted
                // rows is returned.
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Empty because every column maps to an int or a String, which need no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
