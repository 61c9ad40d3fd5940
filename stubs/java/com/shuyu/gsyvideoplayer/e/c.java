/* Stand-in for GSYVideoPlayer's player factory, named as VideoPlayerActivity writes it (com.shuyu.gsyvideoplayer.e.c):
   a(kind) chooses the player kind; the stand-in has one, the platform's player (e.b), so nothing changes. */
package com.shuyu.gsyvideoplayer.e;

public class c {

    public static void a(Class<? extends b> kind) {
    }
}
