// Stand-in for the stotra server, which can't be had here: a small HTTP server (JDK only) on this
// machine. GET /stotras serves its catalogue as JSON in the shape StotraModel reads, each songPath
// pointing back at this server; GET /audio/<file> serves that file from stubs/stotra-audio.
// Start it from the project's root: java stubs/StotraServer.java [port]   (port 8642 by default,
// the one the app's stotra_server_url names).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StotraServer {
    private static final Path AUDIO = Path.of("stubs", "stotra-audio");

    // name, audio file, English letters, Telugu script, Devanagari (Samskrutam)
    private static final String[][] STOTRAS = {
            {"Ganesha Shloka", "ganesha.wav",
                    "Vakratunda Mahakaya Suryakoti Samaprabha, Nirvighnam Kuru Me Deva Sarvakaryeshu Sarvada.",
                    "వక్రతుండ మహాకాయ సూర్యకోటి సమప్రభ । నిర్విఘ్నం కురు మే దేవ సర్వకార్యేషు సర్వదా ॥",
                    "वक्रतुण्ड महाकाय सूर्यकोटि समप्रभ । निर्विघ्नं कुरु मे देव सर्वकार्येषु सर्वदा ॥"},
            {"Gayatri Mantra", "gayatri.wav",
                    "Om Bhur Bhuvah Svah, Tat Savitur Varenyam, Bhargo Devasya Dhimahi, Dhiyo Yo Nah Prachodayat.",
                    "ఓం భూర్భువః స్వః । తత్సవితుర్వరేణ్యం భర్గో దేవస్య ధీమహి । ధియో యో నః ప్రచోదయాత్ ॥",
                    "ॐ भूर्भुवः स्वः । तत्सवितुर्वरेण्यं भर्गो देवस्य धीमहि । धियो यो नः प्रचोदयात् ॥"},
            {"Mahamrityunjaya Mantra", "mrityunjaya.wav",
                    "Om Tryambakam Yajamahe Sugandhim Pushtivardhanam, Urvarukamiva Bandhanan Mrityor Mukshiya Mamritat.",
                    "ఓం త్ర్యంబకం యజామహే సుగంధిం పుష్టివర్ధనమ్ । ఉర్వారుకమివ బంధనాన్మృత్యోర్ముక్షీయ మాఽమృతాత్ ॥",
                    "ॐ त्र्यम्बकं यजामहे सुगन्धिं पुष्टिवर्धनम् । उर्वारुकमिव बन्धनान्मृत्योर्मुक्षीय माऽमृतात् ॥"},
    };

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/stotras", StotraServer::catalogue);
        server.createContext("/audio/", StotraServer::audio);
        server.start();
        System.out.println("Stotra server on port " + port);
    }

    private static void catalogue(HttpExchange exchange) throws IOException {
        String audioUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/audio/";
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String[] s : STOTRAS) {
            if (json.charAt(json.length() - 1) == '}') json.append(',');
            json.append("{\"songName\":\"").append(s[0]).append("\",\"songPath\":\"").append(audioUrl).append(s[1])
                    .append("\",\"songEng\":\"").append(s[2]).append("\",\"songTelugu\":\"").append(s[3])
                    .append("\",\"songSamskrutam\":\"").append(s[4]).append("\"}");
        }
        send(exchange, 200, "application/json; charset=utf-8", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void audio(HttpExchange exchange) throws IOException {
        Path file = AUDIO.resolve(exchange.getRequestURI().getPath().substring("/audio/".length())).normalize();
        if (file.startsWith(AUDIO) && Files.isRegularFile(file)) {
            send(exchange, 200, "audio/wav", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
