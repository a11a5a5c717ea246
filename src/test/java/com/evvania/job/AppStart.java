package com.evvania.job;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The start command: the API stand-in, then the app under Robolectric from its manifest, the
 * launcher activity on screen, its view tree printed and a PNG saved. Then one command a line, from
 * the property "commands" (lines split by ';') or else from stdin:
 *   tap ID|CLASS|TEXT [N]   type ID|TEXT TEXT   pick TEXT [N]   pull ID down|up   photo FILE.png
 *   back   wait SECONDS   tree   shot FILE.png   quit
 * (N: the N-th view shown so, or the N-th picker column with that row).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        AppDriver phone = new AppDriver();
        System.out.println("[host] API stand-in at " + AppDriver.server.baseUrl());
        phone.launch();
        report(phone);
        phone.screenshot(new File("screen.png"));
        System.out.println("[host] saved screen.png");
        String commands = System.getProperty("commands");
        BufferedReader in = new BufferedReader(commands != null
                ? new StringReader(commands.replace(';', '\n'))
                : new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": phone.tap(arg(line), nth(line)); report(phone); break;
                    case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "pick": phone.pick(arg(line), nth(line)); report(phone); break;
                    case "pull": phone.pull(w[1], "down".equals(w[2])); report(phone); break;
                    case "photo": phone.photo(new File(w[1])); System.out.println("[host] put " + w[1] + " into the photo library"); break;
                    case "back": phone.back(); report(phone); break;
                    case "wait": // the user waits: the app's clock moves on that many seconds
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w[1])));
                        phone.settle();
                        report(phone);
                        break;
                    case "tree": System.out.print(phone.tree()); break;
                    case "shot": phone.screenshot(new File(w[1])); System.out.println("[host] saved " + w[1]); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("[host] commands: tap, type, pick, pull, photo, back, wait, tree, shot, quit");
                }
            } catch (Exception e) {
                System.out.println("[host] " + e);
            }
        }
    }

    /** The text after the command word, less a trailing " N". */
    private static String arg(String line) {
        return line.trim().split("\\s+", 2)[1].split(" (?=\\d+$)")[0];
    }

    /** The trailing N of "tap TEXT N" (1 if there is none). */
    private static int nth(String line) {
        String[] parts = line.trim().split("\\s+", 2)[1].split(" (?=\\d+$)");
        return parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
    }

    private static void report(AppDriver phone) {
        System.out.print(phone.tree());
        String toast = phone.newToast();
        if (toast != null) System.out.println("[toast] " + toast);
    }
}
