package com.valrotra.nc.net;

import com.valrotra.nc.App;
import com.valrotra.nc.base.Url;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the HTTP layer once at start-up: the OkHttp client, the server address (base.Url) and the
 * "token" header, taken from MMKV "Token" when each request is sent, on every request that does not
 * switch assembly off (login and registration do).
 */
public class RxHttpManager {

    public static void init(App app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, () -> Url.BASE_URL, param -> {
            // mmkv is set later in App.onCreate than this init, so it is read per request.
            String token = App.getInstance().mmkv == null ? null : App.getInstance().mmkv.decodeString("Token");
            if (token != null) {
                param.setHeader("token", token);
            }
        });
    }
}
