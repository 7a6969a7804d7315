// Stand-in for the station's receipt printer behind TopicId: it takes the print jobs ZyfService.sendMqttPrint
// publishes on "<TopicId>" (QoS 2) - ESC/POS bytes from util/PrintUtil (text written as UTF-8 by
// POS.PrintTextInUTF8) or, for printer_model != 0, the UTF-8 JSON command list of util/PrintUtilLocal
// ([{"code":"printtext","texts":...},{"code":"alignment","code_para":"center"},...]; two copies are one
// list holding the lines twice). Each job is appended to a file as received; text() gives back what was printed.
package devices;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonStreamParser;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class Printer implements AutoCloseable {
    private final MqttAsyncClient client;
    private final Path file;
    private final List<byte[]> jobs = new ArrayList<>();

    public Printer(String brokerUrl, String topicId, Path file) throws MqttException {
        this.file = file;
        client = new MqttAsyncClient(brokerUrl, "printer-" + topicId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        client.connect(options).waitForCompletion(10_000);
        client.subscribe(topicId, 2, (topic, message) -> received(message.getPayload())).waitForCompletion(10_000);
    }

    private synchronized void received(byte[] job) throws IOException {
        Files.write(file, job, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        jobs.add(job);
        notifyAll();
    }

    /** The jobs received so far, as sent. */
    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Waits until at least count jobs have come; false if they have not within millis. */
    public synchronized boolean awaitJobs(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (jobs.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return jobs.size() >= count;
    }

    /** The printed text of all jobs, in order, lines ending in "\n". */
    public String text() {
        StringBuilder sb = new StringBuilder();
        for (byte[] job : jobs()) {
            sb.append(isJson(job) ? jsonText(job) : escPosText(job));
        }
        return sb.toString().replace("\r\n", "\n").replace("\r", "");
    }

    private static boolean isJson(byte[] job) {
        String s = new String(job, StandardCharsets.UTF_8).trim();
        return s.startsWith("[") && s.endsWith("]");
    }

    /** The "texts" of the printtext commands, in order. */
    private static String jsonText(byte[] job) {
        StringBuilder sb = new StringBuilder();
        try {
            JsonStreamParser parser = new JsonStreamParser(new String(job, StandardCharsets.UTF_8));
            while (parser.hasNext()) {
                for (JsonElement e : parser.next().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("code") && o.get("code").getAsString().equals("printtext") && o.has("texts")) {
                        sb.append(o.get("texts").getAsString());
                    }
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            return escPosText(job);
        }
        return sb.toString();
    }

    /** The bytes left once the ESC / FS / GS commands POS writes are taken out, read as UTF-8. */
    static String escPosText(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < b.length) {
            int c = b[i] & 0xFF;
            if (c == 0x1B || c == 0x1C || c == 0x1D) {
                i = skipCommand(b, i);
            } else {
                if (c >= 0x20 || c == '\n' || c == '\r' || c == '\t') {
                    out.write(c);
                }
                i++;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Index just past the command starting at i. */
    private static int skipCommand(byte[] b, int i) {
        int prefix = b[i] & 0xFF;
        if (i + 1 >= b.length) {
            return b.length;
        }
        char cmd = (char) (b[i + 1] & 0xFF);
        int p = i + 2; // first parameter byte
        if (prefix == 0x1B) {
            switch (cmd) {
                case '@': case '2': return p;
                case 'p': return p + 3;
                case 'B': case '$': case '\\': return p + 2;
                case 'Z': // QR code: v e k dL dH data
                    return p + 5 + (p + 4 < b.length ? u(b, p + 3) + 256 * u(b, p + 4) : 0);
                default: return p + 1; // a, d, J, 9, M, -, 3, space, E, G, !, t, ...
            }
        } else if (prefix == 0x1C) {
            switch (cmd) {
                case '&': case '.': return p;
                case 'S': case 'p': return p + 2;
                default: return p + 1; // -, !, W
            }
        } else {
            switch (cmd) {
                case 'k': // barcode: m n data (m >= 65) or m data NUL
                    if (p < b.length && u(b, p) >= 65) {
                        return p + 2 + (p + 1 < b.length ? u(b, p + 1) : 0);
                    }
                    int q = p + 1;
                    while (q < b.length && b[q] != 0) q++;
                    return q + 1;
                case '\'': // lines: n, then 4 bytes a line
                    return p + 1 + 4 * (p < b.length ? u(b, p) : 0);
                case '(': // fn pL pH data
                    return p + 3 + (p + 2 < b.length ? u(b, p + 1) + 256 * u(b, p + 2) : 0);
                case 'V': // cut: m, and n when m >= 65
                    return p + (p < b.length && u(b, p) >= 65 ? 2 : 1);
                case 'L': case 'W': return p + 2;
                default: return p + 1; // w, h, !, B, H, f
            }
        }
    }

    private static int u(byte[] b, int i) {
        return b[i] & 0xFF;
    }

    @Override
    public void close() throws MqttException {
        client.disconnect().waitForCompletion(10_000);
        client.close();
    }
}
