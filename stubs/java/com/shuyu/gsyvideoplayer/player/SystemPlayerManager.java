/* Stand-in for GSYVideoPlayer's player kind that uses the platform's own player
   (com.shuyu.gsyvideoplayer.player.SystemPlayerManager), the one kind the stand-in has. */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
