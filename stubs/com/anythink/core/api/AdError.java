/* Stand-in for the TopOn (AnyThink) ad SDK's ad error. */
package com.anythink.core.api;

public class AdError {
}
