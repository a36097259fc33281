package com.zalsator.drugsinfo.pharmapedia;

import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.NewsFeedFragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the stand-in news feed (stubs/pharmapedia.json and the image it names) on this machine,
 * and points the app's feed setting at it.
 */
public final class FeedServer {

    private FeedServer() {
    }

    public static MockWebServer start() throws IOException {
        // On a phone Retrofit hands its callbacks to the main thread; it decides so by this property.
        System.setProperty("java.vm.name", "Dalvik");
        final MockWebServer server = new MockWebServer();
        server.start();
        final String base = server.url("/").toString();
        final String feed = new String(Files.readAllBytes(Paths.get("stubs/pharmapedia.json")),
                StandardCharsets.UTF_8).replace("{server}", base);
        final byte[] image = Files.readAllBytes(Paths.get("stubs/news-image.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/pharmapedia.json".equals(request.getPath())) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(feed);
                }
                if ("/news-image.png".equals(request.getPath())) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        NewsFeedFragment.NEWS_FEED_URL = base;
        return server;
    }
}
