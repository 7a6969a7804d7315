/*
 * Stand-in for RxHttp (liujingxing's rxhttp, whose RxHttp class rxhttp-compiler generates; neither is
 * served here): builds a POST with a JSON body (postJson) or a multipart body (postForm), runs it with
 * OkHttp on Schedulers.io() and hands the response to the app's net.ResponseParser.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.net.ResponseParser;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    /** Nulls are sent as null; BigDecimal and other numbers as JSON numbers; lists and beans as JSON. */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static OkHttpClient client;
    private static Supplier<String> baseUrl = () -> "";
    private static Consumer<RxHttp> onParamAssembly;

    private final String url;
    private final boolean multipart;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;

    private RxHttp(String url, boolean multipart) {
        this.url = url;
        this.multipart = multipart;
    }

    /**
     * Set once at start-up: the client that runs the calls, the base URL that relative paths are
     * resolved against (read on every request), and the hook run on every request whose assembly is
     * enabled (it adds the common headers).
     */
    public static void init(OkHttpClient okHttpClient, Supplier<String> baseUrlSupplier, Consumer<RxHttp> assembly) {
        client = okHttpClient;
        baseUrl = baseUrlSupplier;
        onParamAssembly = assembly;
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(url, false);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, true);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public RxHttp addFile(String key, String path) {
        return addFile(key, new File(path));
    }

    /** Sets (replaces) a request header; used by the assembly hook. */
    public RxHttp setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    /** false leaves out what the assembly hook adds (the token header). */
    public RxHttp setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return this;
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    /** The envelope's data as T (for String: the data text, or msg when data is null). */
    public <T> Observable<T> asResponse(Class<T> type) {
        return execute(response -> ResponseParser.parse(response, type));
    }

    /** The envelope's data as a page of T. */
    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        return execute(response -> ResponseParser.parsePageList(response, type));
    }

    /** The raw response body. */
    public Observable<String> asString() {
        return execute(ResponseParser::parseString);
    }

    private <T> Observable<T> execute(Function<Response, T> parser) {
        return Observable.<T>create(emitter -> {
            if (client == null) {
                emitter.tryOnError(new IllegalStateException("RxHttp.init was not called"));
                return;
            }
            T result;
            try {
                Call call = client.newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    result = parser.apply(response);
                }
            } catch (Throwable e) {
                // after a dispose (the call was cancelled) nobody listens any more
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private Request buildRequest() throws Throwable {
        if (assemblyEnabled && onParamAssembly != null) {
            onParamAssembly.accept(this);
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                form.addFormDataPart((String) f[0], file.getName(), RequestBody.create(file, OCTET_STREAM));
            }
            body = form.build();
        } else {
            JsonObject json = new JsonObject();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                json.add(e.getKey(), e.getValue() == null ? JsonNull.INSTANCE : GSON.toJsonTree(e.getValue()));
            }
            body = RequestBody.create(GSON.toJson(json), JSON);
        }
        return new Request.Builder().url(resolve(url)).headers(headers.build()).post(body).build();
    }

    private static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = baseUrl.get();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
