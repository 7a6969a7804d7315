/*
 * Maps FarmerDbBean objects to and from rows of the farmerdbbean SQLite table through Room. Each
 * operation is returned as an RxJava Completable, Single or Flowable, and no database work happens
 * until that stream is subscribed. Writes go through two entity adapters or three shared prepared
 * statements, all built once in the constructor. Each write runs in its own transaction, so an
 * exception rolls that write back. Reads bind their arguments when the method is called, run the
 * query on subscription, and copy all fourteen columns of each row into a new FarmerDbBean.
 */
package com.valrotra.nc.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every statement, adapter and query here runs against the single RoomDatabase given to the
 * constructor. An instance keeps no row data between calls; all of its state is the compiled
 * statements it reuses.
 */
public final class FarmerDao_Impl implements FarmerDao {
  /**
   * Opens the transactions that wrap each write, compiles the statement in deleteByIds, and is the
   * target of every read. The adapters and shared statements below are bound to this same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE. A bean that collides on a unique or primary key
   * replaces the existing row instead of failing the insert.
   */
  private final EntityInsertionAdapter<FarmerDbBean> __insertionAdapterOfFarmerDbBean;

  /**
   * Rewrites all fourteen columns of the row whose id equals the bean's id. With UPDATE OR ABORT,
   * a constraint violation throws and undoes that statement.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerDbBean> __updateAdapterOfFarmerDbBean;

  /**
   * One compiled UPDATE is reused by every updateDate call. Each acquire must be matched by a
   * release, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  /**
   * One compiled DELETE for a single id is shared by every deleteById call, under the same acquire
   * and release pairing as the other shared statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * One compiled DELETE with no WHERE clause, used by deleteAll, so every call empties the whole
   * table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing here touches the database. Each adapter and statement builds its SQL from createQuery
   * when it is first acquired. The anonymous subclasses only provide SQL text and binding code.
   */
  public FarmerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerDbBean = new EntityInsertionAdapter<FarmerDbBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow this column list. The bind method below must fill them in
        // exactly this order, so adding or moving a column means changing both the SQL and the
        // bind calls.
        return "INSERT OR REPLACE INTO `FarmerDbBean` (`id`,`name`,`fid`,`num_code`,`phone`,`source`,`v_source`,`name_pinyin`,`update_date`,`num_code1`,`num_code2`,`num_code3`,`num_code4`,`num_code5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerDbBean value) {
        // id, fid and source are primitive ints widened to long. The string fields are checked
        // first and bound as NULL, because Android's bindString rejects a null value.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.fid);
        if (value.num_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.num_code);
        }
        if (value.phone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phone);
        }
        stmt.bindLong(6, value.source);
        if (value.v_source == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.v_source);
        }
        if (value.name_pinyin == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name_pinyin);
        }
        if (value.update_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.update_date);
        }
        if (value.num_code1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.num_code1);
        }
        if (value.num_code2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.num_code2);
        }
        if (value.num_code3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.num_code3);
        }
        if (value.num_code4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.num_code4);
        }
        if (value.num_code5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.num_code5);
        }
      }
    };
    this.__updateAdapterOfFarmerDbBean = new EntityDeletionOrUpdateAdapter<FarmerDbBean>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE id = ? is a fifteenth placeholder. The same bean id fills both the
        // SET and the WHERE, so this statement can never change a row's id.
        return "UPDATE OR ABORT `FarmerDbBean` SET `id` = ?,`name` = ?,`fid` = ?,`num_code` = ?,`phone` = ?,`source` = ?,`v_source` = ?,`name_pinyin` = ?,`update_date` = ?,`num_code1` = ?,`num_code2` = ?,`num_code3` = ?,`num_code4` = ?,`num_code5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerDbBean value) {
        // Positions 1 to 14 are bound exactly as in the insert adapter, and position 15 is bound
        // at the end.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.fid);
        if (value.num_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.num_code);
        }
        if (value.phone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phone);
        }
        stmt.bindLong(6, value.source);
        if (value.v_source == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.v_source);
        }
        if (value.name_pinyin == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name_pinyin);
        }
        if (value.update_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.update_date);
        }
        if (value.num_code1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.num_code1);
        }
        if (value.num_code2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.num_code2);
        }
        if (value.num_code3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.num_code3);
        }
        if (value.num_code4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.num_code4);
        }
        if (value.num_code5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.num_code5);
        }
        // Binds the bean's id again for the WHERE clause. If no row has that id, the update
        // changes nothing and throws nothing.
        stmt.bindLong(15, value.id);
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only update_date changes. The time string is stored as given, so its text format decides
        // how queryByDate orders rows.
        final String _query = "update farmerdbbean set update_date = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose id equals the bound value; deleteById reports how many were removed.
        final String _query = "delete from farmerdbbean where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The missing WHERE clause removes every row. The table itself stays.
        final String _query = "delete from farmerdbbean";
        return _query;
      }
    };
  }

  @Override
  public Completable insertUsers(final List<FarmerDbBean> farmers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Opening the transaction before the inserts and marking it successful only after they
        // return is what makes the batch atomic. endTransaction in the finally block then commits
        // or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFarmerDbBean.insert(farmers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertFarmer(final FarmerDbBean bean) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls
          // the insert back before the Single signals the error.
          Long _result = __insertionAdapterOfFarmerDbBean.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateUsers(final List<FarmerDbBean> farmers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFarmerDbBean.handleMultiple(farmers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateFarmer(final FarmerDbBean bean) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 and holds the single count returned by handle, so the emitted value is
        // exactly that count.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfFarmerDbBean.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateDate(final int id, final String time) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. Its arguments are bound before the
        // transaction opens, and it must reach release in the finally block so later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, time);
        }
        _argIndex = 2;
        // The id goes to placeholder 2, matching the order "update_date = ? where id = ?" in the
        // SQL.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of changed rows, and that count becomes the
          // value the Single emits.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, inside finally, so the shared statement is returned for
          // reuse even when the update throws.
          __preparedStmtOfUpdateDate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteById(final int id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The single placeholder gets the id widened to long; no null case exists, because id is a
        // primitive int.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // No arguments are bound, because the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<FarmerDbBean>> queryAllData() {
    final String _sql = "select * from farmerdbbean";
    // The pooled query object, with zero arguments, is taken once here and shared by every run of
    // the callable. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what Room watches for invalidation. Writes to any other table do not
    // trigger a new query.
    return RxRoom.createFlowable(__db, false, new String[]{"farmerdbbean"}, new Callable<List<FarmerDbBean>>() {
      @Override
      public List<FarmerDbBean> call() throws Exception {
        // Each run opens a new cursor on the same query. The false and null arguments mean the
        // cursor is not copied and no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row, so the column order
          // of select * does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          // The list is sized from the cursor's row count. An empty table yields an empty list
          // rather than an error.
          final List<FarmerDbBean> _result = new ArrayList<FarmerDbBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FarmerDbBean _item;
            _item = new FarmerDbBean();
            final int _tmpId;
            // getInt reads a NULL column as 0, so id, fid and source are never null on the bean.
            // The string columns check isNull first, so NULL stays null rather than becoming text.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _item.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _item.num_code = null;
            } else {
              _item.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _item.v_source = null;
            } else {
              _item.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _item.name_pinyin = null;
            } else {
              _item.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _item.update_date = null;
            } else {
              _item.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _item.num_code1 = null;
            } else {
              _item.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _item.num_code2 = null;
            } else {
              _item.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _item.num_code3 = null;
            } else {
              _item.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _item.num_code4 = null;
            } else {
              _item.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _item.num_code5 = null;
            } else {
              _item.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so each run releases it even when a column lookup or
          // read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage collected. Until then,
        // every new query run reuses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<FarmerDbBean> queryByCardCode(final String cardCode) {
    // Finds a bean whose main code or any of the five numbered codes equals cardCode. For example,
    // a row with num_code3 "A1" is found by cardCode "A1".
    final String _sql = "select * from farmerdbbean where num_code =? or num_code1 =? or num_code2 =? or num_code3 =? or num_code4 =? or num_code5 =?";
    // Six placeholders, one per code column, all bound below to the same cardCode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null cardCode binds NULL to all six placeholders. Since "= NULL" is never true in SQL, a
    // null cardCode always ends in EmptyResultSetException.
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    _argIndex = 2;
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    _argIndex = 3;
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    _argIndex = 4;
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    _argIndex = 5;
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    _argIndex = 6;
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    // The arguments are fixed at this point. The query itself runs only when the Single is
    // subscribed, and it runs again for each new subscriber.
    return RxRoom.createSingle(new Callable<FarmerDbBean>() {
      @Override
      public FarmerDbBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          final FarmerDbBean _result;
          // Only the first row is read. With no ORDER BY, which row comes first when several codes
          // match depends on SQLite's scan order.
          if(_cursor.moveToFirst()) {
            _result = new FarmerDbBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _result.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _result.num_code = null;
            } else {
              _result.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.phone = null;
            } else {
              _result.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _result.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _result.v_source = null;
            } else {
              _result.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _result.name_pinyin = null;
            } else {
              _result.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _result.update_date = null;
            } else {
              _result.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _result.num_code1 = null;
            } else {
              _result.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _result.num_code2 = null;
            } else {
              _result.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _result.num_code3 = null;
            } else {
              _result.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _result.num_code4 = null;
            } else {
              _result.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _result.num_code5 = null;
            } else {
              _result.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
          } else {
            _result = null;
          }
          // With no matching row, an EmptyResultSetException carrying the SQL text becomes the
          // Single's error, because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<FarmerDbBean> queryByFid(final int fid) {
    final String _sql = "select * from farmerdbbean where fid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // fid is bound when the method is called, so later subscriptions still query the value given
    // here.
    _statement.bindLong(_argIndex, fid);
    return RxRoom.createSingle(new Callable<FarmerDbBean>() {
      @Override
      public FarmerDbBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          final FarmerDbBean _result;
          // As in queryByCardCode, only the first row is read when several rows share a fid.
          if(_cursor.moveToFirst()) {
            _result = new FarmerDbBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _result.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _result.num_code = null;
            } else {
              _result.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.phone = null;
            } else {
              _result.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _result.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _result.v_source = null;
            } else {
              _result.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _result.name_pinyin = null;
            } else {
              _result.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _result.update_date = null;
            } else {
              _result.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _result.num_code1 = null;
            } else {
              _result.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _result.num_code2 = null;
            } else {
              _result.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _result.num_code3 = null;
            } else {
              _result.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _result.num_code4 = null;
            } else {
              _result.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _result.num_code5 = null;
            } else {
              _result.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
          } else {
            _result = null;
          }
          // Failing here instead of returning null lets subscribers handle "not found" in their
          // error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<FarmerDbBean>> queryByDate() {
    final String _sql = "select * from farmerdbbean order by update_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single gives one snapshot. Unlike queryAllData, it does not emit again when the table
    // changes.
    return RxRoom.createSingle(new Callable<List<FarmerDbBean>>() {
      @Override
      public List<FarmerDbBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          // Capacity comes from the row count. Rows are added in cursor order, which preserves the
          // ORDER BY.
          final List<FarmerDbBean> _result = new ArrayList<FarmerDbBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FarmerDbBean _item;
            _item = new FarmerDbBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _item.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _item.num_code = null;
            } else {
              _item.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _item.v_source = null;
            } else {
              _item.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _item.name_pinyin = null;
            } else {
              _item.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _item.update_date = null;
            } else {
              _item.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _item.num_code1 = null;
            } else {
              _item.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _item.num_code2 = null;
            } else {
              _item.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _item.num_code3 = null;
            } else {
              _item.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _item.num_code4 = null;
            } else {
              _item.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _item.num_code5 = null;
            } else {
              _item.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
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

  @Override
  public Single<List<FarmerDbBean>> queryByName(final String name) {
    final String _sql = "select * from farmerdbbean where name like ? or name_pinyin like ? or num_code like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds NULL to all three placeholders. LIKE NULL is never true, so the list comes
    // back empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<FarmerDbBean>>() {
      @Override
      public List<FarmerDbBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          // The result holds every matching row and is empty when nothing matches. It is never
          // null.
          final List<FarmerDbBean> _result = new ArrayList<FarmerDbBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FarmerDbBean _item;
            _item = new FarmerDbBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _item.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _item.num_code = null;
            } else {
              _item.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _item.v_source = null;
            } else {
              _item.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _item.name_pinyin = null;
            } else {
              _item.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _item.update_date = null;
            } else {
              _item.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _item.num_code1 = null;
            } else {
              _item.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _item.num_code2 = null;
            } else {
              _item.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _item.num_code3 = null;
            } else {
              _item.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _item.num_code4 = null;
            } else {
              _item.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _item.num_code5 = null;
            } else {
              _item.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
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

  @Override
  public Single<List<FarmerDbBean>> queryByName1(final String name) {
    // The || operator builds each '%…%' pattern inside SQLite, so the argument stays a bound
    // parameter and is never pasted into the SQL text. A null argument makes each pattern NULL,
    // which matches nothing.
    final String _sql = "select * FROM farmerdbbean where name  like '%' || ? || '%'  or name_pinyin  like '%' || ? || '%' or num_code  like '%' || ? || '%'  or phone  like '%' || ? || '%' ";
    // Four placeholders, one per searched column, all filled with the same argument below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<FarmerDbBean>>() {
      @Override
      public List<FarmerDbBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfNumCode = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfVSource = CursorUtil.getColumnIndexOrThrow(_cursor, "v_source");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pinyin");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfNumCode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code1");
          final int _cursorIndexOfNumCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code2");
          final int _cursorIndexOfNumCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code3");
          final int _cursorIndexOfNumCode4 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code4");
          final int _cursorIndexOfNumCode5 = CursorUtil.getColumnIndexOrThrow(_cursor, "num_code5");
          // Rows matching on more than one column still appear once, because each row is tested
          // once against the whole OR condition.
          final List<FarmerDbBean> _result = new ArrayList<FarmerDbBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FarmerDbBean _item;
            _item = new FarmerDbBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            _item.fid = _tmpFid;
            if (_cursor.isNull(_cursorIndexOfNumCode)) {
              _item.num_code = null;
            } else {
              _item.num_code = _cursor.getString(_cursorIndexOfNumCode);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.source = _tmpSource;
            if (_cursor.isNull(_cursorIndexOfVSource)) {
              _item.v_source = null;
            } else {
              _item.v_source = _cursor.getString(_cursorIndexOfVSource);
            }
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _item.name_pinyin = null;
            } else {
              _item.name_pinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _item.update_date = null;
            } else {
              _item.update_date = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode1)) {
              _item.num_code1 = null;
            } else {
              _item.num_code1 = _cursor.getString(_cursorIndexOfNumCode1);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode2)) {
              _item.num_code2 = null;
            } else {
              _item.num_code2 = _cursor.getString(_cursorIndexOfNumCode2);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode3)) {
              _item.num_code3 = null;
            } else {
              _item.num_code3 = _cursor.getString(_cursorIndexOfNumCode3);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode4)) {
              _item.num_code4 = null;
            } else {
              _item.num_code4 = _cursor.getString(_cursorIndexOfNumCode4);
            }
            if (_cursor.isNull(_cursorIndexOfNumCode5)) {
              _item.num_code5 = null;
            } else {
              _item.num_code5 = _cursor.getString(_cursorIndexOfNumCode5);
            }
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

  @Override
  public Single<Integer> deleteByIds(final List<Integer> ids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built on each run because the number of placeholders equals the list size, so
        // a shared compiled statement cannot be used.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from farmerdbbean where id not in (");
        final int _inputSize = ids.size();
        // Writes one "?" per id, separated by commas, so a list of two ids gives "(?,?)". An empty
        // list gives "not in ()", which SQLite treats as true for every row, so all rows are
        // deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each subscription from the SQL just built, rather than taken from a
        // shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null element binds NULL. Under SQL's NOT IN rules, a NULL in the list makes the test
          // unknown for every unlisted id, so no row is deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The transaction opens only after every argument is bound, so a failure while binding
        // leaves no open transaction.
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

  /**
   * Returns no type converters, because every column maps directly to an int or a String field on
   * FarmerDbBean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
