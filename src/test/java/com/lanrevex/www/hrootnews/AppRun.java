package com.lanrevex.www.hrootnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lanrevex.www.hrootnews.api.NetRequestFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import news.NewsServer;

/**
 * Runs the app as the system does: the stub news server behind Endpoint, the network broadcast,
 * activities started from the intents that the app sends, the clock.
 */
public class AppRun {
    private static NewsServer server;

    /** Starts the stub server once and points NetRequestFactory.Endpoint at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = NewsServer.start(0);
        }
        NetRequestFactory.Endpoint = server.url();
    }

    /**
     * Brings wifi up (online) or takes every network down, then sends the connectivity-change
     * broadcast as the system does.
     */
    public static void setNetwork(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", online);
        shadowOf(cm).setActiveNetworkInfo(online ? wifi : null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo networkInfo(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /**
     * Lets real time pass for the network, and the clock 10 ms at a time for the loopers (Picasso
     * batches its results on a delay), until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, 10);
    }

    /** The same, moving the clock by clockStep ms a turn (0: the clock stands). */
    public static void waitFor(String what, BooleanSupplier condition, long clockStep) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            advance(clockStep);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** How many requests the servers of answerAll have answered. */
    public static final AtomicInteger answered = new AtomicInteger();

    /** A server that answers every request with this status and body; returns its address. */
    public static String answerAll(int status, String body) throws Exception {
        HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            answered.incrementAndGet();
        });
        fixed.start();
        return "http://127.0.0.1:" + fixed.getAddress().getPort();
    }

    /** A server that hands each request on to the stub server once the gate opens; returns its address. */
    public static String behind(CountDownLatch gate) throws Exception {
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        held.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            HttpURLConnection stub = (HttpURLConnection) new URL(server.url() + exchange.getRequestURI()).openConnection();
            byte[] bytes = stub.getInputStream().readAllBytes();
            exchange.sendResponseHeaders(stub.getResponseCode(), bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        held.start();
        return "http://127.0.0.1:" + held.getAddress().getPort();
    }

    /** Starts MainActivity online against the stub server, and waits for the home tab's rows. */
    public static MainActivity startMain() throws Exception {
        startServer();
        setNetwork(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home rows", () -> ((ListView) main.findViewById(R.id.home_listview)).getCount() > 0);
        return main;
    }

    /** A finger drag on the view, from its middle, dy pixels down (negative: up), then released. */
    public static void drag(View view, int dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the last one asked for, from the intent that it sent. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
