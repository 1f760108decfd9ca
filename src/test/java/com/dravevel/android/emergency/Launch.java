package com.dravevel.android.emergency;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README) and the tests' helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static Path data;
    public static HttpServer server;

    @Test
    public void start() throws Exception {
        TabMainActivity activity = startMain(System.getProperty("auth", ""), System.getProperty("region", "540100"));
        click(activity.tabMainBar.getChildAt(activity.fragments.length - 1));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main.png"));
        print(screen);
    }

    /**
     * Starts the stand-in server once, on a copy of its data, and points the app's addresses at it.
     */
    public static void startServer() throws Exception {
        if (server == null) {
            data = Files.createTempFile("standin", ".txt");
            Files.write(data, Files.readAllBytes(Paths.get("stubs/server/data.txt")));
            server = StandInServer.start(0, data);
            String root = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("BASE_URL", root + "/sem-app/");
            System.setProperty("WEATHER_URL", root + "/weather/");
            System.setProperty("VERSION_URL", root + "/appserives/Services.aspx");
        }
    }

    public static TabMainActivity startMain(String auth, String region) throws Exception {
        startServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("phone", System.getProperty("phone", "13812345678")).putString("auth", auth)
                .putString("area_selected", System.getProperty("area_selected", "拉萨市")).putString("region", region).commit();
        IndexFragment.resourceList.clear();
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        await(() -> !IndexFragment.resourceList.isEmpty());
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for five seconds at most; tells whether it holds.
     */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return condition.call();
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
