package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** Captures standard output, where the engine's bridge prints each line the game's script receives. */
class ScriptOutput extends ExternalResource {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;

    @Override
    protected void before() {
        System.setOut(new PrintStream(printed, true));
    }

    @Override
    protected void after() {
        System.setOut(stdout);
    }

    void clear() {
        printed.reset();
    }

    /** Runs what waits on the game thread (the main looper), then gives the script's lines so far. */
    List<String> lines() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("window.sdk_ctr.")) {
                lines.add(line);
            }
        }
        return lines;
    }
}
