/* Stand-in for the TopOn (AnyThink) ad SDK's ad info: the stand-in's ads carry none. */
package com.anythink.core.api;

public class ATAdInfo {
}
