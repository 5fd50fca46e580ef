/*
 * Stand-in for the Cocos engine's CocosActivity. The engine is not available here; this plain
 * Activity draws no game, so whatever the game adds to its content lies on the activity itself.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
