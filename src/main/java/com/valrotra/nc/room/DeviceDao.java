/*
 * Declares the device table operations as RxJava types, which touch the database only when
 * subscribed.
 */
package com.valrotra.nc.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertDevices(List<DeviceBean> deviceList);

    /**
     * Clear every row's flag before calling updateDefDevice, so only one row ends with def_device
     * = 1.
     */
    @Query("update devicebean set def_device = 0")
    Single<Integer> updateNotDefDevice();

    @Query("update devicebean set def_device = 1 where id = :id")
    Single<Integer> updateDefDevice(int id);

    @Query("select * from devicebean")
    Single<List<DeviceBean>> queryAllData();

    /**
     * Keeps the rows whose id is listed and deletes all others.
     */
    @Query("delete from devicebean where id not in (:ids)")
    Single<Integer> deleteAll(List<Integer> ids);
}
