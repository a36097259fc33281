/*
 * Starts the local feed server, launches MainActivity from a launcher intent under Robolectric,
 * prints the brand names the first screen's list holds, and draws the window into a PNG. Native
 * graphics mode gives the view drawing real pixels in the bitmap. The server is shut down in the
 * finally block, whether launching, reading the list or drawing fails.
 */
package com.zalsator.drugsinfo.pharmapedia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The start example (README): Robolectric stands in for the phone and launches MainActivity as
 * the launcher does, with the stand-in news feed serving; it prints what the first screen lists
 * and saves a picture of the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run before the activity is built, since it sets NewsFeedFragment.NEWS_FEED_URL to
        // this server's base address.
        MockWebServer server = FeedServer.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // Runs the work posted to the main thread, such as feed callbacks, before the list is
            // read.
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView list = activity.findViewById(R.id.RecyclerViewSerchResult);
            RecyclerView.Adapter adapter = list.getAdapter();
            System.out.println("First screen: Search, listing " + adapter.getItemCount() + " brands");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each row is created and bound by hand rather than through layout, so every item
                // is printed, including rows that would lie off screen.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.medicineName_TextView)).getText());
            }

            View screen = activity.getWindow().getDecorView();
            // Sized from the decor view, which setup() has laid out; an unmeasured view would have
            // zero size here.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + file.getAbsolutePath());
        } finally {
            // Frees the server's port even when the test fails.
            server.shutdown();
        }
    }
}
