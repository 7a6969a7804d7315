/*
 * Exercises the app's Room database directly: two farmers are stored and looked up by fid and by
 * either card code, then three devices are stored and a delete keeps only the listed ids. Each DAO
 * call is subscribed on io() and blocked on, so every write finishes before the next read.
 */
package com.valrotra.nc.room;

import com.valrotra.nc.testing.AppTestCase;

import static org.junit.Assert.assertEquals;

import androidx.room.rxjava3.EmptyResultSetException;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's own database, opened as App opens it; Room refuses queries on the main thread, so each runs on io(). */
public class AppDatabaseTest extends AppTestCase {

    @Test
    public void farmersAreFoundByFidAndCardAndDevicesOutsideTheListAreDeleted() {
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        // wang holds a second card code, "0099", besides "0001"; li has none.
        FarmerDbBean wang = new FarmerDbBean(1, "王五", 101, "0001", "13800000001", 0, null, "wangwu",
                "2026-12-17 08:00:00", null, "0099", null, null, null);
        FarmerDbBean li = new FarmerDbBean(2, "李四", 102, "0002", "13800000002", 0, null, "lisi",
                "2026-12-17 09:00:00", null, null, null, null, null);
        db.farmerDao().insertUsers(Arrays.asList(wang, li)).subscribeOn(Schedulers.io()).blockingAwait();

        // The lookup matches the fid (102), not the first constructor argument (2).
        assertEquals("李四", db.farmerDao().queryByFid(102).subscribeOn(Schedulers.io()).blockingGet().name);
        assertEquals("王五", db.farmerDao().queryByCardCode("0001").subscribeOn(Schedulers.io()).blockingGet().name);
        // a second card (num_code2) finds the same farmer
        assertEquals(101, db.farmerDao().queryByCardCode("0099").subscribeOn(Schedulers.io()).blockingGet().fid);
        // A query with no match makes blockingGet throw EmptyResultSetException; reaching the
        // AssertionError would mean "9999" matched.
        try {
            db.farmerDao().queryByCardCode("9999").subscribeOn(Schedulers.io()).blockingGet();
            throw new AssertionError("an unknown card must not match");
        } catch (EmptyResultSetException expected) {
            // no farmer has that card
        }

        List<DeviceBean> devices = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            devices.add(new DeviceBean(id, "秤" + id, "iot" + id, "", "pr" + id, id == 1 ? 1 : 0, 1, 0));
        }
        db.deviceDao().insertDevices(devices).subscribeOn(Schedulers.io()).blockingAwait();
        // deleteAll takes the ids to keep: with [1, 3] it removes device 2 alone and returns that
        // count, 1.
        assertEquals(Integer.valueOf(1), db.deviceDao().deleteAll(Arrays.asList(1, 3)).subscribeOn(Schedulers.io()).blockingGet());
        List<DeviceBean> left = db.deviceDao().queryAllData().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, left.size());
        assertEquals(Arrays.asList(1, 3), Arrays.asList(left.get(0).id, left.get(1).id));
    }
}
