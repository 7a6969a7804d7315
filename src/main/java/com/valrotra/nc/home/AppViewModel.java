/*
 * Keeps a local table of farmer records in step with the server and feeds the screen through three
 * LiveData holders: farmer lists, insert results and the newest app version. Server calls go
 * through RxHttp, and database calls run on the io scheduler and return on the main thread, each
 * chain bound to this ViewModel's scope by RxLife. A lookup by fid, card code or name either
 * writes the current time onto the found row and reloads the whole list, or asks the server for
 * the missing farmer, inserts it and reloads the same way. Each loader posts into a holder that
 * only its getter creates, so the screen calls getFarmers, getIsUpdateFarmer or getNewAppDetail
 * before the matching load can deliver.
 */
package com.valrotra.nc.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.model.NewAppDetailBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.room.FarmerDbBean;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Extends ScopeViewModel so that this instance can be the scope passed to RxLife.toMain(this) in
 * every chain below.
 */
public class AppViewModel extends ScopeViewModel {
    /**
     * Holds the farmer list posted last: the full list from queryByDate, or a name search result
     * when it has other than exactly one match.
     */
    private MutableLiveData<List<FarmerDbBean>> farmers;
    /**
     * Version details from checkUpdate; left unset or unchanged when that request fails.
     */
    private MutableLiveData<NewAppDetailBean> newAppDetail;
    /**
     * true after a successful bulk insert from loadCooperative, false after a failed one.
     */
    private MutableLiveData<Boolean> isUpDateFarmer;

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 农户数据插入结果
     */
    public LiveData<Boolean> getIsUpdateFarmer() {
        // Created once on first call and reused after, so every observer gets insert results.
        if (isUpDateFarmer == null) {
            isUpDateFarmer = new MutableLiveData<>();
        }
        return isUpDateFarmer;
    }
    /**
     * 加载 供销户数据
     */
    public void loadCooperative() {
        // Fetches card-code rows for the id stored in MMKV under the key Vid and bulk-inserts
        // them; a request error is only logged, so no LiveData changes.
        RxHttp.postJson("/getCachCardCode")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(FarmerDbBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(listPageList -> {
                    // Inserts only when the page has at least one row; with an empty page nothing
                    // is written and isUpDateFarmer gets no value.
                    if (listPageList.getRows().size()>-0){
                        insertFarmer(listPageList.getRows());
                    }
                },(OnError) error -> {
                    Logger.e("后台切换前台:" + error.getErrorMsg());
                });
    }

    /**
     * Reports the outcome as true or false through isUpDateFarmer instead of reloading the list,
     * leaving the screen to decide what to load next.
     */
    private void insertFarmer(List<FarmerDbBean> rows) {
        //插入数据
        App.getInstance().room.farmerDao().insertUsers(rows)
                .subscribeOn(Schedulers.io())//在io线程进行插入操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                .to(RxLife.toMain(this))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.i("数据插入执行完成...");
                        isUpDateFarmer.postValue(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e("数据插入执行失败:" + e.getMessage());
                        isUpDateFarmer.postValue(false);
                    }
                });
    }

    /**
     * 版本更新
     */
    public LiveData<NewAppDetailBean> getNewAppDetail() {
        // Created once on first call and reused after, so a later call still gets the result of a
        // checkUpdate that has already started.
        if (newAppDetail == null) {
            newAppDetail = new MutableLiveData<>();
        }
        return newAppDetail;
    }

    /**
     * 版本检测
     */
    public void checkUpdate() {
        // Asks the server for version details with states set to 1; on error only a log line is
        // written and newAppDetail keeps whatever it held.
        RxHttp.postJson("/api2/detail/detailNewAppVersion")
                .add("states", 1)
                .asResponse(NewAppDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(newAppDetailBean -> {
                    Logger.i( "检查更新" + newAppDetailBean);
                    newAppDetail.postValue(newAppDetailBean);
                }, (OnError) error -> {
                    Logger.e(error.getErrorMsg());
                });
    }

    public LiveData<List<FarmerDbBean>> getFarmers() {
        // Created once on first call and reused after, and queryByDate, upDateFarmer and both
        // server fallbacks all end by posting here.
        if (farmers == null) {
            farmers = new MutableLiveData<>();
        }
        return farmers;
    }

    /**
     * 根据日期查询 中用户信息
     */
    public void queryByDate() {
        Logger.d("根据日期查询排序");
        // Loads every stored farmer in the DAO's date order and replaces the farmers list; every
        // lookup path below ends here on success. A query error is only logged.
        App.getInstance().room.farmerDao().queryByDate()
                .subscribeOn(Schedulers.io())//在io线程进行查询操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<List<FarmerDbBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<FarmerDbBean> farmerDbBeans) {
                        Logger.d("数据根据日期查询！" + farmerDbBeans);
                        farmers.postValue(farmerDbBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e("数据根据日期查询！" + e);
                    }
                });
    }

    public void queryByFid(int fid) {
        // A local hit writes the current time onto that row and reloads the list; any error from
        // the lookup, not only a missing row, falls back to fetching the farmer from the server by
        // fid.
        App.getInstance().room.farmerDao().queryByFid(fid)
                .subscribeOn(Schedulers.io())//在io线程进行查询操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<FarmerDbBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FarmerDbBean farmerDbBean) {
                        Logger.i("农户信息" + farmerDbBean.getName() + farmerDbBean.getNum_code());
                        //更新数据
                        upDateFarmer(farmerDbBean.getId(), TimeUtils.getNowString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(e, "message");
                        //从服务器再次确认改用户是否存在
                        queryByFidUpdate(fid);

                    }
                });
    }

    /**
     * 根据号码查询数据，存在更新时间，不存在添加数据信息
     *
     * @param code 农户卡号
     */
    public void queryByCode(String code) {
        Logger.i( "农户卡号" + code);
        // Same flow as queryByFid but keyed by the card code, with addFarmerInfo as the server
        // fallback.
        App.getInstance().room.farmerDao().queryByCardCode(code)
                .subscribeOn(Schedulers.io())//在io线程进行查询操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<FarmerDbBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FarmerDbBean farmerDbBean) {
                        Logger.i("农户信息" + farmerDbBean.getName() + farmerDbBean.getNum_code());
                        //更新数据
                        upDateFarmer(farmerDbBean.getId(), TimeUtils.getNowString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(e, "message");
                        //从服务器再次确认改用户是否存在
                        addFarmerInfo(code);
                    }
                });

    }

    private void upDateFarmer(int id, String time) {
        Logger.d( "更新单条农户数据并查询");
        // Writes the given time onto the row with this id, then reloads the full list; the reload
        // runs on success whatever row count the DAO returns, so an id with no row still triggers
        // it.
        App.getInstance().room.farmerDao().updateDate((id), time)
                .subscribeOn(Schedulers.io())//在io线程进行查询操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        //重新查询所有数据
                        queryByDate();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the list is not reloaded and farmers keeps its last value.
                        Logger.e( "农户数据更新失败！");

                    }
                });
    }

    private void queryByFidUpdate(int fid) {
        // Fetches one farmer by fid together with the Vid from MMKV, used when the local table has
        // no usable row for that fid.
        RxHttp.postJson("/api2/detail/detailVeVegroupFarmerByFid")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("fid", fid)
                .asResponse(FarmerDbBean.class)
                .to(RxLife.toMain(this))
                .subscribe(farmerDbBean -> {
                    // A response with a null or empty name is treated as no such farmer and ends
                    // the chain without inserting or posting anything.
                    if (!StringUtils.isEmpty(farmerDbBean.getName())) {
                        // Copies the server fields into a new record but passes the current time
                        // as the ninth argument, so the new row carries a fresh time like rows
                        // touched by upDateFarmer.
                        FarmerDbBean farmerDbBeans = new FarmerDbBean(farmerDbBean.getId(), farmerDbBean.getName(), farmerDbBean.getFid(), farmerDbBean.getNum_code(), farmerDbBean.getPhone(), farmerDbBean.getSource(), farmerDbBean.getV_source(), farmerDbBean.getName_pinyin(), TimeUtils.getNowString(), farmerDbBean.getNum_code1(), farmerDbBean.getNum_code2(), farmerDbBean.getNum_code3(), farmerDbBean.getNum_code4(), farmerDbBean.getNum_code5());
                        //插入数据
                        App.getInstance().room.farmerDao().insertFarmer(farmerDbBeans)
                                .subscribeOn(Schedulers.io())//在io线程进行插入操作
                                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                                .to(RxLife.toMain(this))
                                .subscribe(new SingleObserver<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull Long aLong) {
                                        Logger.d("数据插入成功！" + aLong);
                                        //从新查询所有数据
                                        queryByDate();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // Insert failure only logs; the list is not reloaded.
                                        Logger.e("数据插入失败！" + e);
                                    }
                                });
                    }
                }, (OnError) error -> {
                    // A failed server lookup is only logged, so a fid missing both locally and on
                    // the server leaves the list unchanged.
                    Logger.e(error.getErrorMsg());
                });
    }

    /**
     * 同步服务器中数据
     *
     * @param str 农户卡号
     */
    private void addFarmerInfo(String str) {
        // The card code str is sent under the key fid.
        RxHttp.postJson("/api2/detail/detailVeVegroupFarmerByCode")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("fid", str)
                .asResponse(FarmerDbBean.class)
                .to(RxLife.toMain(this))
                .subscribe(farmerDbBean -> {
                    // Same empty-name check and insert-then-reload path as queryByFidUpdate,
                    // including the current time in the ninth constructor argument.
                    if (!StringUtils.isEmpty(farmerDbBean.getName())) {
                        FarmerDbBean farmerDbBeans = new FarmerDbBean(farmerDbBean.getId(), farmerDbBean.getName(), farmerDbBean.getFid(), farmerDbBean.getNum_code(), farmerDbBean.getPhone(), farmerDbBean.getSource(), farmerDbBean.getV_source(), farmerDbBean.getName_pinyin(), TimeUtils.getNowString(), farmerDbBean.getNum_code1(), farmerDbBean.getNum_code2(), farmerDbBean.getNum_code3(), farmerDbBean.getNum_code4(), farmerDbBean.getNum_code5());
                        //插入数据
                        App.getInstance().room.farmerDao().insertFarmer(farmerDbBeans)
                                .subscribeOn(Schedulers.io())//在io线程进行插入操作
                                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                                .to(RxLife.toMain(this))
                                .subscribe(new SingleObserver<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull Long aLong) {
                                        Logger.d( "数据插入成功！" + aLong);
                                        //从新查询所有数据
                                        queryByDate();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // Insert failure is only logged and the list is not
                                        // reloaded.
                                        Logger.d( "数据插入失败！" + e);

                                    }
                                });
                    }
                }, (OnError) error -> {
                    Logger.e(error.getErrorMsg());
                });
    }

    /**
     * 查询数据按照名字查询
     */
    public void queryByName(String name) {
        // Runs the DAO's name search and chooses by match count what ends up in farmers.
        App.getInstance().room.farmerDao().queryByName1(name)
                .subscribeOn(Schedulers.io())//在io线程进行查询操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示结果

                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<List<FarmerDbBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<FarmerDbBean> beans) {
                        Logger.d("根据输入的内容 模糊查询" + beans);
                        // Exactly one match gets its time updated and the full date-ordered list
                        // is posted instead of that single row; zero or several matches, say
                        // three, are posted as they are, so an empty result empties the list.
                        if (beans.size() == 1) {
                            upDateFarmer(beans.get(0).getId(), TimeUtils.getNowString());
                        } else {
                            farmers.postValue(beans);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A query error is only logged and the list stays as it was.
                        Logger.e("数据根据姓名查询！" + e);
                    }
                });
    }
}
