package com.valrotra.nc.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valrotra.nc.entity.PageList;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the server's reply envelope {"code":0,"msg":"...","data":...}: code 0 gives data, any other
 * code fails with a ResponseException carrying code and msg (shown through ErrorInfo.getErrorMsg()).
 */
public class ResponseParser {
    private static final Gson GSON = new Gson();

    /** asResponse(type): data as type; for String the data text (a JSON string as is, else its JSON), or msg when data is null. */
    public static <T> T parse(Response response, Class<T> type) throws IOException {
        JsonObject envelope = envelope(response);
        JsonElement data = envelope.get("data");
        if (type == String.class) {
            String text;
            if (data == null || data.isJsonNull()) {
                text = message(envelope);
            } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                text = data.getAsString();
            } else {
                text = data.toString();
            }
            return type.cast(text);
        }
        if (data == null || data.isJsonNull()) {
            throw new IOException("服务器未返回数据");
        }
        return GSON.fromJson(data, type);
    }

    /** asResponsePageList(type): data = {"rows":[...],"sum":{...},"page_total":n,"total":n}. */
    public static <T> PageList<T> parsePageList(Response response, Class<T> type) throws IOException {
        JsonElement data = envelope(response).get("data");
        if (data == null || data.isJsonNull()) {
            throw new IOException("服务器未返回数据");
        }
        return GSON.fromJson(data, TypeToken.getParameterized(PageList.class, type).getType());
    }

    /** asString(): the body as it came, without the envelope check. */
    public static String parseString(Response response) throws IOException {
        return body(response);
    }

    private static JsonObject envelope(Response response) throws IOException {
        JsonElement root = JsonParser.parseString(body(response));
        if (!root.isJsonObject()) {
            throw new JsonParseException("reply is not an envelope: " + root);
        }
        JsonObject envelope = root.getAsJsonObject();
        JsonElement code = envelope.get("code");
        int value = code == null || code.isJsonNull() ? -1 : code.getAsInt();
        if (value != 0) {
            throw new ResponseException(value, message(envelope));
        }
        return envelope;
    }

    private static String body(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("服务器异常（HTTP " + response.code() + "）");
        }
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    private static String message(JsonObject envelope) {
        JsonElement msg = envelope.get("msg");
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }

    /** The server answered with a code other than 0; the message is the envelope's msg. */
    public static class ResponseException extends IOException {
        private final int code;

        public ResponseException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
