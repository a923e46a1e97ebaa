// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: an ad unit.
package com.facebook.ads;

public interface Ad {
}
