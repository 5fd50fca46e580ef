/*
 * Stand-in for the Cocos engine's script host, and the game's start. On a phone the engine creates
 * AppActivity and runs the game's script; here Robolectric is the Android host, and the script's
 * calls come one a line from standard input: a public static method of AppActivity and its
 * arguments, split on spaces. Each call's answer is printed, then what the call queued on the main
 * looper is run, and each activity the app asked Android to start is printed.
 */
package com.cocos.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScriptHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(ScriptHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Set<Thread> threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
            call(words);
            settle(threadsBefore);
            for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
                System.out.println("started activity: " + intent.getAction() + " " + intent.getDataString());
            }
        }
        controller.pause().stop().destroy();
    }

    private static void call(String[] words) throws IllegalAccessException {
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Method method : AppActivity.class.getMethods()) {
            if (!method.getName().equals(words[0]) || !Modifier.isStatic(method.getModifiers())
                    || method.getParameterCount() != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                values[i] = type == boolean.class ? (Object) Boolean.parseBoolean(args[i])
                        : type == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
            }
            try {
                Object answer = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println(words[0] + " -> " + answer);
                }
            } catch (InvocationTargetException e) {
                System.out.println(words[0] + " failed: " + e.getCause());
            }
            return;
        }
        System.out.println("no script call " + words[0] + " with " + args.length + " argument(s)");
    }

    /** Runs the main looper until nothing is left, waiting for threads the call started to post. */
    private static void settle(Set<Thread> threadsBefore) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        do {
            looper.idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!threadsBefore.contains(thread)) {
                    thread.join(1000);
                }
            }
        } while (!looper.isIdle());
    }
}
