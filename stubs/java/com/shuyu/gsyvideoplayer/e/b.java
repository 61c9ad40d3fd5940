/* Stand-in for GSYVideoPlayer's player kind, named as VideoPlayerActivity writes it (com.shuyu.gsyvideoplayer.e.b):
   the platform's own player, the one kind the stand-in has. */
package com.shuyu.gsyvideoplayer.e;

public class b {
}
