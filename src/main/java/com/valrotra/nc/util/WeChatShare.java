package com.valrotra.nc.util;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrotra.nc.App;
import com.valrotra.nc.base.Url;
import com.valrotra.nc.net.Tip;

/** Shares a shipment bill to a WeChat chat as a web page link. */
public class WeChatShare {

    /**
     * Sends the bill's page (BASE_URL + "/bill?id=" + id) with the given title and description.
     * Without WeChat installed the user is told so and nothing is sent.
     */
    public static void shareWeb(Activity activity, int id, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, App.wxAppId, true);
        if (!api.isWXAppInstalled()) {
            Tip.showToastFailure("未安装微信");
            return;
        }
        api.registerApp(App.wxAppId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Url.BASE_URL + "/bill?id=" + id;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        Logger.d("微信分享:" + webpage.webpageUrl);
        api.sendReq(req);
    }
}
