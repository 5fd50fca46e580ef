/*
 * Stand-in for the Cocos engine's script bridge. No script runs here: each line handed to the
 * script is printed on standard output, one line each, as the game's script would receive it.
 */
package com.cocos.lib;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println(script);
    }
}
