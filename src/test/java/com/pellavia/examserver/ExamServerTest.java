package com.pellavia.examserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ExamServerTest {
    private static JsonObject get(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18686/api?m=exam_v3&" + query).openConnection();
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    @Test
    public void scheduleCountsReceivedAnswers() throws Exception {
        // plain JUnit: not the Robolectric sandbox's server, so a port of its own
        ExamServer server = ExamServer.start(18686);
        try {
            assertEquals("right", get("a=answer&mobile=13800000000&qid=1&answer=A").get("data").getAsString());
            assertEquals("wrong", get("a=answer&mobile=13800000000&qid=2&answer=A").get("data").getAsString());
            JsonArray books = get("a=schedule&cid=157").getAsJsonArray("data");
            assertEquals(2, books.size());
            String[][] want = {{"1001", "6", "1", "1"}, {"1002", "6", "0", "0"}};
            for (int i = 0; i < 2; i++) {
                JsonObject b = books.get(i).getAsJsonObject();
                assertEquals(want[i][0], b.get("id").getAsString());
                assertEquals(want[i][1], b.get("num").getAsString());
                assertEquals(want[i][2], b.get("suc").getAsString());
                assertEquals(want[i][3], b.get("fail").getAsString());
            }
        } finally {
            server.stop();
        }
    }
}
