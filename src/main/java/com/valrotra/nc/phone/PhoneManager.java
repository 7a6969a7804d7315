/*
 * Exposes the device's contact phone numbers as an Observable list. It reads them with PhoneUtil
 * on an IO scheduler thread, keeps only numbers that PhonenumberUtils.isChinaPhoneLegal accepts,
 * and delivers the result on the Android main thread.
 */
package com.valrotra.nc.phone;

import android.content.Context;

import com.valrotra.nc.model.PhoneBean;
import com.valrotra.nc.util.PhonenumberUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhoneManager implements PhoneApi {
    public PhoneUtil phoneUtil;
    public Context context;

    public PhoneManager(Context context) {
        this.context = context;
        this.phoneUtil = new PhoneUtil(context);
    }

    @Override
    public Observable<List<PhoneBean>> getPhones() {


        // Observable.create is cold, so each subscription runs the whole contact query again, and
        // each subscriber receives one freshly filtered list.
        return Observable.<List<PhoneBean>>create(emitter -> {

            List<PhoneBean> phoneContacts = phoneUtil.getPhoneContacts();

            List<PhoneBean> phones = new ArrayList<>();
            for (PhoneBean bean :
                    phoneContacts) {


                if (PhonenumberUtils.isChinaPhoneLegal(bean.getTelPhone()))
                    phones.add(new PhoneBean(bean.getName(), bean.getTelPhone(), bean.isSelect()));
            }

            emitter.onNext(phones);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
