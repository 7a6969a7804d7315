/*
 * Declares the FarmerDbBean queries and writes as RxJava types.
 */
package com.valrotra.nc.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface FarmerDao {

    /**
     * As a Flowable, it emits the whole table again each time FarmerDbBean changes.
     */
    @Query("select * from FarmerDbBean")
    Flowable<List<FarmerDbBean>> queryAllData();

    @Query("select * from FarmerDbBean where id = :id")
    Single<List<FarmerDbBean>> queryByName1(String id);

    /**
     * The keyword is used as the LIKE pattern unchanged, so the caller adds any wildcards, for
     * example "%li%". Matches are sorted by name_pinyin.
     */
    @Query("select * from FarmerDbBean where name LIKE :keyword or name_pinyin LIKE :keyword or id LIKE :keyword COLLATE NOCASE ORDER BY name_pinyin ASC")
    Single<List<FarmerDbBean>> queryByName(String keyword);

    /**
     * Returns every row that shares the smallest update_date; since the column is TEXT, the values
     * compare as strings.
     */
    @Query("select * from FarmerDbBean where update_date = (select min(update_date) from FarmerDbBean)")
    Single<List<FarmerDbBean>> queryByDate();

    /**
     * Emits one row; with no match, the Single fails instead of emitting null.
     */
    @Query("select * from FarmerDbBean where num_code = :cardCode")
    Single<FarmerDbBean> queryByCardCode(String cardCode);

    @Query("select * from FarmerDbBean where fid = :fid")
    Single<FarmerDbBean> queryByFid(int fid);

    @Query("update FarmerDbBean set update_date = :updateData where id = :id")
    Single<Integer> updateDate(int id, String updateData);

    @Query("delete from FarmerDbBean")
    Single<Integer> deleteAll();

    @Query("delete from FarmerDbBean where id in (:ids)")
    Single<Integer> deleteByIds(List<Integer> ids);

    @Query("delete from FarmerDbBean where id = :id")
    Single<Integer> deleteById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertFarmer(FarmerDbBean farmerDbBean);

    /**
     * Matches the stored row by its primary key id and writes every column, then emits the number
     * of rows updated.
     */
    @Update
    Single<Integer> updateFarmer(FarmerDbBean farmerDbBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUsers(List<FarmerDbBean> farmerBeenList);

    @Update
    Completable updateUsers(List<FarmerDbBean> farmerBeenList);
}
