/*
 * Declares a source of phone contact lists, delivered as an RxJava Observable.
 */
package com.valrotra.nc.phone;

import com.valrotra.nc.model.PhoneBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PhoneApi {

    Observable<List<PhoneBean>> getPhones();
}
