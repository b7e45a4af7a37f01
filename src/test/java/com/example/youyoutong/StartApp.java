/*
 * Launches MainActivity in Robolectric with native graphics and keeps waitFor looping until three
 * seconds have passed. It then prints every text on the window and draws the decor view into a PNG
 * under target.
 */
package com.example.youyoutong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.youyoutong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start (not part of the test suite): launches MainActivity against the backend
 * stand-in, prints the texts on the screen and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        final long end = System.currentTimeMillis() + 3000;
        // The condition looks only at the clock, so the wait always lasts three seconds whatever
        // the screen does.
        waitFor(() -> System.currentTimeMillis() > end);
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets the draw
        // call produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-screen.png");
    }
}
